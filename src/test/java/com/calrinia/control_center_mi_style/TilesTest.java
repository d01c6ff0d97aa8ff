/*
 * Checks each tile of the default list on the open panel. Intent tiles start their screens. State
 * tiles reflect Bluetooth, airplane, ringer, recording and torch state and open their settings.
 * Global-action tiles ask the service for home, recents, power dialog and screenshot. The rotation
 * tile toggles auto-rotate or asks for the write-settings grant. Tiles are found by type through
 * the service's static appItems and tiles lists, which share indexes, and the panel is destroyed
 * after every test.
 */
package com.calrinia.control_center_mi_style;

import static com.calrinia.control_center_mi_style.FloatServiceCenterControl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import app.controlcenter.ui.TileViewHolder;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Issue 11: each tile of the default list does its action and shows its state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TilesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Panel panel = new Panel();

  @After
  public void tearDown() {
    panel.destroy();
  }

  /**
   * Returns the holder at the index of the first item with that type, relying on both lists
   * sharing indexes; a type missing from the list fails the test.
   */
  private static TileViewHolder tile(int type) {
    for (int i = 0; i < appItems.size(); i++) {
      if (appItems.get(i).type == type) return tiles.get(i);
    }
    throw new AssertionError("no tile " + type);
  }

  private static int color(TileViewHolder tile) {
    return tile.container.getCardBackgroundColor().getDefaultColor();
  }

  /**
   * Identifies the icon by the drawable resource its background was created from.
   */
  private static int icon(TileViewHolder tile) {
    return shadowOf(tile.icon.getBackground()).getCreatedFromResId();
  }

  /** Taps the tile; the panel closes as it acts; returns the activity started, then reopens. */
  private Intent tap(int type) {
    Panel.click(tile(type).container);
    assertEquals(View_GONE, animatedLayout.getVisibility());
    Intent started = shadowOf(app).getNextStartedActivity();
    panel.open();
    return started;
  }

  private static final int View_GONE = android.view.View.GONE;

  @Test
  public void intentTilesStartTheirScreens() {
    // A launcher activity for a calculator package and a resolver entry for the still-image camera
    // action are registered first, so both tiles have an activity to start.
    ComponentName calculator = new ComponentName("com.example.calculator", "com.example.calculator.Main");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(calculator);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(calculator, launcher);
    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new android.content.pm.ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "Camera";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.media.action.STILL_IMAGE_CAMERA"), camera);
    panel.connect().open();

    assertEquals("android.media.action.STILL_IMAGE_CAMERA", tap(1).getAction());
    assertEquals(AlarmClock.ACTION_SET_ALARM, tap(2).getAction());
    assertEquals("com.example.calculator", tap(3).getComponent().getPackageName());
    assertEquals("com.calrinia.control_center_mi_style.HBCaptureScreen2", tap(17).getComponent().getClassName());

    // Writing a one-item custom list into the same preference file replaces the tiles: after
    // idling, the panel lists just that item, and tapping its type launches the named package.
    app.getSharedPreferences("control_center", 0).edit().putInt("type_app_1", 5)
        .putString("package_app_1", "com.example.calculator").putString("name_app_1", "Calc").putInt("number_app", 1).commit();
    Panel.idle();
    assertEquals(1, appItems.size());
    assertEquals("com.example.calculator", tap(5).getComponent().getPackageName());
  }

  @Test
  public void stateTilesShowLiveStateAndOpenSettings() throws Exception {
    CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    // Device state is set before connecting, so the panel paints it on opening: a camera with id 0
    // for the torch, Bluetooth on, airplane mode on, a silent ringer and a stored recording flag.
    shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
    ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    app.getSharedPreferences("control_center", 0).edit().putBoolean("is_recording", true).commit();
    panel.connect().open();

    // Because of that state, tiles 6, 7 and 9 show their active colours and tile 17 shows the red
    // recording icon.
    assertEquals(Color.parseColor("#3478f5"), color(tile(6)));
    assertEquals(Color.parseColor("#f09a37"), color(tile(7)));
    assertEquals(Color.parseColor("#fb1313"), color(tile(9)));
    assertEquals("Slient Mode", tile(9).title.getText().toString());
    assertEquals(R.drawable.record_new_2_red, icon(tile(17)));
    assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, tap(6).getAction());
    assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, tap(7).getAction());
    assertEquals(Settings.ACTION_SOUND_SETTINGS, tap(9).getAction());
    assertEquals("com.android.settings.Settings$TetherSettingsActivity", tap(12).getComponent().getClassName());

    // The torch tile toggles camera 0's torch directly: the first tap turns it on and paints the
    // on colour, the second turns it off.
    Panel.click(tile(4).container);
    assertTrue(shadowOf(cameras).getTorchMode("0"));
    assertEquals(Color.parseColor("#fdb927"), color(tile(4)));
    Panel.click(tile(4).container);
    assertEquals(false, shadowOf(cameras).getTorchMode("0"));
  }

  @Test
  public void globalActionTilesReachTheService() {
    panel.connect().open();
    // Each tap closes the panel and performs one global action, so the list must hold exactly
    // these four actions, in tap order.
    for (int type : new int[] {14, 15, 16, 18}) {
      Panel.click(tile(type).container);
      assertEquals(View_GONE, animatedLayout.getVisibility());
      panel.open();
    }
    assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_HOME, AccessibilityService.GLOBAL_ACTION_RECENTS,
            AccessibilityService.GLOBAL_ACTION_POWER_DIALOG, AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT),
        shadowOf(panel.service).getGlobalActionsPerformed());
  }

  @Test
  public void rotationLockTogglesAndAllThreePaintTheSameState() {
    // Auto-rotate starts on, which the tile shows as the unlocked icon; its colour at that point
    // is kept to compare after two taps.
    Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
    panel.connect().open();
    assertEquals(R.drawable.unlock_rotation_mi, icon(tile(8)));
    int offColor = color(tile(8));

    // The tap writes 0, turning auto-rotate off, and the tile shows the lock icon on white; that
    // state survives closing and reopening the panel.
    Panel.click(tile(8).container);
    assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
    assertEquals(R.drawable.lock_rotation_mi, icon(tile(8)));
    assertEquals(Color.WHITE, color(tile(8)));
    Panel.click(animatedLayout);
    panel.open();
    assertEquals(R.drawable.lock_rotation_mi, icon(tile(8)));
    assertEquals(Color.WHITE, color(tile(8)));

    // A second tap brings back the starting colour and the unlocked icon.
    Panel.click(tile(8).container);
    assertEquals(offColor, color(tile(8)));
    assertEquals(R.drawable.unlock_rotation_mi, icon(tile(8)));
  }

  @Test
  public void rotationLockWithoutWriteSettingsOpensTheGrantScreen() {
    GuardedSystemSettings.deny(app);
    panel.connect().open();
    Panel.click(tile(8).container);
    Intent grant = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
    assertEquals("package:" + app.getPackageName(), grant.getDataString());
    // With writes refused, the tap opens the write-settings grant screen for this package, and the
    // rotation setting stays unwritten.
    assertEquals(-1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
  }
}
