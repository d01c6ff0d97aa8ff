/*
 * Drives the background-choice screen through Robolectric from a fresh install, checking that each
 * radio choice writes the wallpaper type to ControlCenterPrefs and is checked again when a new
 * instance of the screen is set up. The first test covers the wallpaper, transparent and colour
 * choices, an unknown stored type and the back button. The second registers a fake gallery for the
 * pick intent and feeds the activity a cancelled result, then a successful one. It then connects
 * the panel service to see the stored picture drawn.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;

import app.loader.ControlCenterPrefs;
import utils.ControlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

/** The background screen: each choice is stored and shown checked again; gallery and colour. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Runs before every test, so each starts from the state AppStart.newInstall leaves, in which the
   * stored type is "wallpaper".
   */
  @Before
  public void freshInstall() {
    AppStart.newInstall(app);
  }

  /**
   * Reads the checked state of a radio button by id; the cast throws ClassCastException if the id
   * names another kind of view.
   */
  private static boolean checked(Activity screen, int id) {
    return ((RadioButton) screen.findViewById(id)).isChecked();
  }

  @Test
  public void eachChoiceIsStoredAndShownOnReopening() {
    BackgroundActivity screen = Robolectric.setupActivity(BackgroundActivity.class);
    // A fresh install has the first choice, wallpaper, checked; tapping the second stores
    // "transparent" and a newly set up screen reads it back as checked.
    assertTrue(checked(screen, R.id.radioButton1));
    screen.findViewById(R.id.radioButton2).performClick();
    assertEquals("transparent", ControlCenterPrefs.getTypeWallpaper(app));
    assertTrue(checked(Robolectric.setupActivity(BackgroundActivity.class), R.id.radioButton2));

    // Colour: the colour panel opens and stays open on reopening.
    screen.findViewById(R.id.radioButton4).performClick();
    assertEquals("color", ControlCenterPrefs.getTypeWallpaper(app));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutColor).getVisibility());
    // A second, separately set up screen shows that the visible colour panel follows the stored
    // type, not state kept by the first instance.
    BackgroundActivity again = Robolectric.setupActivity(BackgroundActivity.class);
    assertTrue(checked(again, R.id.radioButton4));
    assertEquals(View.VISIBLE, again.findViewById(R.id.layoutColor).getVisibility());

    // A stored type the screen does not know falls back to wallpaper, and that is stored.
    ControlCenterPrefs.setWallpaperType(app, "unknown");
    // No radio maps to the stored value, so setting up the screen must check the wallpaper choice
    // and also write "wallpaper" back, as the next assertion reads.
    assertTrue(checked(Robolectric.setupActivity(BackgroundActivity.class), R.id.radioButton1));
    assertEquals("wallpaper", ControlCenterPrefs.getTypeWallpaper(app));

    // The first instance is still alive at this point; its back button finishes it.
    screen.findViewById(R.id.btn_back).performClick();
    assertTrue(screen.isFinishing());
  }

  /**
   * Native graphics is needed so the bitmap is really compressed to PNG, decoded again by the
   * service and its pixels read back.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void galleryTapStartsOnePickAndStoresThePickedImage() throws Exception {
    // The intent must match what the screen sends, action and images URI, so the shadow package
    // manager resolves it to the fake gallery activity.
    Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    ResolveInfo gallery = new ResolveInfo();
    gallery.activityInfo = new ActivityInfo();
    gallery.activityInfo.packageName = "gallery";
    gallery.activityInfo.name = "gallery.Pick";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, gallery);
    BackgroundActivity screen = Robolectric.setupActivity(BackgroundActivity.class);

    screen.findViewById(R.id.radioButton3).performClick();
    // getNextStartedActivityForResult consumes the entry, so the later null shows that one tap
    // started exactly one pick.
    ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, started.intent.getAction());
    // The screen's request code is pinned here; changing it in the activity fails this test.
    assertEquals(123456433, started.requestCode);
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
    // The static flag must already be set by the tap, before any result arrives.
    assertTrue(ControlUtils.skipAppOpenAd);

    // A cancelled pick changes nothing; a picked image is stored with the type "gallery".
    shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    // A cancelled result with no data leaves the stored type at the install default.
    assertEquals("wallpaper", ControlCenterPrefs.getTypeWallpaper(app));
    // The picked file holds a 40x30 opaque image in a single colour, written as PNG so every pixel
    // survives the round trip exactly.
    File image = File.createTempFile("picked", ".png");
    Bitmap orange = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    orange.eraseColor(0xffff8800);
    try (FileOutputStream out = new FileOutputStream(image)) {
      orange.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Uri uri = Uri.parse("content://gallery/images/1");
    // The screen gets a file path for the returned URI from a query on its DATA column; this
    // cursor answers that query for this one URI with the temp file's path.
    RoboCursor cursor = new RoboCursor();
    cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
    cursor.setResults(new Object[][] {{image.getPath()}});
    shadowOf(app.getContentResolver()).setCursor(uri, cursor);
    shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
    // The path is read straight from the static preferences under "path_wallpaper".
    assertEquals(image.getPath(), ControlCenterPrefs.preferences.getString("path_wallpaper", null));
    assertEquals("gallery", ControlCenterPrefs.getTypeWallpaper(app));
    assertTrue(checked(Robolectric.setupActivity(BackgroundActivity.class), R.id.radioButton3));

    // The service, connected, shows the picked picture on the panel.
    Panel panel = new Panel().connect();
    // The service connected after the pick loads the gallery type and path; a width of 40 and the
    // exact colour at (5, 5) show the picked file itself was decoded.
    Bitmap shown = ((BitmapDrawable) FloatServiceCenterControl.backgroundImage.getDrawable()).getBitmap();
    assertEquals(40, shown.getWidth());
    assertEquals(0xffff8800, shown.getPixel(5, 5));
    // Destroyed inside the test since only this test connects the panel.
    panel.destroy();
  }
}
