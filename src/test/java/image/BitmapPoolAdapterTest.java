/*
 * Tests three separate jobs of BitmapPoolAdapter under Robolectric. It hands out and recycles
 * bitmaps, and it works out a card's shadow padding from elevation, corner radius and the card's
 * padding flags. It also builds an ad request from the app's request data.
 */
package image;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.cardview.widget.CardView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.jr;

import java.util.Arrays;
import java.util.Date;

import adclient.AdRequestData;
import adclient.BuiltAdRequest;
import shape.RoundedCardDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapPoolAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void poolCreatesAndRecycles() {
        Bitmap bitmap = BitmapPoolAdapter.instance.obtain(4, 3, Bitmap.Config.ARGB_8888);
        assertEquals(4, bitmap.getWidth());
        BitmapPoolAdapter.instance.release(bitmap);
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void cardPaddingFollowsCompatPaddingAndCornerOverlap() {
        CardView card = new CardView(context);
        c0_2 state = new c0_2(0);
        state.m = card;
        state.l = new RoundedCardDrawable(Color.WHITE, 8f);
        // The padding starts at 1 on each side, so the first assertion shows that turning compat
        // padding off resets it to zero rather than leaving it.
        state.shadowPadding.set(1, 1, 1, 1);
        card.setUseCompatPadding(false);
        BitmapPoolAdapter.instance.updateCardElevation(state, 2.5f);
        assertEquals(new Rect(0, 0, 0, 0), state.shadowPadding);

        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        BitmapPoolAdapter.instance.updateCardElevation(state, 2.5f);
        // The expected values fit a horizontal padding equal to the elevation and a vertical one
        // of 1.5 times it, each rounded up: 2.5 gives 3, and 3.75 gives 4.
        assertEquals(new Rect(3, 4, 3, 4), state.shadowPadding);

        // Corner overlap adds (1 - cos 45°) * radius = 2.34 to each side.
        card.setPreventCornerOverlap(true);
        BitmapPoolAdapter.instance.updateCardElevation(state, 2.5f);
        // Adding 2.34 gives 4.84, which rounds up to 5, and 6.09, which rounds up to 7.
        assertEquals(new Rect(5, 7, 5, 7), state.shadowPadding);
    }

    @Test
    public void adRequestCarriesBirthdayKeywordsAndTestDevice() {
        AdRequestData plain = new AdRequestData();
        // An empty request comes back with birthday -1 instead of null, and with null keywords
        // instead of an empty list.
        BuiltAdRequest built = BitmapPoolAdapter.buildRequest(context, plain);
        assertEquals(-1L, built.birthday);
        assertNull(built.keywords);
        assertFalse(built.testDevice);
        assertNull(built.caller);

        AdRequestData full = new AdRequestData();
        full.birthday = new Date(1000L);
        full.keywords.add("music");
        // testDevice is expected to become true once the test-device set holds the value jr.n
        // returns for this context.
        full.testDevices.add(jr.n(context));
        Bundle adMob = new Bundle();
        // The AdMob bundle is nested in extras under the adapter's class name, and the built
        // request must return that same Bundle instance.
        full.extras.putBundle(AdMobAdapter.class.getName(), adMob);
        built = BitmapPoolAdapter.buildRequest(context, full);
        assertEquals(1000L, built.birthday);
        assertEquals(Arrays.asList("music"), built.keywords);
        assertTrue(built.testDevice);
        assertSame(adMob, built.adMobExtras);
    }
}
