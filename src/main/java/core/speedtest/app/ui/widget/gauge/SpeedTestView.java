package core.speedtest.app.ui.widget.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.meter.core.util.SpeedUtils;

/**
 * The speed gauge: a dial whose arc fills with the speed it is given, up to 10 Mb/s, and the
 * speed as text in its middle.
 */
public class SpeedTestView extends View {
    private static final double FULL_SCALE = 10 * 1048576;
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private double speed;

    public SpeedTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Bytes per second.
     */
    public void setSpeed(double speed) {
        this.speed = speed;
        invalidate();
    }

    /**
     * How far round the dial's 240 degrees a speed reaches, full at 10 Mb/s.
     */
    public static float sweep(double speed) {
        return (float) (240 * Math.min(1, speed / FULL_SCALE));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 16f;
        dial.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        dialPaint.setStrokeWidth(stroke);
        dialPaint.setColor(Color.LTGRAY);
        canvas.drawArc(dial, 150, 240, false, dialPaint);
        dialPaint.setColor(Color.rgb(21, 101, 192));
        canvas.drawArc(dial, 150, sweep(speed), false, dialPaint);
        textPaint.setTextSize(getHeight() / 8f);
        canvas.drawText(SpeedUtils.formatSpeed(speed), getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
