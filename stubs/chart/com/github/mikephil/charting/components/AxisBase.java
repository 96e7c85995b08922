/*
 * Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no registry
 * here serves: only what the app calls, holding the data for real and drawing plain lines.
 */
package com.github.mikephil.charting.components;

/**
 * An axis: whether its line is drawn, and where it starts.
 */
public class AxisBase {
    private boolean enabled = true;
    private Float axisMinimum;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The lowest value shown, or null to start at the data's lowest.
     */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
