/*
 * Inflates every layout listed in R.layout, found by reflection, against the app theme. It also
 * checks that a set of drawables resolve to BitmapDrawable and decode to a bitmap of nonzero
 * width.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the code inflates links and inflates; the drawables the code decodes are bitmaps. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * Wrapping the application in AppTheme gives the layouts the theme attributes they refer to when
   * inflated.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  @Test
  public void everyLayoutInflates() throws Exception {
    FrameLayout parent = new FrameLayout(context);
    for (Field f : R.layout.class.getFields()) {
      // Passing the parent with attachToRoot false gives each root its layout params without
      // adding it; the field name labels any failure.
      assertNotNull(f.getName(), LayoutInflater.from(context).inflate(f.getInt(null), parent, false));
    }
  }

  @Test
  public void decodedDrawablesAreBitmaps() {
    int[] ids = {R.drawable.bg_defalut, R.drawable.bg1, R.drawable.bg5, R.drawable.pin_100_charge,
        R.drawable.icenter_brightness, R.drawable.icenter_sound, R.drawable.record_new_2_red};
    for (int id : ids) {
      assertTrue(context.getDrawable(id) instanceof BitmapDrawable);
      // decodeResource returns null when it cannot decode, which would make the width check throw.
      Bitmap b = BitmapFactory.decodeResource(context.getResources(), id);
      assertTrue(b.getWidth() > 0);
    }
  }
}
