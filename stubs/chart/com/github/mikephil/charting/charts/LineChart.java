/*
 * Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no registry
 * here serves: only what the app calls, holding the data for real and drawing plain lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set as a straight-segment line over the whole width, the left axis from its
 * minimum to the highest entry, and the legend's labels along the bottom.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * Nothing is logged here either way.
     */
    public void setLogEnabled(boolean logEnabled) {
    }

    /**
     * No description text is drawn.
     */
    public void setDescription(Description description) {
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float textSize = legend.getTextSize() * density;
        float bottom = getHeight() - textSize * 2;
        // With no minimum set this stub starts the axis at 0, unlike MPAndroidChart, which starts
        // it at the data's lowest value.
        float yMin = axisLeft.getAxisMinimum() == null ? 0 : axisLeft.getAxisMinimum();
        float yRange = Math.max(data.getYMax() - yMin, 1);
        float xRange = Math.max(data.getXMax() - data.getXMin(), 1);
        paint.setTextSize(textSize);
        float legendWidth = 0;
        for (LineDataSet dataSet : data.getDataSets()) {
            legendWidth += paint.measureText(dataSet.getLabel()) + legend.getXEntrySpace() * density;
        }
        float legendX = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? 0
                : (getWidth() - legendWidth) / (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? 2 : 1);
        for (LineDataSet dataSet : data.getDataSets()) {
            Path line = new Path();
            for (Entry entry : dataSet.getEntries()) {
                float x = getWidth() * (entry.getX() - data.getXMin()) / xRange;
                float y = bottom - bottom * (entry.getY() - yMin) / yRange;
                if (line.isEmpty()) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (dataSet.isDrawFilled() && !line.isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(getWidth(), bottom);
                fill.lineTo(0, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(dataSet.getFillColor());
                // The fill alpha is fixed at 60 here, unlike MPAndroidChart, which takes it from
                // the data set (85 by default).
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(dataSet.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            // Each label is drawn in its line's colour with no shape beside it, unlike
            // MPAndroidChart, which draws a coloured square before legend text in black by
            // default.
            canvas.drawText(dataSet.getLabel(), legendX, getHeight() - textSize / 2, paint);
            legendX += paint.measureText(dataSet.getLabel()) + legend.getXEntrySpace() * density;
        }
        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(0, 0, 0, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(getWidth(), 0, getWidth(), bottom, paint);
        }
        if (xAxis.isEnabled()) {
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        }
    }
}
