/*
 * Edits which apps appear in the control center and in what order. onCreate sizes the layout from
 * the screen, clears the static shownApps list, binds it to a draggable grid, shows a
 * non-cancelable loading dialog and starts LoadAppsTask. Drops call onTilesReordered, which saves
 * shownApps and stamps update_drag, and selectApp moves a matching entry to the front of
 * loadedApps. Back first leaves the grid's edit mode before leaving the screen, onResume shows a
 * permission dialog once per stored flag, and onActivityResult syncs the accessibility switch.
 */
package com.calrinia.control_center_mi_style;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.controlcenter.ui.MultiHandler;
import app.controlcenter.ui.DynamicGridLongClickListener;
import app.controlcenter.ui.WriteSettingsClickListener;
import app.controlcenter.ui.GridAdapter;
import app.controlcenter.ui.LoadAppsTask;
import app.controlcenter.ui.AppItem;

import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

import base.ActivityClickListener;
import app.controlcenter.ui.BaseActivity;

import dialogs.ChoiceDialog;

import java.util.ArrayList;

import app.loader.ControlCenterPrefs;

import utils.ControlUtils;

public class CustomControlCenterActivity extends BaseActivity implements DynamicGridView.OnDropListener {

  /**
   * Static and overwritten by each onCreate; both stay 0 until the first one runs.
   */
  public static int screenWidth;
  public static int screenHeight;
  public Switch enable_control;

  public DynamicGridView dragListView;
  public GridAdapter gridAdapter;
  public GridAdapter availableAppsAdapter;
  /**
   * These static lists outlive the activity; loadedApps is never assigned in this class, so
   * selectApp throws NullPointerException until it is set elsewhere.
   */
  public static ArrayList<AppItem> availableApps;
  public static ArrayList<AppItem> shownApps;
  public static ArrayList<AppItem> loadedApps;

  public DynamicGridView allAppsGridView;
  public FrameLayout allAppsLayout;

  public ProgressDialog loadingDialog;

/*-------------------------------------  onCreate  start  ---------------------------------------*/
  /**
   * 创建方法
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setStatusBarColor(Color.parseColor("#6e6e6e"));
    getWindow().setNavigationBarColor(Color.parseColor("#cbcbcb"));

    View decorView = getWindow().getDecorView();
    // 确保状态栏图标为深色
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    setContentView(R.layout.custom_center_control_layout);

    DisplayMetrics dm = new DisplayMetrics();
    ( (WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
    screenHeight = dm.heightPixels;
    screenWidth = dm.widthPixels;

    enable_control = findViewById(R.id.switch_enable_contrl);

    ImageView btnBack = findViewById(R.id.btn_back);
    // The back icon is 8% of the width, e.g. 86 px on 1080 px (86.4 truncated).
    FrameLayout.LayoutParams paramBack = new FrameLayout.LayoutParams((int) (screenWidth * 0.08), (int) (screenWidth * 0.08));
    paramBack.gravity = Gravity.CENTER_VERTICAL;
    btnBack.setLayoutParams(paramBack);
    btnBack.setBackgroundResource(R.drawable.left);
    btnBack.setColorFilter(Color.WHITE);
    btnBack.setOnClickListener(new ActivityClickListener(3, this));

    CardView shownAppsCard = findViewById(R.id.layout_list_show);

    shownAppsCard.setElevation(0);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            (int) (screenHeight * 0.52));
    layoutParams.topMargin = (int) (screenHeight * 0.07);
    layoutParams.gravity = Gravity.TOP;
    shownAppsCard.setLayoutParams(layoutParams);

    shownAppsCard.setCardBackgroundColor(Color.TRANSPARENT);
    shownAppsCard.setBackgroundColor(Color.TRANSPARENT);

  /*------------------------ Initialize the shownApp  ------------------------------*/
    if (shownApps == null) {
      shownApps = new ArrayList<>();
    }
    // Cleared on each onCreate, so entries left by an earlier instance are dropped.
    shownApps.clear();
    /**
     * 获取当前活动屏幕上的gridView
     */

    dragListView = findViewById(R.id.drag_list_view);
    gridAdapter = new GridAdapter(this, CustomControlCenterActivity.this, shownApps, 1);
    dragListView.setAdapter(gridAdapter);
    // Column width is given in pixels.
    dragListView.setColumnWidth(100);

    dragListView.setOnDropListener(new MultiHandler(this,0,"SS"));

    dragListView.setOnItemLongClickListener(new DynamicGridLongClickListener(this));



