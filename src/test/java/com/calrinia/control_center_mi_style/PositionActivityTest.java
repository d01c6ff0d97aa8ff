/*
 * Checks the swipe-handle settings screen on a fresh install. The side cards, the width, height
 * and alpha bars and the colour picker each write a preference. A newly opened screen shows the
 * stored values, and a reconnected service sizes the strip from the stored height.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import app.colorpicker.ColorPickerDialog;
import app.loader.ControlCenterPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The swipe handle: side, width, height, alpha and colour are stored as the service reads them. */
@RunWith(RobolectricTestRunner.class)
public class PositionActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void freshInstall() {
    AppStart.newInstall(app);
  }

  private static SeekBar bar(PositionActivity screen, int id) {
    return (SeekBar) screen.findViewById(id);
  }

  @Test
  public void eachChoiceIsStoredAndShownOnReopening() {
    PositionActivity screen = Robolectric.setupActivity(PositionActivity.class);
    screen.findViewById(R.id.card_left).performClick();
    assertEquals("left", ControlCenterPrefs.getChangePosition(app));
    screen.findViewById(R.id.card_right).performClick();
    assertEquals("right", ControlCenterPrefs.getChangePosition(app));

    // Never stored, the height shows as its default, 6% of the screen height (the cast truncates).
    assertEquals(100, bar(screen, R.id.seebar_height).getProgress(), 1.0);
    // Width and alpha are stored as fractions, 80 as 0.8 and 30 as 0.3. Height is stored in pixels
    // as that percentage of the 6% default: on a 1920 pixel screen, 50 gives (int) 57.6, so 57.
    bar(screen, R.id.seebar_width).setProgress(80);
    bar(screen, R.id.seebar_height).setProgress(50);
    bar(screen, R.id.seebar_alpha).setProgress(30);
    assertEquals(0.8f, ControlCenterPrefs.getWidthSizeTop(app), 1e-6);
    assertEquals((int) (0.06 * PositionActivity.screenHeight * 0.5),
        ControlCenterPrefs.preferences.getInt("height_size_top", -1));
    assertEquals(0.3f, ControlCenterPrefs.getAlphaSizeTop(app), 1e-6);

    PositionActivity again = Robolectric.setupActivity(PositionActivity.class);
    assertEquals(80, bar(again, R.id.seebar_width).getProgress());
    // Height comes back from pixels, so truncation can move it by one; hence the tolerance.
    assertEquals(50, bar(again, R.id.seebar_height).getProgress(), 1.0);
    assertEquals(30, bar(again, R.id.seebar_alpha).getProgress());
    // The service, connected again, shows the stored height.
    Panel panel = new Panel().connect();
    assertEquals(ControlCenterPrefs.preferences.getInt("height_size_top", -1),
        FloatServiceCenterControl.swipeCard.getLayoutParams().height);
    // The panel is destroyed here so no overlay or service outlives this test.
    panel.destroy();
    again.findViewById(R.id.btn_back).performClick();
    assertTrue(again.isFinishing());
  }

  @Test
  public void thePickedColourIsStoredAndShown() {
    PositionActivity screen = Robolectric.setupActivity(PositionActivity.class);
    CardView card = screen.findViewById(R.id.cardColor);
    // Before any choice the card shows the default handle colour.
    assertEquals(Color.parseColor("#ea4f3d"), card.getCardBackgroundColor().getDefaultColor());
    card.performClick();
    ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
    // The user drags the hue thumb two thirds along the bar: blue.
    AppStart.laidOut(dialog.getWindow());
    // The dialog window has been laid out by this point; without that, the bar's width and height
    // would be 0 and the touch targets below would collapse onto the padding.
    SeekBar hue = dialog.picker;
    float y = hue.getHeight() / 2f;
    // The target is the padded start plus two thirds of the track: on a 330 pixel bar with 15
    // pixels of padding on each side, 15 + 200 gives x 215.
    float x = hue.getPaddingLeft() + (hue.getWidth() - hue.getPaddingLeft() - hue.getPaddingRight()) * 2 / 3f;
    hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, hue.getPaddingLeft(), y, 0));
    assertSame(dialog.picker.p, hue.getThumb()); // the thumb grows while dragged
    hue.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
    hue.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
    // Two thirds of the track gives progress 240, the hue in degrees, and OK stores it as #0000ff.
    assertEquals(240, hue.getProgress());
    AppStart.click(dialog.getWindow().getDecorView(), "OK");
    assertEquals("#0000ff", ControlCenterPrefs.getColorTop(app));
    assertEquals(Color.BLUE, card.getCardBackgroundColor().getDefaultColor());
    CardView reopened = Robolectric.setupActivity(PositionActivity.class).findViewById(R.id.cardColor);
    assertEquals(Color.BLUE, reopened.getCardBackgroundColor().getDefaultColor());
  }
}
