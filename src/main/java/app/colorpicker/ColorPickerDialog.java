/*
 * Builds the picker's whole layout in code: a vertical LinearLayout holding a swatch, a
 * ColorPickerSeekbar and a right-aligned row of Cancel and OK buttons. The seek bar reports
 * changes to the dialog itself, which repaints the swatch. Both buttons share one click handler
 * that tells OK apart by identity.
 */
package app.colorpicker;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.n_2;

import com.calrinia.control_center_mi_style.PositionActivity;
import com.itsaky.colorpicker.ColorPickerSeekbar;

/**
 * Colour picker for the swipe handle: a swatch and a hue bar start at the given colour; "OK" hands
 * the chosen colour as "#rrggbb" to the listener, "Cancel" only closes.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Set by the caller after construction. While it is null, OK only closes the dialog.
     */
    public n_2 listener;
    public final ColorPickerSeekbar picker;
    public final View swatch;
    public final Button okButton;

    public ColorPickerDialog(PositionActivity activity, String colour) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels. The swatch and the bar are twice this tall, and the bottom padding is
        // half of it.
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        swatch = new View(activity);
        root.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2 * pad));
        picker = new ColorPickerSeekbar(activity);
        picker.setColor(Color.parseColor(colour));
        picker.setOnSeekBarChangeListener(this);
        root.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2 * pad));
        // Painted once from the picker so the swatch matches the starting colour before any drag.
        swatch.setBackgroundColor(picker.getColor());
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(android.view.Gravity.END);
        Button cancelButton = new Button(activity);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(this);
        row.addView(cancelButton);
        okButton = new Button(activity);
        okButton.setText("OK");
        okButton.setOnClickListener(this);
        row.addView(okButton);
        root.addView(row);
        setContentView(root);
    }

    @Override
    public void onClick(View view) {
        if (view == okButton && listener != null) {
            // Masking keeps the low 24 bits and drops alpha, and %06x zero-pads, so 0xff00ff00
            // becomes "#00ff00".
            listener.onColorPicked(String.format("#%06x", picker.getColor() & 0xffffff));
        }
        // Runs for both buttons, so Cancel and OK both close the dialog.
        dismiss();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reads the picker's current colour rather than progress, so the swatch always shows what
        // OK would send.
        swatch.setBackgroundColor(picker.getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
