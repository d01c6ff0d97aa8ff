package com.calrinia.control_center_mi_style;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Dispatches lifecycle events to MyApplication. */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

  public final MyApplication application;

  public MyApplication_LifecycleAdapter(MyApplication application) {
    this.application = application;
  }

  /**
   * Ignores onAny dispatches. Only ON_START calls onMoveToForeground; with a logger, only the first
   * call the logger approves runs it.
   */
  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                          boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Records the call and skips it when it was already made for this event
        if (!logger.approveCall("onMoveToForeground", 1)) {
          return;
        }
      }
      application.onMoveToForeground();
    }
  }
}
