/*
 * Exercises MainActivity's full-screen preview under Robolectric with native graphics. One test
 * waits for the background image, then checks the battery text, two pager pages, a single page
 * indicator and 16 tile entries. The other drags the brightness and volume sliders and taps the
 * first tile. The find helper walks the decor view, because the pager, indicator and slider bars
 * are located by class rather than by id.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.controlcenter.ui.TileViewHolder;
import com.example.seebarcustom.VerticalSeekBar;
import indicator.PageIndicator;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import androidx.viewpager.widget.ViewPager;

/** Issue 13: the full-screen preview of the panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

  /**
   * Depth-first walk that adds the root itself when it matches, then each descendant in child
   * order, so get(0) is the first match in layout order; it appends into the caller's list and
   * returns that same list.
   */
  static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
    if (type.isInstance(root)) found.add(type.cast(root));
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, found);
    }
    return found;
  }

  @Test
  public void previewShowsBackgroundStatusRowPagesAndIndicator() {
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Polls at most 50 times, idling the looper and sleeping 20 ms each round, because the
    // drawable can depend on work that idling alone does not finish; if it never arrives, the
    // assertion below fails.
    for (int i = 0; i < 50 && ((ImageView) activity.findViewById(R.id.bg_imageView)).getDrawable() == null; i++) {
      Panel.idle();
      try { Thread.sleep(20); } catch (InterruptedException e) { }
    }
    Panel.idle();
    View root = activity.getWindow().getDecorView();
    assertNotNull(((ImageView) root.findViewById(R.id.bg_imageView)).getDrawable());
    assertEquals(View.VISIBLE, root.findViewById(R.id.txt_battery_percen).getVisibility());
    ViewPager pager = find(root, ViewPager.class, new ArrayList<>()).get(0);
    assertEquals(2, pager.getChildCount());
    assertEquals(1, find(root, PageIndicator.class, new ArrayList<>()).size());
    assertEquals(16, activity.entries.size());
  }

  @Test
  public void slidersSetWindowBrightnessAndMusicVolumeAndTileTapActs() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Panel.idle();
    List<VerticalSeekBar> bars = find(activity.getWindow().getDecorView(), VerticalSeekBar.class, new ArrayList<>());
    // The first bar found is the brightness one: a half-way drag is expected to give 128, which
    // the activity applies to its own window as 128/255 of the 0 to 1 brightness range.
    drag(bars.get(0), 0.5f);
    assertEquals(128 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    drag(activity.volumeSeekBar, 0.4f);
    assertEquals(6, ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));

    ((TileViewHolder) activity.entries.get(0)).container.performClick();
    assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
  }

  private static void drag(View bar, float fraction) {
    float y = bar.getHeight() * (1 - fraction);
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, y, 0));
  }
}
