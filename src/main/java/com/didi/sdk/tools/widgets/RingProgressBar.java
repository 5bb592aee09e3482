/*
 * Draws a progress ring: a light grey full circle as the track, then a blue arc over it whose
 * sweep is the progress share of 360 degrees. The setters store a value and call invalidate(), and
 * onDraw recomputes the geometry from the current view size on every draw.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to the max.
 */
public class RingProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int mMax = 100;
    private int mProgress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, for example 12 px at density 3. Both paints share it, so the arc lies
        // exactly over the track.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFF1A73E8);
    }

    public void setmMax(int max) {
        mMax = max;
        invalidate();
    }

    public int getmMax() {
        return mMax;
    }

    /** Kept within 0 and the max. */
    public void setProgress(int progress) {
        // Clamped against the max in force at call time; with a max of 100, 150 becomes 100 and -5
        // becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the view. A non-square view gives an ellipse.
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // A max of zero or less draws only the track and avoids dividing by zero.
        if (mMax > 0) {
            // -90 degrees starts at 12 o'clock and a positive sweep runs clockwise. For example,
            // 25 of 100 gives 360f * 25 / 100 = 90 degrees, reaching 3 o'clock; the float factor
            // comes first, so the division is not integer.
            canvas.drawArc(bounds, -90, 360f * mProgress / mMax, false, progressPaint);
        }
    }
}
