package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** The app-open ad path: each return to the foreground asks for an ad; with none it logs and goes on. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
  @Test
  public void eachForegroundWithNoAdLogsNotReadyAndAsksAgain() {
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    // The manifest's provider, which the system creates at process start.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    controller.pause().stop();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    controller.start().resume();

    long notReady = ShadowLog.getLogsForTag("AppOpenAdManager").stream()
        .filter(l -> l.msg.equals("The app open ad is not ready yet.")).count();
    assertEquals(2, notReady);
    assertNull(app.appOpenAdManager.ad);
    // The failed load cleared loadStarted, so the next foreground can load again.
    assertFalse(app.appOpenAdManager.loadStarted);
  }
}
