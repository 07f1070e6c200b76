/*
 * Stand-in for SpeedView's PointerSpeedometer (com.github.anastr.speedviewlib): a small gauge that
 * draws a 270-degree arc, the part of it up to the current speed, a needle and the speed with its
 * unit. The speed is kept between 0 and maxSpeed, as the library does; a layout may set maxSpeed
 * with app:sv_maxSpeed (res/values/attrs.xml). Tremble is only
 * remembered (no jitter is drawn), so what is shown always equals getSpeedAt().
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class PointerSpeedometer extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final float MIN_SPEED = 0f;

    private float speed = MIN_SPEED;
    private float maxSpeed = 100f;
    private String unit = "Km/h";
    private boolean withTremble = true;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint speedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Gauge);
        maxSpeed = a.getFloat(R.styleable.Gauge_sv_maxSpeed, maxSpeed);
        a.recycle();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.argb(60, 255, 255, 255));
        speedPaint.setStyle(Paint.Style.STROKE);
        speedPaint.setStrokeCap(Paint.Cap.ROUND);
        speedPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        needlePaint.setColor(Color.WHITE);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The speed the gauge shows. */
    public float getSpeedAt() {
        return speed;
    }

    /** Moves the needle straight to this speed, kept between 0 and maxSpeed. */
    public void setSpeedAt(float speed) {
        this.speed = Math.max(MIN_SPEED, Math.min(maxSpeed, speed));
        invalidate();
    }

    public boolean getWithTremble() {
        return withTremble;
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /** Sets the top of the scale; a shown speed above it comes down to it. */
    public void setMaxSpeed(float maxSpeed) {
        if (maxSpeed <= MIN_SPEED) {
            throw new IllegalArgumentException("maxSpeed must be greater than " + MIN_SPEED);
        }
        this.maxSpeed = maxSpeed;
        setSpeedAt(speed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float stroke = size / 14f;
        float radius = size / 2f - stroke;

        trackPaint.setStrokeWidth(stroke);
        speedPaint.setStrokeWidth(stroke);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = SWEEP_ANGLE * (speed - MIN_SPEED) / (maxSpeed - MIN_SPEED);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, speedPaint);

        double angle = Math.toRadians(START_ANGLE + sweep);
        float needle = radius * 0.8f;
        needlePaint.setStrokeWidth(stroke / 2f);
        canvas.drawLine(cx, cy, cx + (float) (needle * Math.cos(angle)),
                cy + (float) (needle * Math.sin(angle)), needlePaint);
        canvas.drawCircle(cx, cy, stroke * 0.8f, needlePaint);

        textPaint.setTextSize(size / 9f);
        canvas.drawText(String.format(Locale.US, "%.0f %s", speed, unit), cx, cy + radius * 0.6f, textPaint);
    }
}
