package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.VideoView;

/**
 * Asks the user to turn the accessibility service on. "Close" runs the first listener, "Open
 * settings" the second; both listeners stop the video and dismiss the dialog themselves. The app
 * ships no how-to video, so the video view is kept for those calls but not laid out.
 */
public class EnableServiceDialog extends Dialog {
    public final VideoView videoView;

    public EnableServiceDialog(Activity activity, DialogInterface.OnClickListener closeListener,
                         DialogInterface.OnClickListener openListener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoView = new VideoView(activity);
        setContentView(ChoiceDialog.buildContent(activity, "Enable the control center",
                "Open Accessibility settings, choose this app under installed services and turn it on."
                        + " The control center then opens when you swipe on the edge strip.",
                new Button[]{ChoiceDialog.button(this, activity, "Close", closeListener, BUTTON_NEGATIVE, false),
                        ChoiceDialog.button(this, activity, "Open settings", openListener, BUTTON_POSITIVE, false)}));
    }
}
