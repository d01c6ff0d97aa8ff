package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.loader.ControlCenterPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app from its launcher entry as a new user would: the start screen, the setup wizard
 * with each permission card's dialog and grant, then the menu and the setup screens it opens; then
 * the accessibility service as the system connects it, its panel, the record screen and the
 * preview. Each screen is written as a PNG to target/screens/. Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void startAsANewUser() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The manifest's provider, which the system creates at process start.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    newInstall(app);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity splash = start(launch);
    shot(splash.getWindow(), "1-start");

    click(splash.getWindow().getDecorView(), "Start");
    LauncherAppActivity wizard = (LauncherAppActivity) start(shadowOf(splash).getNextStartedActivity());
    shot(wizard.getWindow(), "2-wizard");

    wizard.storeCard.performClick();
    shot(ShadowDialog.getLatestDialog().getWindow(), "3-storage-dialog");
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow");
    grantStorage(wizard);
    wizard.systemCard.performClick();
    shot(ShadowDialog.getLatestDialog().getWindow(), "4-settings-dialog");
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow");
    grantWriteSettings(wizard);
    shot(wizard.getWindow(), "5-wizard-two-granted");
    wizard.accessCard.performClick();
    shot(ShadowDialog.getLatestDialog().getWindow(), "6-accessibility-dialog");
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open settings");
    enableService(wizard);

    assertTrue(wizard.isFinishing());
    Intent next = shadowOf(wizard).getNextStartedActivity();
    assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
    MenuActivity menu = (MenuActivity) start(next);
    shot(menu.getWindow(), "7-menu");

    // The setup screens from the menu, each with a choice made.
    menu.findViewById(R.id.set_background).performClick();
    Activity background = start(shadowOf(menu).getNextStartedActivity());
    background.findViewById(R.id.radioButton4).performClick();
    shot(background.getWindow(), "8-background-colour");
    menu.findViewById(R.id.btn_position).performClick();
    Activity position = start(shadowOf(menu).getNextStartedActivity());
    position.findViewById(R.id.cardColor).performClick();
    shot(ShadowDialog.getLatestDialog().getWindow(), "9-handle-colour-dialog");
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    shot(position.getWindow(), "10-position");
    menu.findViewById(R.id.btn_theme).performClick();
    MainPhoneTheme theme = (MainPhoneTheme) start(shadowOf(menu).getNextStartedActivity());
    theme.themeGrid.performItemClick(null, 2, 0);
    shot(theme.getWindow(), "11-theme");
    menu.findViewById(R.id.custom_control).performClick();
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the tile list loads in the background
    Activity custom = start(shadowOf(menu).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idle();
    shot(custom.getWindow(), "12-custom-tiles");
  }

  /**
   * The system connects the accessibility service: its overlay shows the strip, a swipe opens the
   * panel. Then the full-screen preview (MainActivity), which the system can start.
   */
  @Test
  public void serviceAndPreview() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    newInstall(app);
    Panel panel = new Panel().connect();
    Panel.save(FloatServiceCenterControl.controlCenterView, "13-service-strip");
    panel.open();
    Panel.save(FloatServiceCenterControl.controlCenterView, "14-service-open");
    // The first tile of a new install is Record: it opens the record screen.
    Panel.click(FloatServiceCenterControl.tiles.get(0).container);
    shot(start(shadowOf(app).getNextStartedActivity()).getWindow(), "15-record-screen");
    panel.destroy();
    shot(start(new Intent(app, MainActivity.class)).getWindow(), "16-preview");
  }

  /**
   * A fresh install: no stored settings (the shared handle may still hold an earlier run's) and
   * "modify system settings" off; storage and the service are off already.
   */
  static void newInstall(Context context) {
    ControlCenterPrefs.preferences = null;
    setWriteSettings(context, AppOpsManager.MODE_ERRORED);
  }

  static void setWriteSettings(Context context, int mode) {
    shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
  }

  /** Creates, starts and shows the activity an intent names, as the system does. */
  static Activity start(Intent intent) throws Exception {
    assertNotNull(intent);
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The user allows the storage request that the activity made last. */
  static void grantStorage(Activity activity) {
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    shadowOf(activity).getNextStartedActivityForResult(); // the system's permission screen
    shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED});
  }

  /** The user turns "modify system settings" on in the screen the activity opened, and returns. */
  static void grantWriteSettings(Activity activity) {
    Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
    setWriteSettings(activity, AppOpsManager.MODE_ALLOWED);
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
  }

  /** The user switches the control-centre service on in Accessibility settings, and returns. */
  static void enableService(Activity activity) {
    Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
    assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, request.getAction());
    Settings.Secure.putString(activity.getContentResolver(),
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        activity.getPackageName() + "/" + FloatServiceCenterControl.class.getName());
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
  }

  /** Clicks the view showing this text. */
  static void click(View root, String text) {
    View view = find(root, text);
    assertNotNull(text, view);
    view.performClick();
  }

  static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The window's decor view, laid out if the host has not (dialogs). */
  static View laidOut(Window window) {
    View decor = window.getDecorView();
    if (decor.getWidth() == 0) {
      decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
      decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
    }
    return decor;
  }

  /** Draws the window into target/screens/NAME.png. */
  static void shot(Window window, String name) throws Exception {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets switch thumbs settle
    Panel.save(laidOut(window), name);
  }
}
