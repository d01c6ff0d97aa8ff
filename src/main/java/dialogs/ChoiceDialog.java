package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Explains a permission before the app asks for it. Type 0: photo/storage access; type 1:
 * modify system settings. "Allow" runs the second listener (the one that asks), "Cancel" the
 * first; either button then closes the dialog.
 */
public class ChoiceDialog extends Dialog {

    public ChoiceDialog(Activity activity, DialogInterface.OnClickListener cancelListener,
                        DialogInterface.OnClickListener allowListener, int type) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String title = type == 0 ? "Photos and storage" : "Modify system settings";
        String message = type == 0
                ? "Allow access to your photos so that a picture or your wallpaper can be the control center background."
                : "Allow this app to modify system settings so that the brightness, screen timeout and rotation controls can work.";
        setContentView(buildContent(activity, title, message,
                new Button[]{button(this, activity, "Cancel", cancelListener, BUTTON_NEGATIVE, true),
                        button(this, activity, "Allow", allowListener, BUTTON_POSITIVE, true)}));
    }

    /** A vertical column: title, message, then the buttons in a row at the end. */
    static View buildContent(Activity activity, String title, String message, Button[] buttons) {
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(messageView);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(android.view.Gravity.END);
        for (Button b : buttons) {
            row.addView(b);
        }
        root.addView(row);
        return root;
    }

    /** A button that passes the dialog and `which` to the listener, then closes the dialog if asked. */
    static Button button(final Dialog dialog, Activity activity, String text,
                         final DialogInterface.OnClickListener listener, final int which, final boolean dismiss) {
        Button b = new Button(activity);
        b.setText(text);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog, which);
                if (dismiss) {
                    dialog.dismiss();
                }
            }
        });
        return b;
    }
}
