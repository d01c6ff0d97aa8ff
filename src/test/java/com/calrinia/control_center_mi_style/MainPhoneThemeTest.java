/*
 * Checks the theme screen, reached from the menu on a fresh install. A tap on a grid item stores
 * its index and accent colour and moves the highlight to that item, and a reopened screen
 * highlights the stored index. Theme 0 switches the wallpaper type to colour, and the back button
 * finishes the screen.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.widget.GridView;

import androidx.cardview.widget.CardView;

import app.loader.ControlCenterPrefs;
import utils.ControlUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme screen: a tap stores the theme and its colour, and the stored theme is highlighted. */
@RunWith(RobolectricTestRunner.class)
public class MainPhoneThemeTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void freshInstall() {
    AppStart.newInstall(app);
  }

  /**
   * Reaches the screen as a user does: it taps the menu's theme button and builds the activity
   * from the intent the menu started.
   */
  private static MainPhoneTheme openFromMenu() throws Exception {
    MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
    menu.findViewById(R.id.btn_theme).performClick();
    return (MainPhoneTheme) AppStart.start(shadowOf(menu).getNextStartedActivity());
  }

  /**
   * Builds the item view at a position with no recycled view and returns its card colour; the
   * selected item has the highlight colour and an unselected one reads 0.
   */
  private static int highlight(GridView grid, int position) {
    CardView card = grid.getAdapter().getView(position, null, grid).findViewById(R.id.layoutCardView);
    return card.getCardBackgroundColor().getDefaultColor();
  }

  @Test
  public void aTapStoresTheThemeAndItIsHighlightedOnReopening() throws Exception {
    MainPhoneTheme screen = openFromMenu();
    assertEquals(Color.parseColor("#fb47dc"), highlight(screen.themeGrid, 0));
    // performItemClick at position 3 runs the grid's item listener as a tap would; the stored
    // index, the static accent colour and the highlight all follow it.
    screen.themeGrid.performItemClick(null, 3, 0);
    assertEquals(3, ControlCenterPrefs.getIndexTheme(app));
    assertEquals("#da3023", ControlUtils.activeColor);
    assertEquals(Color.parseColor("#fb47dc"), highlight(screen.themeGrid, 3));
    assertEquals(0, highlight(screen.themeGrid, 0));
    assertEquals(Color.parseColor("#fb47dc"), highlight(openFromMenu().themeGrid, 3));

    // The sixth theme, named yellow, gives a yellow accent.
    screen.themeGrid.performItemClick(null, 5, 0);
    int yellow = Color.parseColor(ControlUtils.activeColor);
    assertTrue(Color.red(yellow) > 200 && Color.green(yellow) > 150 && Color.blue(yellow) < 100);

    // Theme 0 has no accent colour of its own: it sets the colour background.
    screen.themeGrid.performItemClick(null, 0, 0);
    assertEquals(0, ControlCenterPrefs.getIndexTheme(app));
    assertEquals("color", ControlCenterPrefs.getTypeWallpaper(app));
    screen.findViewById(R.id.btn_back).performClick();
    assertTrue(screen.isFinishing());
  }
}
