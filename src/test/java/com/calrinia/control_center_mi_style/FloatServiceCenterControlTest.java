/*
 * Checks the floating control-centre service through the Panel helper, which connects a service
 * for a test and is destroyed after it. The views asserted on are static fields of
 * FloatServiceCenterControl, imported statically, so each test reads whatever the connected
 * service last built. Preference changes go through put, which commits to the "control_center"
 * file and idles the looper so the service has reacted before the next assertion. The tests cover
 * the collapsed strip and the two-page open state, the battery and network row, colour, theme and
 * background keys, and rebuilding on rotation.
 */
package com.calrinia.control_center_mi_style;

import static com.calrinia.control_center_mi_style.FloatServiceCenterControl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import app.loader.ControlCenterPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Issue 9: the service's start, open and close, status row, theme, background and rotation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatServiceCenterControlTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private Panel panel = new Panel();

  @After
  public void tearDown() {
    panel.destroy();
  }

  private Panel connect() {
    return panel.connect();
  }

  /**
   * Chooses the editor call by the value's runtime type: Integer and Boolean get their own, and
   * anything else is cast to String, so another type throws ClassCastException. commit writes
   * synchronously, and the idle after it runs the main-looper work the change posts.
   */
  private void put(String key, Object value) {
    android.content.SharedPreferences.Editor e = app.getSharedPreferences("control_center", 0).edit();
    if (value instanceof Integer) e.putInt(key, (Integer) value);
    else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
    else e.putString(key, (String) value);
    e.commit();
    Panel.idle();
  }

  @Test
  public void stripShowsSwipeOpensTwoPagesAndTapCloses() {
    // Vibration is stored before connecting; opening the panel then vibrates for 300 ms.
    put("vibration", true);
    connect();
    assertTrue(controlCenterView.isAttachedToWindow());
    // The connected panel sits in an accessibility overlay window, with the swipe strip visible
    // and the animated panel gone.
    assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, windowLayoutParams.type);
    assertEquals(View.VISIBLE, swipeCard.getVisibility());
    assertEquals(View.GONE, animatedLayout.getVisibility());

    // Opening grows the window to full height and builds both pager pages.
    panel.open();
    assertEquals(View.VISIBLE, animatedLayout.getVisibility());
    assertEquals(View.GONE, swipeCard.getVisibility());
    assertEquals(WindowManager.LayoutParams.MATCH_PARENT, windowLayoutParams.height);
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(2, pager.getChildCount());
    assertEquals(300, shadowOf(vibrator).getMilliseconds());

    // A tap on the open panel's background closes it and shrinks the window back to wrap its
    // content; a tap on the first page closes it too.
    Panel.click(animatedLayout);
    assertEquals(View.GONE, animatedLayout.getVisibility());
    assertEquals(View.VISIBLE, swipeCard.getVisibility());
    assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, windowLayoutParams.height);

    panel.open();
    Panel.click(pager.getChildAt(0));
    assertEquals(View.GONE, animatedLayout.getVisibility());
  }

  @Test
  public void statusRowShowsBatteryAndNetwork() {
    // The battery intent is sticky and sent before connecting, so the service receives it on
    // registering: level 57 of scale 100 shows "57%", and the charging status shows the charge
    // icon.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(tm).setNetworkOperatorName("Carrier X");
    shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
    shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    // The connectivity manager comes from the service's own context and is given a connected Wi-Fi
    // network, whose type name is set by reflection so it reads "WIFI".
    ConnectivityManager cm = (ConnectivityManager) panel.service.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
    shadowOf(cm).setActiveNetworkInfo(wifi);
    connect();
    assertEquals("57%", batteryPercentText.getText().toString());
    assertEquals(View.VISIBLE, flashChargeIcon.getVisibility());

    // A connectivity broadcast makes the row show the operator name and the Wi-Fi icon.
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Panel.idle();
    assertEquals("Carrier X", networkNameText.getText().toString());
    assertEquals(View.VISIBLE, wifiIcon.getVisibility());

    // A new service state prompts a refresh of the network type, and UMTS is shown as "3G".
    shadowOf(tm).setServiceState(new ServiceState());
    Panel.idle();
    assertEquals("3G", networkTypeText.getText().toString());
  }

  @Test
  public void themeAndBackgroundKeysShowOnPanel() {
    connect();
    // Switching to the color type makes the background a solid colour drawable, 0xff6e6e6e here.
    put("type_wallpaper", "color");
    assertEquals(0xff6e6e6e, ((ColorDrawable) backgroundImage.getBackground()).getColor());
    // The stored string "#00ff00" becomes the opaque colour 0xff00ff00 on the strip's card.
    put("color_top", "#00ff00");
    assertEquals(0xff00ff00, swipeCard.getCardBackgroundColor().getDefaultColor());

    // Theme 1 draws bg1 when opened; sameAs compares pixels, which needs native graphics.
    put("index_theme_control_center", 1);
    panel.open();
    assertTrue(((BitmapDrawable) backgroundImage.getDrawable()).getBitmap()
        .sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.bg1)));
    assertTrue(topLayout.isAttachedToWindow());
    assertEquals(2, pager.getChildCount());
  }

  @Test
  public void rotationRebuildsThePanel() {
    connect();
    // Landscape qualifiers plus the configuration broadcast switch the service to mode 2, rebuilt
    // with its window attached and 24 tiles.
    RuntimeEnvironment.setQualifiers("+land");
    app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
    Panel.idle();
    assertEquals(2, panel.service.currentMode);
    assertTrue(controlCenterView.isAttachedToWindow());
    assertEquals(24, tiles.size());
    panel.open();
    assertEquals(2, pager.getChildCount());
    // Either upper view being attached is accepted in landscape.
    assertTrue(upperPanel.isAttachedToWindow() || topLayout.isAttachedToWindow());

    // Back in portrait the mode is 1 and the panel is attached again.
    RuntimeEnvironment.setQualifiers("+port");
    app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
    Panel.idle();
    assertEquals(1, panel.service.currentMode);
    assertTrue(controlCenterView.isAttachedToWindow());
  }
}
