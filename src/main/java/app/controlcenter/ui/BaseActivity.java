/*
 * Abstract Activity base that adds nothing to the platform Activity.
 */
package app.controlcenter.ui;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
