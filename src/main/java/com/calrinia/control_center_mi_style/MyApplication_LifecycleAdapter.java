package com.calrinia.control_center_mi_style;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/** Dispatches lifecycle events to MyApplication. */
public class MyApplication_LifecycleAdapter {

  public final MyApplication application;

  public MyApplication_LifecycleAdapter(MyApplication application) {
    this.application = application;
  }

  /**
   * Ignores onAny dispatches. Only ON_START calls onMoveToForeground; with a logger, a stored mask
   * of 0 runs it and writes 1, and a mask of 1 returns.
   */
  public void callMethods(Lifecycle.Event event,
                          boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Records the call and skips it when it was already made for this event
        Map<String, Integer> calledMethods = logger.mCalledMethods;
        Integer previous = calledMethods.get("onMoveToForeground");
        int previousMask = previous != null ? previous : 0;
        boolean alreadyCalled = (previousMask & 1) != 0;
        calledMethods.put("onMoveToForeground", previousMask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      application.onMoveToForeground();
    }
  }
}
