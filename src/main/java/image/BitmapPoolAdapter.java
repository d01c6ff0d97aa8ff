/*
 * Bundles several pass-through implementations into one class. Bitmaps are freshly created and
 * recycled on release, and conversion returns its input. The digest update, trim and clear do
 * nothing, and build returns the shared pass-through loader. Two unrelated helpers also live here:
 * updateCardElevation syncs a card drawable with its CardView flags and derives padding, and
 * buildRequest merges an AdRequestData with global request config into a BuiltAdRequest.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.jr;

import app.loader.ControlCenterPrefs;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;

import resource.Resource;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import adclient.AdClientRegistry;
import adclient.AdClientState;
import adclient.AdRequestData;
import adclient.BuiltAdRequest;
import adclient.GlobalRequestConfig;
import adclient.RatingComparator;

public class BitmapPoolAdapter implements
  KeyUpdater, pool.BitmapStore, LoaderFactory, execution.ContextKey, convert.ResourceConverter, adapters.Adapter {
  @Override
  public Bitmap obtain(int width, int height, Bitmap.Config config) {
    // No pooling: every call allocates a new bitmap.
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void release(Bitmap bitmap) {
    // Recycles at once instead of keeping the bitmap for reuse.
    bitmap.recycle();
  }

  @Override
  public void trim(int level) {}

  @Override
  public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {

  }

  @Override
  public Bitmap obtainDirty(int width, int height, Bitmap.Config config) {
    // Same as obtain, since no pool holds dirty bitmaps.
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public Resource convert(Resource transformed, Options options) {
    return transformed;
  }

  @Override
  public void clear() {}


  @Override
  public Loader build(LoaderRegistry registry) {
    return app.loader.PassThroughLoader.INSTANCE;
  }

  /**
   * Copies elevation, compat padding and corner overlap into the RoundedCardDrawable, then derives
   * padding from the drawable's values. Example without overlap prevention: elevation 4 gives
   * horizontal ceil(4) = 4 and vertical ceil(6) = 6.
   */
  public void updateCardElevation(androidx.appcompat.widget.c0_2 state, float max) {
    shape.RoundedCardDrawable card = (shape.RoundedCardDrawable) ((Drawable) state.l);
    boolean useCompatPadding = ((CardView) state.m).getUseCompatPadding();
    boolean preventCornerOverlap = ((CardView) state.m).getPreventCornerOverlap();
    float quantize;

    // Bounds are recomputed and the drawable redrawn only when one of the three values changed.
    if (max != card.elevation || card.useCompatPadding != useCompatPadding || card.preventCornerOverlap != preventCornerOverlap) {
      card.elevation = max;
      card.useCompatPadding = useCompatPadding;
      card.preventCornerOverlap = preventCornerOverlap;

      card.updateBounds(null);
      card.invalidateSelf();
    }

    // Without compat padding every side gets zero padding.
    if (!((CardView) state.m).getUseCompatPadding()) {
      state.D(0, 0, 0, 0);

      return;
    }
    // Here radius is read from the drawable's elevation and shadow from its radius field.
    shape.RoundedCardDrawable card1 = (shape.RoundedCardDrawable) ((Drawable) state.l);
    float radius = card1.elevation;
    float shadow = card1.radius;
    float maxRadius;
    // With overlap prevention, (1 - cornerFactor) times the drawable's radius is added on top of
    // the elevation.
    if (((CardView) state.m).getPreventCornerOverlap()) {
      maxRadius = (float) (((1.0 - shape.CardMetrics.cornerFactor) * shadow) + radius);
    } else {
      int offset = shape.CardMetrics.offset;
      maxRadius = radius;
    }
    int horizontalPadding = (int) Math.ceil(maxRadius);

    if (((CardView) state.m).getPreventCornerOverlap()) {
      quantize = (float) (((1.0 - shape.CardMetrics.cornerFactor) * shadow) + radius * 1.5f);
    } else {
      // Vertical padding uses 1.5 times the elevation, so elevation 4 gives 6 before rounding up.
      quantize = radius * 1.5f;
    }
    int verticalPadding = (int) Math.ceil(quantize);

    // The horizontal value goes first and third, the vertical value second and fourth.
    state.D(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
  }

  public static final ControlCenterPrefs cache = new ControlCenterPrefs(19);

  /**
   * Shared stateless instances; each one behaves identically.
   */
  public static final BitmapPoolAdapter instance = new BitmapPoolAdapter();
  public static final BitmapPoolAdapter secondaryInstance = new BitmapPoolAdapter();
  public static final BitmapPoolAdapter tertiaryInstance = new BitmapPoolAdapter();
  public static final BitmapPoolAdapter fallbackInstance = new BitmapPoolAdapter();
  public static final BitmapPoolAdapter nullInstance = new BitmapPoolAdapter();
  public static final BitmapPoolAdapter quaternaryInstance = new BitmapPoolAdapter();
  public static final BitmapPoolAdapter defaultInstance = new BitmapPoolAdapter();

  /**
   * Builds a BuiltAdRequest from the caller's request and AdClientState's request config. The
   * config supplies the test-device list, the child-directed tag, the under-age tag and the
   * content rating.
   */
  public static BuiltAdRequest buildRequest(Context context, AdRequestData adRequest) {
    Date birthday = adRequest.birthday;
    // -1 marks a missing birthday.
    long birthdayMillis = -1L;
    if (birthday != null) {
      birthdayMillis = birthday.getTime();
    }
    int gender = adRequest.gender;
    Set<String> keywords = adRequest.keywords;
    List<String> keywordList = null;
    // An empty keyword set becomes null, not an empty list.
    if (!keywords.isEmpty()) {
      keywordList = Collections.unmodifiableList(new ArrayList<String>(keywords));
    }

    GlobalRequestConfig requestConfig = AdClientState.get().requestConfig;
    jr adsUtil = AdClientRegistry.shared.adsUtil;
    String deviceId = jr.n(context);
    // The value from jr.n counts as a test device if it is listed in the request or in the global
    // config.
    boolean isTestAd = adRequest.testDevices.contains(deviceId);
    if (!isTestAd) {
      // getClass() throws NullPointerException here if the config is null.
      requestConfig.getClass();
      isTestAd = new ArrayList<String>(requestConfig.testDeviceIds).contains(deviceId);
    }
    String adMobKey = AdMobAdapter.class.getName();
    // Looked up by AdMobAdapter's class name; the result is null when no such bundle is present.
    Bundle extras = adRequest.extras.getBundle(adMobKey);

    String caller = null;
    Context appContext = context.getApplicationContext();

    if (appContext != null) {
      String packageName = appContext.getPackageName();
      StackTraceElement[] elements = Thread.currentThread().getStackTrace();
      StackTraceElement element = null;
      int index = 0;
      // Find the class that called loadAd on one of the ad classes
      while ((index + 1) < elements.length) {
        StackTraceElement ste = elements[index];
        String clazz = ste.getClassName();
        if ("loadAd".equalsIgnoreCase(ste.getMethodName())
            && (jr.c.equalsIgnoreCase(clazz)
            || jr.d.equalsIgnoreCase(clazz)
            || jr.e.equalsIgnoreCase(clazz)
            || jr.f.equalsIgnoreCase(clazz)
            || jr.g.equalsIgnoreCase(clazz)
            || jr.h.equalsIgnoreCase(clazz))) {
          // Stack traces list the newest frame first, so index + 1 is the frame that called
          // loadAd. The loop bound keeps that index in range.
          element = elements[index + 1];
          break;
        }
        index++;
      }
      if (element != null) {
        caller = element.getClassName();
      }

      if (packageName != null) {
        // Keep at most the first three parts of the package name
        StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
        StringBuilder out = new StringBuilder();
        if (tokenizer.hasMoreElements()) {
          out.append(tokenizer.nextToken());
          // Example: a.b.c.d is cut to a.b.c, and a.b stays as it is.
          for (int remaining = 2; remaining > 0 && tokenizer.hasMoreElements(); remaining--) {
            out.append(".");
            out.append(tokenizer.nextToken());
          }
          packageName = out.toString();
        }
        // A caller is reported only when it is found and lies outside the shortened package
        // prefix.
        if (caller == null || caller.contains(packageName)) {
          caller = null;
        }
      } else {
        caller = null;
      }
    }

    boolean searchEnabled = adRequest.searchEnabled;
    GlobalRequestConfig settings = AdClientState.get().requestConfig;
    int childDirectedTag = settings.tagForChildDirectedTreatment;
    // The child-directed tag is raised to at least the configured one.
    int tagForChildDirectedTreatment = Math.max(adRequest.tagForChildDirectedTreatment, childDirectedTag);
    // Tags below -1 are clamped to -1.
    int tagForUnderAgeOfConsent = Math.max(-1, settings.tagForUnderAgeOfConsent);
    // A null rating becomes an empty string, and the result is whichever of null and the rating
    // RatingComparator ranks higher.
    String[] ratings = new String[2];
    ratings[0] = null;
    String rating = settings.maxAdContentRating;
    if (rating == null) {
      rating = "";
    }
    ratings[1] = rating;
    String maxAdContentRating = Collections.max(Arrays.asList(ratings), RatingComparator.INSTANCE);
    // Copied into a new list, so later changes to the request's list do not reach the result.
    List<String> matchingAppInfoOnly = new ArrayList<String>(adRequest.matchingAppInfo);
    // Arguments are positional; the literal 8, false and nulls are passed unchanged for every
    // request.
    return new BuiltAdRequest(
        8,
        birthdayMillis,
        extras,
        gender,
        keywordList,
        isTestAd,
        tagForChildDirectedTreatment,
        false,
        null,
        null,
        null,
        null,
        adRequest.extras,
        adRequest.targeting,
        Collections.unmodifiableList(new ArrayList<String>(adRequest.categories)),
        adRequest.descriptor,
        caller,
        searchEnabled,
        null,
        tagForUnderAgeOfConsent,
        maxAdContentRating,
        matchingAppInfoOnly,
        adRequest.tag,
        null
    );
  }
}
