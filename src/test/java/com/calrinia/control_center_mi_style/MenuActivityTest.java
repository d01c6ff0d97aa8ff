/*
 * Covers the menu hub on a fresh install. Each row leads to its screen or store intent, and the
 * background row first asks for the image permission. The enable switch follows the service and
 * the stored show_top flag, and the vibration switch persists. Started activities come from the
 * Robolectric shadow's queue, so each check takes the next intent in order.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import app.loader.ControlCenterPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The menu hub: its rows, the enable switch, vibration. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void freshInstall() {
    AppStart.newInstall(app);
  }

  /**
   * Takes the next started intent off the queue and returns its target class name; with nothing
   * started this throws, so each call must follow a click that starts a screen.
   */
  private static String next(MenuActivity menu) {
    return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void eachRowReachesItsScreenOrIntent() {
    // Granting the image permission up front lets the background row open its screen directly,
    // without the permission dialog tested below.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
    shadowOf(menu).clearNextStartedActivities(); // the service start
    menu.findViewById(R.id.btn_position).performClick();
    assertEquals(PositionActivity.class.getName(), next(menu));
    menu.findViewById(R.id.set_background).performClick();
    assertEquals(BackgroundActivity.class.getName(), next(menu));
    // No interstitial ever loads, so both rows open their screen at once.
    menu.findViewById(R.id.custom_control).performClick();
    assertEquals(CustomControlCenterActivity.class.getName(), next(menu));
    menu.findViewById(R.id.btn_theme).performClick();
    assertEquals(MainPhoneTheme.class.getName(), next(menu));
    menu.findViewById(R.id.bt_rate).performClick();
    // The rate row opens a store page for this app's own package, which is why only the end of the
    // URI is checked.
    Intent rate = shadowOf(menu).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    assertTrue(rate.getDataString().endsWith("details?id=" + app.getPackageName()));
    menu.findViewById(R.id.bt_more_app).performClick();
    assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().contains("/store/apps/developer"));
  }

  @Test
  public void backgroundRowAsksForStorageFirst() {
    MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
    shadowOf(menu).clearNextStartedActivities();
    menu.findViewById(R.id.set_background).performClick();
    // Without the permission the click starts nothing and shows a dialog; its Allow button makes
    // the runtime request, and the background screen starts only after the grant comes back.
    assertEquals(null, shadowOf(menu).getNextStartedActivity());
    AppStart.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow");
    ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
    assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
    AppStart.grantStorage(menu);
    assertEquals(BackgroundActivity.class.getName(), next(menu));
  }

  @Test
  public void theSwitchFollowsTheServiceState() {
    MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
    assertFalse(menu.enableSwitch.isChecked());
    assertFalse(menu.positionLayout.isEnabled()); // the rows wait for the service
    // The "enable" button turns the switch on, which opens the how-to dialog.
    menu.findViewById(R.id.btn_open).performClick();
    // Closing the how-to dialog without going to settings leaves the switch off.
    AppStart.click(menu.enableDialog.getWindow().getDecorView(), "Close");
    assertFalse(menu.enableSwitch.isChecked());

    menu.enableSwitch.performClick();
    // Open settings starts the system screen for a result, with this activity's own request code.
    AppStart.click(menu.enableDialog.getWindow().getDecorView(), "Open settings");
    assertEquals(12345612, shadowOf(menu).peekNextStartedActivityForResult().requestCode);
    AppStart.enableService(menu);
    // Once the service is on, the switch is checked, show_top is stored true, and a newly built
    // menu also starts checked, so the state outlives this instance.
    assertTrue(menu.enableSwitch.isChecked());
    assertTrue(ControlCenterPrefs.preferences.getBoolean("show_top", false));
    assertTrue(Robolectric.setupActivity(MenuActivity.class).enableSwitch.isChecked());

    // Switched off: show_top is stored false and the rows are dimmed.
    menu.enableSwitch.performClick();
    assertFalse(ControlCenterPrefs.preferences.getBoolean("show_top", true));
    assertFalse(menu.positionLayout.isEnabled());
    assertFalse(Robolectric.setupActivity(MenuActivity.class).enableSwitch.isChecked());
  }

  @Test
  public void vibrationPersists() {
    MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
    assertFalse(menu.vibrationSwitch.isChecked());
    // The click flips the switch and writes the vibration preference, which a new menu reads back
    // as checked.
    menu.vibrationSwitch.performClick();
    assertTrue(ControlCenterPrefs.isVibration(app));
    assertTrue(Robolectric.setupActivity(MenuActivity.class).vibrationSwitch.isChecked());
  }
}
