// Replacement for the GitHub library com.itsaky.colorpicker's ColorPickerSeekbar (no registry serves
// it): a seek bar over the hue circle (0..360). Its thumb takes the picked colour and grows while it
// is dragged; app.colorpicker.SeekBarSyncListener relays the bar's events to the listeners set on it.
package com.itsaky.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import app.colorpicker.SeekBarSyncListener;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerSeekbar extends SeekBar {
    /** Progress as text. */
    public String n = "0";
    /** The listeners set on the bar. */
    public final List<OnSeekBarChangeListener> t = new ArrayList<>();
    /** Thumb tint, -1 for none: the picked colour. */
    public int u = -1;
    /** Thumb growing on touch, and shrinking on release. */
    public final AnimationDrawable p;
    public final AnimationDrawable q;
    /** Display density. */
    public final float s;
    /** Whether the thumb is being dragged. */
    public boolean l;

    public ColorPickerSeekbar(Context context) {
        super(context);
        s = getResources().getDisplayMetrics().density;
        setMax(360);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hues));
        p = thumbAnimation(12, 24);
        q = thumbAnimation(24, 12);
        setThumb(thumb(12));
        super.setOnSeekBarChangeListener(new SeekBarSyncListener(this, this));
        t.add(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                u = getColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                l = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        t.add(listener);
    }

    /** The colour at the thumb: full saturation and brightness at the bar's hue. */
    public int getColor() {
        return Color.HSVToColor(new float[]{getProgress(), 1f, 1f});
    }

    /** Moves the thumb to the colour's hue. */
    public void setColor(int colour) {
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        setProgress(Math.round(hsv[0]));
        u = getColor();
        getThumb().setColorFilter(u, android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    private GradientDrawable thumb(int dp) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setSize((int) (dp * s), (int) (dp * s));
        return circle;
    }

    private AnimationDrawable thumbAnimation(int fromDp, int toDp) {
        AnimationDrawable animation = new AnimationDrawable();
        animation.setOneShot(true);
        for (int step = 0; step <= 3; step++) {
            animation.addFrame(thumb(fromDp + (toDp - fromDp) * step / 3), 30);
        }
        return animation;
    }
}
