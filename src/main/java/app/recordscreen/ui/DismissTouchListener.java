/*
 * Closes a dialog when one of its rows is released, tinting the row while pressed and resetting it
 * to white on lift. The case 0 branch and the default branch run the same steps, so every mode
 * value behaves alike.
 */
package app.recordscreen.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class DismissTouchListener
 implements View.OnTouchListener {
	public final int mode;
	public final FrameLayout layout;
	public final Dialog dialog;

	@Override
	public final boolean onTouch(View view, MotionEvent motion) {
		switch (mode) {
			case 0: {
		// Only DOWN and UP act; any other action is consumed with no visible change.
		int action = motion.getAction();
		if (action != MotionEvent.ACTION_DOWN) {
			if (action == MotionEvent.ACTION_UP) {
				layout.setBackgroundColor(Color.parseColor("#ffffff"));
				dialog.dismiss();
			}
		} else {
			layout.setBackgroundColor(Color.parseColor("#faedfc"));
		}
		return true;
			}
			default: {
		int action = motion.getAction();
		if (action != MotionEvent.ACTION_DOWN) {
			if (action == MotionEvent.ACTION_UP) {
				layout.setBackgroundColor(Color.parseColor("#ffffff"));
				dialog.dismiss();
			}
		} else {
			layout.setBackgroundColor(Color.parseColor("#faedfc"));
		}
			}
	}
	// Reached only through the default branch, since case 0 returns; consuming the DOWN keeps the
	// matching UP coming.
	return true;
}

	public DismissTouchListener(FrameLayout frameLayout, Dialog dialog,int mode) {
		this.mode = mode;
		this.layout = frameLayout;
		this.dialog = dialog;
	}
}
