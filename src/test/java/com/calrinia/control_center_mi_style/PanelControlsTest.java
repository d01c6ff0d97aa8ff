/*
 * Checks the open overlay panel. Card and top-bar taps close it and start the right settings
 * screens. The brightness and volume sliders write the system values and follow changes made
 * elsewhere, and brightness is left alone when writes to system settings are refused. The
 * screen-timeout choice is stored, applied and highlighted again. Each test gets a fresh Panel,
 * and tearDown destroys it so the overlay and service do not carry into the next test.
 */
package com.calrinia.control_center_mi_style;

import static com.calrinia.control_center_mi_style.FloatServiceCenterControl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Issue 10: the open panel's cards, top bar, sliders and screen-timeout chooser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanelControlsTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final ContentResolver resolver = app.getContentResolver();
  private final Panel panel = new Panel();

  @After
  public void tearDown() {
    panel.destroy();
  }

  /**
   * The panel must be closed after the tap; the intent is taken before reopening, so the next tap
   * in the same test finds the panel open.
   */
  private String clickAndGetAction(View view) {
    Panel.click(view);
    assertEquals(View.GONE, animatedLayout.getVisibility());
    Intent started = shadowOf(app).getNextStartedActivity();
    panel.open();
    return started.getAction();
  }

  /**
   * A vertical bar has its minimum at the bottom, so the fraction is measured up from there: on a
   * 400 pixel bar, 0.4 touches y 240.
   */
  private static void drag(View bar, float fraction) {
    float y = bar.getHeight() * (1 - fraction);
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, y, 0));
  }

  private static int progress(View bar) {
    return ReflectionHelpers.getField(bar, "progress");
  }

  @Test
  public void cardsAndTopBarOpenTheirSettings() {
    // Mobile data is turned on before connecting, so the card's status text reads On.
    Settings.Global.putInt(resolver, "mobile_data", 1);
    panel.connect().open();
    assertEquals("On", mobileDataStatusText.getText().toString());
    assertEquals(Settings.ACTION_WIRELESS_SETTINGS, clickAndGetAction(wifiCard));
    assertEquals(Settings.ACTION_DATA_USAGE_SETTINGS, clickAndGetAction(mobileDataCard));
    assertEquals(Settings.ACTION_SETTINGS, clickAndGetAction(controlCenterView.findViewById(R.id.img_setting)));
    assertEquals(Intent.ACTION_MAIN, clickAndGetAction(controlCenterView.findViewById(R.id.img_editing)));
  }

  @Test
  public void slidersSetBrightnessAndVolumeAndFollowOutsideChanges() {
    panel.connect().open();
    drag(brightnessSeekBar, 0.5f);
    assertEquals(128, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
    // Besides storing 128, the drag writes mode 0, manual brightness, so the stored value is the
    // one used.
    assertEquals(0, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    drag(volumeSeekBar, 0.4f);
    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // The expected 6 is 0.4 of a 15-step music stream.
    assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

    // A brightness value written elsewhere shows after the panel is closed and reopened; a volume
    // change shows through the broadcast while the panel stays open.
    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 40);
    Panel.click(animatedLayout);
    panel.open();
    assertEquals(40, progress(brightnessSeekBar));
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
    Panel.idle();
    assertEquals(0, progress(volumeSeekBar));
  }

  @Test
  public void brightnessWithoutWriteSettingsLeavesTheSystemValue() {
    GuardedSystemSettings.deny(app);
    panel.connect().open();
    drag(brightnessSeekBar, 0.5f);
    // With writes refused, SCREEN_BRIGHTNESS is never written and reads back as the -1 default,
    // yet the bar still moves to 128.
    assertEquals(-1, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
    assertEquals(128, progress(brightnessSeekBar));
  }

  @Test
  public void timeoutButtonStoresAppliesAndIsHighlightedOnReopen() {
    panel.connect().open();
    LinearLayout twoMinutes = timeoutPanel.findViewById(R.id.bnt_2m);
    Panel.click(twoMinutes);
    // Two minutes is applied as 120000 ms of screen-off timeout and stored as 120 seconds in the
    // control_center preferences.
    assertEquals(120_000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
    assertEquals(120, app.getSharedPreferences("control_center", 0).getInt("time_out", -1));
    // The first tap closes the timeout chooser and the second closes the panel, so the reopened
    // panel paints its highlight from the stored value.
    Panel.click(timeoutPanel);
    Panel.click(animatedLayout);
    panel.open();
    int selected = R.drawable.home_button_select;
    assertEquals(selected, shadowOf(twoMinutes.getBackground()).getCreatedFromResId());
    assertNotEquals(selected, shadowOf(timeoutPanel.findViewById(R.id.bnt_1m).getBackground()).getCreatedFromResId());
  }
}
