/*
 * Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no registry
 * here serves: only what the app calls, holding the data for real and drawing plain lines.
 */
package com.github.mikephil.charting.components;

/**
 * The legend under a chart: each line's label in its colour.
 */
public class Legend {
    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    private float textSize = 10f;
    private float xEntrySpace = 6f;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    /**
     * The legend shows the data sets' own labels; this stand-in has no custom entries to drop.
     */
    public void resetCustom() {
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }
}
