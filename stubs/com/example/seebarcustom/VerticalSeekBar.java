// Stands for the vertical slider the code names com.example.seebarcustom.VerticalSeekBar (a GitHub
// library not in any registry): a rounded bar filled from the bottom with a start-to-end colour
// gradient; touching or dragging sets the progress by height (bottom 0, top max) and reports it.
package com.example.seebarcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.callback.IntCallback;

public class VerticalSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int progress;
    private int maxValue = 100;
    private int cornerRadius;
    private int startColor = 0xFFFFFFFF;
    private int endColor = 0xFFFFFFFF;
    private IntCallback listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the value without reporting it; it is kept as given and only clamped when drawn. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setBarCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBarProgressStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setBarProgressEndColor(int color) {
        endColor = color;
        invalidate();
    }

    /** The listener receives the new progress (an Integer) after every user change. */
    public void setOnProgressChangeListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float fraction = maxValue <= 0 ? 0 : Math.max(0, Math.min(1, progress / (float) maxValue));
        clip.reset();
        clip.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        paint.setShader(new LinearGradient(0, h, 0, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, h * (1 - fraction), w, h, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float fraction = Math.max(0, Math.min(1, 1 - event.getY() / Math.max(1, getHeight())));
            int value = Math.round(fraction * maxValue);
            if (value != progress) {
                progress = value;
                invalidate();
                if (listener != null) {
                    listener.invoke(value);
                }
            }
        }
        return true;
    }
}
