/*
 * Expands the floating control center when an edge swipe fires, working on static views and window
 * parameters held by FloatServiceCenterControl. Both modes vibrate if enabled, grow the overlay
 * window to full screen, hide the swipe card, show the animated layout and sync the volume and
 * brightness sliders with the system values. Mode 0 also hides the tiles and restores the timeout
 * state. It then starts fade and item animations whose listeners keep the panel open. Mode 1
 * instead reapplies the screen size and wallpaper type and attaches no animation listeners.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.loader.ControlCenterPrefs;
import audio.VolumeHelper;
import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.R;
import control.EdgeSwipeListener;
import utils.ControlUtils;

public final class ExpandPanelTask extends EdgeSwipeListener {
    /**
     * 0 from the (control, context) constructor and 1 from the two-control one; it picks the
     * branch in onTrigger.
     */
    public final int mode;
    /**
     * Both constructors store the FloatServiceCenterControl here, and mode 0 casts it back to that
     * type.
     */
    public final Context context;

    /**
     * The context argument goes only to the superclass; onTrigger acts on control.
     */
    public ExpandPanelTask(FloatServiceCenterControl control, Context context) {
        super(context);
        this.mode = 0;
        this.context = control;
    }

    @Override
    public final void onTrigger() {
        switch (mode) {
            case 0: {
                try {
                    // Vibration needs both the stored preference and a vibrator that exists. Any
                    // exception in this block is swallowed, so a vibration failure does not stop
                    // the expansion.
                    if (ControlCenterPrefs.isVibration((FloatServiceCenterControl) context) &&
                            FloatServiceCenterControl.vibrator != null && FloatServiceCenterControl.vibrator.hasVibrator()
                    ) {
                        FloatServiceCenterControl.vibrator.vibrate(300L);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                // Every tile container and title in the static list is set to GONE before the
                // panel opens.
                for (TileViewHolder tile : FloatServiceCenterControl.tiles) {
                    tile.container.setVisibility(View.GONE);
                    tile.title.setVisibility(View.GONE);
                }

                ((FloatServiceCenterControl) context).getClass();
                FloatServiceCenterControl.swipeCard.setVisibility(View.GONE);
                ((FloatServiceCenterControl) context).restoreTimeOutState();
                FloatServiceCenterControl.animatedLayout.setVisibility(
                        View.VISIBLE
                );
                // MATCH_PARENT in both dimensions makes the overlay cover the screen. Setting
                // params on the view does not resize a window that is already added, so
                // updateViewLayout pushes them to the window manager.
                FloatServiceCenterControl.windowLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                FloatServiceCenterControl.windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                FloatServiceCenterControl.controlCenterView.setLayoutParams(
                        FloatServiceCenterControl.windowLayoutParams
                );
                FloatServiceCenterControl.windowManager.updateViewLayout(
                        FloatServiceCenterControl.controlCenterView,
                        FloatServiceCenterControl.windowLayoutParams
                );


                try {
                    int cur_volume = VolumeHelper.getVolume((FloatServiceCenterControl) context);
                    // The maximum is set before the progress, so the current volume is placed
                    // against a 15-step range.
                    FloatServiceCenterControl.volumeSeekBar.setMaxValue(15);
                    FloatServiceCenterControl.volumeSeekBar.setProgress(cur_volume);
                    // getInt returns -1 if the brightness setting is absent. If any call here
                    // throws, the remaining slider updates are skipped and those sliders keep
                    // their old values.
                    int cur_brightness = Settings.System.getInt(
                            ((FloatServiceCenterControl) context).getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS, -1
                    );

                    FloatServiceCenterControl.brightnessSeekBar.setProgress(cur_brightness);
                } catch (Exception e) {
                }


                Typeface typeface = FloatServiceCenterControl.fontTypeface;
                Animation alphaAnim = AnimationUtils.loadAnimation(
                        (FloatServiceCenterControl) context,
                        R.anim.alpha_animation_expand_control_center
                );
                // One Animation instance is shared by every tile, card and slider below, so they
                // all run on the same timing.
                Animation itemAnim = AnimationUtils.loadAnimation(
                        (FloatServiceCenterControl) context, R.anim.appear_item
                );
                // Once the fade ends, PanelAnimationListener mode 1 leaves the animated layout
                // visible and the swipe card gone.
                alphaAnim.setAnimationListener(new PanelAnimationListener(
                        1, (FloatServiceCenterControl) context
                ));
                FloatServiceCenterControl.animatedLayout.startAnimation(alphaAnim);
                // The swipe card animates out, and mode 2 hides it again when that animation ends.
                Animation cardAnim = ControlUtils.animateHide(
                        (FloatServiceCenterControl) context,
                        FloatServiceCenterControl.swipeCard
                );
                cardAnim.setAnimationListener(new PanelAnimationListener(
                        2, (FloatServiceCenterControl) context
                ));

                // The loop stops at the shorter of appItems and tiles, so extra entries in either
                // list get no animation. A null container or title is skipped.
                for (int i = 0; i < FloatServiceCenterControl.appItems.size() && i < FloatServiceCenterControl.tiles.size(); ++i) {
                    TileViewHolder tileVH = FloatServiceCenterControl.tiles.get(i);
                    if (tileVH.container != null) {
                        tileVH.container.startAnimation(itemAnim);
                    }

                    if (tileVH.title != null) {
                        tileVH.title.startAnimation(itemAnim);
                    }
                }

                FloatServiceCenterControl.mobileDataCard.startAnimation(itemAnim);
                FloatServiceCenterControl.wifiCard.startAnimation(itemAnim);
                FloatServiceCenterControl.volumeSeekBar.startAnimation(itemAnim);
                FloatServiceCenterControl.brightnessSeekBar.startAnimation(itemAnim);

                // The null check lets the expansion finish when the service has no main container.
                if (((FloatServiceCenterControl) context).mainContainer != null) {
                    ((FloatServiceCenterControl) context).mainContainer.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                try {
                    // Same vibration rule as mode 0, but the preference is read through the plain
                    // Context.
                    if (ControlCenterPrefs.isVibration(context) &&
                            FloatServiceCenterControl.vibrator != null && FloatServiceCenterControl.vibrator.hasVibrator()
                    ) {
                        FloatServiceCenterControl.vibrator.vibrate(300L);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                // Screen width and the stored wallpaper type are reapplied before the window
                // grows, so the expanded panel uses the current values.
                ControlUtils.applyScreenSize(
                        context, FloatServiceCenterControl.screenWidth
                );
                FloatServiceCenterControl.animatedLayout.setVisibility(View.VISIBLE);
                ControlUtils.applyWallpaperType(
                        context, ControlCenterPrefs.getTypeWallpaper(context)
                );
                FloatServiceCenterControl.windowLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                FloatServiceCenterControl.windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                FloatServiceCenterControl.controlCenterView.setLayoutParams(
                        FloatServiceCenterControl.windowLayoutParams
                );
                FloatServiceCenterControl.windowManager.updateViewLayout(
                        FloatServiceCenterControl.controlCenterView,
                        FloatServiceCenterControl.windowLayoutParams
                );
                // Unlike mode 0, the card is hidden after the window resize rather than before it.
                FloatServiceCenterControl.swipeCard.setVisibility(View.GONE);
                Animation alphaAnim = AnimationUtils.loadAnimation(
                        context, R.anim.alpha_animation_expand_control_center
                );
                Animation cardAnim = ControlUtils.animateHide(context, FloatServiceCenterControl.swipeCard);

                try {
                    int cur_volume = VolumeHelper.getVolume(context);
                    FloatServiceCenterControl.volumeSeekBar.setMaxValue(15);
                    FloatServiceCenterControl.volumeSeekBar.setProgress(cur_volume);
                    int cur_brightness = Settings.System.getInt(
                            context.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS, -1
                    );
                    FloatServiceCenterControl.brightnessSeekBar.setProgress(cur_brightness);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Mode 1 constructor: control1 goes to the superclass, and control is the one onTrigger uses.
     */
    public ExpandPanelTask(FloatServiceCenterControl control1, FloatServiceCenterControl control) {
        super(control1);
        this.mode = 1;
        this.context = control;
    }
}