  /*------------------------ Initialize the all Apps  ------------------------------*/
    allAppsLayout = findViewById(R.id.layoutListAllApp);
    // 0.1 * 4 gives 40% of the height, e.g. 960 px on a 2400 px screen, pinned to the bottom.
    FrameLayout.LayoutParams layoutParamListApp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.1 * 4));
    layoutParamListApp.gravity = Gravity.BOTTOM;
    layoutParamListApp.bottomMargin = 0;
    allAppsLayout.setLayoutParams(layoutParamListApp);

    allAppsGridView = findViewById(R.id.drag_list_view2);

    // Any dialog left from earlier is dismissed and dropped; errors while dismissing are ignored.
    try {
      if (loadingDialog != null)
        loadingDialog.dismiss();

      loadingDialog = null;

    } catch (Exception ignore) {
    }
    // 创建一个新的加载对话框ProgressDialog对象，将其赋值给loadingDialog变量，并传入this作为参数
    loadingDialog = new ProgressDialog(this);

    // 设置progress dialog消息为"Loading..."
    loadingDialog.setMessage("Loading...");

    // 设置progress dialog不可取消
    loadingDialog.setCancelable(false);

    // 如果activity没有finishing，则显示progress dialog
    if (!isFinishing()) {
      loadingDialog.show();
    }
    // 执行LoadAppsTask线程
    new LoadAppsTask(this, this).execute();
  }


/*----------------------------------------------  onCreate  finish  -------------------------------------------------*/

  /**
   * 点击back后返回
   */
  @Override
  public final void onBackPressed() {
    // In edit mode Back stops the wobble and lets parents intercept touches again, so a second
    // Back is needed to leave.
    if (dragListView.editMode) {
      dragListView.editMode = false;
      dragListView.requestDisallowInterceptTouchEvent(false);
      if (dragListView.wobbling) {
        dragListView.stopWobble(true);
      }
    } else {
      super.onBackPressed();
    }

  }

  /**
   * 如果需要，重新显示权限选择对话框
   */
  @Override
  public final void onResume(){
    super.onResume();
    if(ControlCenterPrefs.isChangeSystemPermission(CustomControlCenterActivity.this)){

        ControlCenterPrefs.resetChangeSystemPermission(CustomControlCenterActivity.this);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_defalut);
        WriteSettingsClickListener positiveButtonClickListener = new WriteSettingsClickListener(this, 0);
        WriteSettingsClickListener negativeButtonClickListener = new WriteSettingsClickListener(this, 1);
        new ChoiceDialog(this, positiveButtonClickListener, negativeButtonClickListener, 1).show();
    }
  }


  /**
   * 标记指定的应用并将其移动到 loadedApps 的开头
   * @param label
   * @param packageName
   */
  public static void selectApp(String label, String packageName) {
    // Matches on both label and package name. Only the first match is marked and moved to index 0.
    // With no match, the list is unchanged.
    AppItem target = null;
    boolean isExist = false;
    for (AppItem app : loadedApps) {
      if (app.label.equals(label) && app.packageName.equals(packageName)) {
        target = app;
        isExist = true;
        target.selected = true;
        break;
      }
    }
    // The move happens after the loop, because changing loadedApps while iterating it would throw
    // ConcurrentModificationException.
    if (isExist) {
      loadedApps.remove(target);
      loadedApps.add(0, target);
    }
  }

  /**
   * A drop in the shown grid saves its new order; update_drag tells the service to reload it.
   */
  @Override
  public void onTilesReordered() {
    ControlCenterPrefs.saveAppList(this, shownApps);
    // ControlCenterPrefs.preferences must already be set here; each drop writes a new timestamp,
    // so the stored value changes even if the order does not.
    ControlCenterPrefs.preferences.edit().putLong("update_drag", System.currentTimeMillis()).apply();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 系统写入权限
    if (requestCode == 123432433) {
      Settings.System.canWrite(this);
    }

    if(requestCode== 12345612){
      // The switch shows whether accessibility is really enabled after returning from settings.
      if (ControlUtils.isAccessibilityEnabled(this)) {
        enable_control.setChecked(true);
        Toast.makeText(this, "Accessibility Permission was granted", Toast.LENGTH_LONG).show();

      } else {
        enable_control.setChecked(false);
      }
    }

    if(requestCode==13){
      // Handling for this request code is passed to ControlUtils.
      ControlUtils.handleActivityResult(this);
    }

  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Dismissing here keeps the dialog's window from outliving the activity.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }
}
