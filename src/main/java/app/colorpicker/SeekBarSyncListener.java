/*
 * Relays a SeekBar's progress and touch events to each listener in the picker's t list and then
 * re-applies the picker's u colour filter to the thumb unless u is -1. On touch start it sets p as
 * the thumb, starts it, and enlarges the bar; on touch stop it sets q, starts it and clears the
 * picker's l flag. Progress is also copied into the picker as a string.
 */
package app.colorpicker;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.itsaky.colorpicker.ColorPickerSeekbar;

import java.util.ArrayList;
import java.util.Iterator;

public final class SeekBarSyncListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPickerSeekbar picker;
    public final SeekBar seekBar;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored as text, so a progress of 42 becomes "42".
        this.picker.n = progress + "";
        Iterator<SeekBar.OnSeekBarChangeListener> it = ((ArrayList<SeekBar.OnSeekBarChangeListener>) this.picker.t).iterator();
        while (it.hasNext()) {
            it.next().onProgressChanged(seekBar, progress, fromUser);
        }
        // When u is -1 the thumb keeps its current colours; otherwise SRC_ATOP tints the thumb
        // with u inside its own shape.
        if (this.picker.u != -1) {
            this.picker.getThumb().setColorFilter(this.picker.u, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Iterator<SeekBar.OnSeekBarChangeListener> it = ((ArrayList<SeekBar.OnSeekBarChangeListener>) this.picker.t).iterator();
        while (it.hasNext()) {
            it.next().onStartTrackingTouch(seekBar);
        }
        // Listeners are notified before the thumb is swapped, so they still see the previous
        // thumb.
        this.seekBar.setThumb(this.picker.p);
        this.picker.p.start();
        // Adding 0.5 before truncating rounds non-negative values to the nearest integer, e.g. s =
        // 1.5 gives 180.5, stored as 180.
        this.seekBar.getLayoutParams().height = (int) ((this.picker.s * 120.0f) + 0.5f);
        // The top padding and the negative top margin on the next line are the same amount (150
        // when s = 1.5), so the extra height extends upward without moving the track.
        this.seekBar.setPadding(this.seekBar.getPaddingLeft(), (int) ((this.picker.s * 100.0f) + 0.5f), this.seekBar.getPaddingRight(), 0);
        ((ViewGroup.MarginLayoutParams) this.seekBar.getLayoutParams()).topMargin = -((int) ((this.picker.s * 100.0f) + 0.5f));
        this.seekBar.requestLayout();
        Log.i("CATs", "StartTrackingTouch:");
        if (this.picker.u != -1) {
            this.picker.getThumb().setColorFilter(this.picker.u, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Iterator<SeekBar.OnSeekBarChangeListener> it = ((ArrayList<SeekBar.OnSeekBarChangeListener>) this.picker.t).iterator();
        while (it.hasNext()) {
            it.next().onStopTrackingTouch(seekBar);
        }
        this.seekBar.setThumb(this.picker.q);
        this.picker.q.start();
        // Cleared after the listeners and the thumb swap, so during the listener calls l still
        // holds its value from before the touch ended.
        this.picker.l = false;
        Log.i("CATs", "StopTrackingTouch:FALSE");
        if (this.picker.u != -1) {
            this.picker.getThumb().setColorFilter(this.picker.u, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public SeekBarSyncListener(ColorPickerSeekbar colorPickerSeekbar, SeekBar seekBar) {
        this.picker = colorPickerSeekbar;
        this.seekBar = seekBar;
    }

}
