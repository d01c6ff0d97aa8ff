/*
 * Handles clicks in the record list. The host is always cast to ListVideoRecordFragment, and kind
 * decides what arg holds. Kind 3 treats arg as the countdown TextView. Every other kind, not only
 * 4, builds a confirmation dialog and passes arg, as a String, to the Ok button's
 * SaveVideoTouchListener. The dialog's parts are added in order to one root FrameLayout, and the
 * shared button helper lays out both buttons the same way.
 */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrinia.control_center_mi_style.HBCaptureScreen2;
import com.calrinia.control_center_mi_style.R;
import com.calrinia.control_center_mi_style.recordscreen.ListVideoRecordFragment;

import app.recordscreen.ui.DismissTouchListener;
import app.recordscreen.ui.SaveVideoTouchListener;

/**
 * The record list's click handlers, kept under this name by their caller. Kind 3: the start card
 * asks for screen capture and its label shows the countdown. Kind 4: a recording's row offers to
 * save it to the gallery and play it.
 */
public final class c_2 implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final Object arg;

    public c_2(Object host, int kind, Object arg) {
        this.host = host;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        ListVideoRecordFragment fragment = (ListVideoRecordFragment) host;
        if (kind == 3) {
            // The label is stored on the activity before capture is requested, so it is already in
            // place when the user's answer comes back later through onActivityResult.
            fragment.recordActivity.countdownText = (TextView) arg;
            fragment.recordActivity.requestCapture();
            return;
        }
        // Built like the list's delete dialog: a title strip over Cancel and Ok.
        HBCaptureScreen2 context = fragment.recordActivity;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_show_music);
        // Sizes come from the static screen width. Example: with screenWidth 1080, width is 972
        // and height is 324. The window is 972 by 388 (972 / 2.5, truncated). The title strip is
        // 97 tall, and each button is 486 by 129.
        int width = (int) (0.9 * HBCaptureScreen2.screenWidth);
        int height = width / 3;
        // The window height uses width / 2.5, while height (a third of the width) only sizes the
        // strips inside it.
        dialog.getWindow().setLayout(width, (int) (width / 2.5));
        FrameLayout root = dialog.findViewById(R.id.layout_root_dialog);
        root.setBackgroundColor(Color.WHITE);
        FrameLayout titleLayout = new FrameLayout(context);
        titleLayout.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (height * 0.3), Gravity.TOP));
        titleLayout.setBackgroundColor(Color.parseColor("#ece8ed"));
        root.addView(titleLayout);
        TextView title = new TextView(context);
        title.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        title.setText("Save to the gallery and play it?");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleLayout.addView(title);
        // Cancel sits bottom-left and Ok bottom-right, each half the dialog's width, so together
        // they fill the bottom edge.
        FrameLayout cancel = button(context, root, width, height, Gravity.LEFT, "Cancel");
        cancel.setOnTouchListener(new DismissTouchListener(cancel, dialog, 0));
        FrameLayout ok = button(context, root, width, height, Gravity.RIGHT, "Ok");
        // arg is cast to String only here, so a non-String arg fails when the dialog is built, not
        // when the handler is created.
        ok.setOnTouchListener(new SaveVideoTouchListener(fragment, ok, dialog, (String) arg));
        dialog.show();
    }

    /**
     * Adds a bottom-aligned half-width frame on the given side to root, puts a bold label made by
     * the fragment's text-view factory inside it, and returns the frame so the caller can attach a
     * touch listener.
     */
    private static FrameLayout button(HBCaptureScreen2 context, FrameLayout root, int width, int height, int side, String text) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(width / 2, (int) (height * 0.4), Gravity.BOTTOM | side));
        root.addView(layout);
        TextView label = ListVideoRecordFragment.createTextView(context);
        label.setText(text);
        label.setTypeface(null, Typeface.BOLD);
        layout.addView(label);
        return layout;
    }
}
