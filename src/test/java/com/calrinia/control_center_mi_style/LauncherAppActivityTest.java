/*
 * Walks the app's start from a fresh install: the splash screen's start button opens the setup
 * wizard, whose three permission cards, storage, system settings and accessibility, each open a
 * dialog leading to their request. AppStart helpers simulate dialog taps and grants; once storage
 * is granted its switch turns on and its card stops taking clicks. With all three granted the
 * wizard finishes and starts MenuActivity, and on a later launch with everything already granted
 * it does so at once.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The start: splash, the setup wizard's three permission cards, on to the menu. */
@RunWith(RobolectricTestRunner.class)
public class LauncherAppActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void freshInstall() {
    AppStart.newInstall(app);
  }

  @Test
  public void startOpensTheWizardAndThePolicyLinkAViewIntent() {
    // Each started intent is read off the splash's shadow in order, so every click's intent is
    // checked separately.
    SplashLaunchActivity splash = Robolectric.setupActivity(SplashLaunchActivity.class);
    splash.findViewById(R.id.btn_start).performClick();
    assertEquals(LauncherAppActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    // The link only hands a URL to the browser; nothing here fetches it.
    splash.findViewById(R.id.txt_policy).performClick();
    assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
  }

  @Test
  public void eachMissingCardOpensItsDialogAndRequestAndAGrantedCardShowsGranted() {
    LauncherAppActivity wizard = Robolectric.setupActivity(LauncherAppActivity.class);
    assertFalse(wizard.storeSwitch.isChecked());
    // On Allow, the storage dialog leads to a runtime request for READ_MEDIA_IMAGES under code
    // 12343233; once granted, the switch is on and the card's click listener is gone, so it cannot
    // be opened again.
    wizard.storeCard.performClick();
    AppStart.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow");
    ShadowActivity.PermissionsRequest request = shadowOf(wizard).getLastRequestedPermission();
    assertEquals(12343233, request.requestCode);
    assertArrayEquals(new String[] {Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
    AppStart.grantStorage(wizard);
    assertTrue(wizard.storeSwitch.isChecked());
    assertFalse(wizard.storeCard.hasOnClickListeners());

    wizard.systemCard.performClick();
    AppStart.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow");
    // peek leaves the intent in the queue; the settings screen is opened for this package's own
    // "package:" URI.
    Intent settings = shadowOf(wizard).peekNextStartedActivityForResult().intent;
    assertEquals("package:" + app.getPackageName(), settings.getDataString());
    AppStart.grantWriteSettings(wizard);
    assertTrue(wizard.systemSwitch.isChecked());

    wizard.accessCard.performClick();
    // Closing the accessibility dialog dismisses it and leaves the switch off.
    AppStart.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertFalse(wizard.accessSwitch.isChecked());
  }

  @Test
  public void allGrantedGoesToTheMenu() {
    // Write settings is allowed through its app op and storage is granted before setup, so the
    // accessibility card is the one left.
    AppStart.setWriteSettings(app, android.app.AppOpsManager.MODE_ALLOWED);
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    LauncherAppActivity wizard = Robolectric.setupActivity(LauncherAppActivity.class);
    wizard.accessCard.performClick();
    // Open settings starts an activity for result with code 12345612; enabling the service then
    // finishes the wizard and starts the menu.
    AppStart.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open settings");
    assertEquals(12345612, shadowOf(wizard).peekNextStartedActivityForResult().requestCode);
    AppStart.enableService(wizard);
    assertTrue(wizard.isFinishing());
    assertEquals(MenuActivity.class.getName(),
        shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());

    // On a later start, with everything granted, the wizard goes straight on.
    Activity again = Robolectric.setupActivity(LauncherAppActivity.class);
    assertTrue(again.isFinishing());
    assertEquals(MenuActivity.class.getName(),
        shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }
}
