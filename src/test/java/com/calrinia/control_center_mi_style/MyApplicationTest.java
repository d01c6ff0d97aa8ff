package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app-open ad path: a return to the foreground asks for an ad; with none it logs and goes on. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
  @Test
  public void foregroundWithNoAdLogsNotReadyAndCanAskAgain() {
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    // The manifest's provider, which the system creates at process start.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

    List<String> logs = ShadowLog.getLogsForTag("AppOpenAdManager").stream()
        .map(l -> l.msg).collect(Collectors.toList());
    assertTrue(logs.contains("The app open ad is not ready yet."));
    assertNull(app.appOpenAdManager.ad);
    // The failed load cleared loadStarted, so the next foreground asks again.
    assertFalse(app.appOpenAdManager.loadStarted);
    // Back to the background, so the process-wide lifecycle is left as it was found.
    controller.pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
