/*
 * Builds and creates the service on construction. A test calls connect and then open before it
 * touches the panel views, and calls destroy to take the overlay window down before the service
 * goes. The static idle and click helpers are shared by the tests and advance the main looper so
 * posted work settles.
 */
package com.calrinia.control_center_mi_style;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Drives the service as the system and a user do: connect, swipe the strip, draw the overlay. */
final class Panel {
  {
    // The service's static preference handle would otherwise outlive the test's application.
    app.loader.ControlCenterPrefs.preferences = null;
  }
  /**
   * The initializer block above runs before this field, so the old preference handle is cleared
   * before the service is built.
   */
  final ServiceController<FloatServiceCenterControl> controller =
      Robolectric.buildService(FloatServiceCenterControl.class).create();
  final FloatServiceCenterControl service = controller.get();

  Panel connect() {
    service.onServiceConnected();
    idle();
    return this;
  }

  /**
   * Swipes down the strip from y 10 to y 300 within 60 ms, then idles so the work the swipe posts
   * can finish.
   */
  Panel open() {
    View strip = FloatServiceCenterControl.swipeCard;
    strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    strip.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
    strip.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 10, 300, 0));
    idle();
    return this;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  static void click(View view) {
    view.performClick();
    idle();
  }

  /**
   * Renders the view into a bitmap of its current size and writes it as a PNG under
   * target/screens; the view must be laid out first, since a zero width or height makes
   * createBitmap throw.
   */
  static void save(View view, String name) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    new File("target/screens").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** Unbinding removes the service's overlay windows, then the service is destroyed. */
  void destroy() {
    View overlay = FloatServiceCenterControl.controlCenterView;
    // The check skips an overlay that was never added or is already detached.
    if (overlay != null && overlay.isAttachedToWindow()) {
      FloatServiceCenterControl.windowManager.removeViewImmediate(overlay);
    }
    controller.destroy();
  }
}
