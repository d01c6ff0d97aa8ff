/*
 * Replaces Robolectric's Settings.System shadow in tests that register it, so a settings write
 * fails, as on a device, when the app lacks the write-settings grant. putStringForUser checks
 * Settings.System.canWrite for the application and throws SecurityException when it is false;
 * otherwise it hands the write to the stock shadow. deny marks the app's OP_WRITE_SETTINGS as
 * errored for its uid and package.
 */
package com.calrinia.control_center_mi_style;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.Shadows;

/**
 * System settings that, as on a device, refuse writes from an app without the WRITE_SETTINGS
 * grant; deny() takes the grant away.
 */
@Implements(Settings.System.class)
public class GuardedSystemSettings extends ShadowSettings.ShadowSystem {
  @Implementation
  protected static boolean putStringForUser(ContentResolver cr, String name, String value, int userHandle) {
    if (!Settings.System.canWrite(RuntimeEnvironment.getApplication())) {
      throw new SecurityException("WRITE_SETTINGS not granted");
    }
    return ShadowSettings.ShadowSystem.putStringForUser(cr, name, value, userHandle);
  }

  static void deny(Context context) {
    Shadows.shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
        AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
  }
}
