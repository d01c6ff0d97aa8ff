/*
 * Turns a delete row in a record dialog into a button. Pressing the row tints it. Releasing it
 * resets the row to white, dismisses the dialog and deletes the file or folder at path through the
 * fragment's deleteRecursively. It then removes that record's view from the fragment's list
 * container and redraws the scroll view.
 */
package app.recordscreen.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.calrinia.control_center_mi_style.recordscreen.ListVideoRecordFragment;

import java.io.File;

public final class DeleteRecordTouchListener
 implements View.OnTouchListener {
	public final ListVideoRecordFragment fragment;
	public final FrameLayout layout;
	public final String path;
	public final Dialog dialog;
	public final FrameLayout recordLayout;

	public DeleteRecordTouchListener(ListVideoRecordFragment fragment, FrameLayout layout, Dialog dialog, String path,FrameLayout recordLayout) {
		this.fragment = fragment;
		this.layout = layout;
		this.dialog = dialog;
		this.path = path;
		this.recordLayout = recordLayout;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Only DOWN and UP change anything; MOVE, CANCEL and other actions fall through untouched
		// but are still reported as consumed.
		int action = event.getAction();
		if (action != MotionEvent.ACTION_DOWN) {
			if (action == MotionEvent.ACTION_UP) {
				layout.setBackgroundColor(Color.parseColor("#ffffff"));
				dialog.dismiss();
				File file = new File(this.path);
				ListVideoRecordFragment.deleteRecursively(file);
				fragment.listContainer.removeView(recordLayout);
				fragment.scrollView.invalidate();
			}
		} else {
			layout.setBackgroundColor(Color.parseColor("#faedfc"));
		}
		// Returning true for the DOWN keeps the view sending this listener the later UP that
		// performs the delete.
		return true;
	}
}
