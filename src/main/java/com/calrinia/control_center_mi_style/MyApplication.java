/*
 * Shows an app open ad each time the process returns to the foreground. onCreate registers this
 * object for activity callbacks and, through ProcessLifecycleOwner, for process lifecycle events.
 * onActivityStarted records the most recently started activity, and onMoveToForeground uses it
 * either to start a load through AppOpenAdLoader or to show the loaded ad with an
 * AppOpenAdCallback attached. The loader's finished flag is shared state: once set it freezes
 * currentActivity and blocks another show, and ControlUtils.skipAppOpenAd suppresses one show.
 */
package com.calrinia.control_center_mi_style;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.controlcenter.ui.AppOpenAdLoader;
import app.controlcenter.ui.AppOpenAdCallback;
import app.controlcenter.ui.ModeCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ma;

import base.AdHost;

import wrappers.RemoteWrapper;

import utils.ControlUtils;

import logging.Logger;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  public AppOpenAdLoader appOpenAdManager;

  /**
   * Updated only while no app open ad is marked finished, so it stays fixed while one is showing.
   */
  public Activity currentActivity;

  @Override
  public void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(this);

    MobileAds.initialize(this, new ModeCallback(2));

    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    appOpenAdManager = new AppOpenAdLoader();
  }


  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onMoveToForeground() {
    AdHost adHost = new AdHost(17, MyApplication.this);
    if (appOpenAdManager.finished) {
      Log.d("AppOpenAdManager", "The app open ad is already showing.");
    } else {
      ma appOpenAd = appOpenAdManager.ad;
      if (appOpenAd == null) {
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        // Passes whatever activity was last recorded to the loader, and no show is attempted on
        // this return to the foreground.
        appOpenAdManager.loadAd(currentActivity);
      } else {
        AppOpenAdCallback fullScreenContentCallback =
                new AppOpenAdCallback(appOpenAdManager, adHost, currentActivity);

        appOpenAd.b.k = fullScreenContentCallback;
        if (!ControlUtils.skipAppOpenAd) {

          // Set before the remote show call, so a foreground event arriving during the show hits
          // the first branch.
          appOpenAdManager.finished = true;
          try {
            appOpenAd.a.n3(new RemoteWrapper(currentActivity), appOpenAd.b);
          } catch (RemoteException e) {
            Logger.logRemoteFailure("#007 Could not call remote method.", e);
          }
        }
        // One return to the foreground consumes the "just left the app" flag.
        ControlUtils.skipAppOpenAd = false;
      }
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if(!appOpenAdManager.finished) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
