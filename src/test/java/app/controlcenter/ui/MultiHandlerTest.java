/*
 * Tests jobs that MultiHandler takes on according to its constructor: padding a bottom sheet for
 * window insets, reporting ad load and query errors, a toString helper, a version-keyed
 * availability check and parsing of ad size lists. Each test builds its own handler, with
 * Robolectric supplying the views, log and package manager.
 */
package app.controlcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;

import androidx.recyclerview.widget.m0_2;

import com.google.android.gms.internal.ads.i5_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import j4.f_2;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void insetsPadTheSheetFromItsStartingPaddingMirroredInRtl() {
        // Views honour RTL direction only when the app declares RTL support, so without this flag
        // the RTL pass would lay out as LTR.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(5, 30, 7, 48)).build();
        for (boolean rtl : new boolean[] {false, true}) {
            BottomSheetBehavior behavior = new BottomSheetBehavior();
            behavior.n = behavior.o = behavior.p = behavior.t = true;
            View sheet = new View(context);
            sheet.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
            sheet.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            d1.v1_2 given = new d1.v1_2(insets);

            // Starting padding is start 8, top 0, end 24, bottom 16; the call returns the very
            // insets object it was given.
            assertSame(given, new MultiHandler(new i3.i0_2(behavior, false), new m0_2(8, 0, 24, 16), -1).c(sheet, given));
            // LTR: left is 8 plus inset 5 = 13, right is 24 plus 7 = 31; RTL swaps start and end,
            // giving 24+5 = 29 and 8+7 = 15.
            assertEquals(rtl ? 29 : 13, sheet.getPaddingLeft());
            assertEquals(rtl ? 15 : 31, sheet.getPaddingRight());
            // Bottom is 16 plus the 48 inset; the 30 top inset goes to the top margin, not to
            // padding.
            assertEquals(64, sheet.getPaddingBottom());
            assertEquals(30, ((ViewGroup.MarginLayoutParams) sheet.getLayoutParams()).topMargin);
            assertEquals(30, behavior.v);
            assertEquals(48, behavior.u);
        }
    }

    @Test
    public void loadAndQueryInfoErrorsReportTheirMessages() {
        Object[] result = {"unset"};
        // On failure the callback gets null, and the log joins the URL and the error message with
        // a newline.
        new MultiHandler("https://example.test/ad", value -> result[0] = value).l(new i5_2("timeout"));
        assertNull(result[0]);
        String logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg;
        assertTrue(logged, logged.startsWith("Failed to load URL: https://example.test/ad\n") && logged.endsWith("timeout"));

        WebView webView = new WebView(context);
        // Web view errors go out as a window.postMessage script carrying the id and the message.
        new MultiHandler(new y4.a_2(webView), "paw7").reportErrorToWebView("no fill");
        assertEquals("window.postMessage({'paw_id': 'paw7', 'error': 'no fill'}, '*');", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void toStringHelperListsNamedValues() {
        MultiHandler helper = new MultiHandler(new StringBuilder());
        // Arguments run value then name; null prints as null, and the prefix is the wrapped
        // object's simple class name.
        helper.addQueryParam(1, "a");
        helper.addQueryParam(null, "b");
        assertEquals("StringBuilder{a=1, b=null}", helper.toString());
    }

    @Test
    public void availabilityAnswerIsCachedPerVersion() {
        MultiHandler check = new MultiHandler(new androidx.activity.result.d_2());
        // The supplier gives the version asked about: 100 answers 1 both before and after version
        // 200 is installed, while 150 answers 0.
        assertEquals(1, check.resolveCachedId(context, () -> 100));
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.applicationInfo = new ApplicationInfo();
        services.applicationInfo.packageName = services.packageName;
        services.setLongVersionCode(200);
        shadowOf(context.getPackageManager()).installPackage(services);
        assertEquals(1, check.resolveCachedId(context, () -> 100));
        assertEquals(0, check.resolveCachedId(context, () -> 150));
        // With services gone again, a lower version takes the cached 0 of a higher one.
        shadowOf(context.getPackageManager()).deletePackage(services.packageName);
        assertEquals(0, check.resolveCachedId(context, () -> 120));
    }

    @Test
    public void adSizesParseNamesAndDimensionsAndRefuseOthers() {
        // Entries are comma separated and trimmed; names map to shared constants, WxH to pixel
        // sizes, and FULL_WIDTH and AUTO_HEIGHT to -1 and -2, with spaces allowed around the x.
        f_2[] sizes = MultiHandler.parseAdSizes("BANNER, LARGE_BANNER,FULL_BANNER,LEADERBOARD,MEDIUM_RECTANGLE,"
                + "SMART_BANNER,WIDE_SKYSCRAPER,FLUID,ICON, 300x250, FULL_WIDTH x AUTO_HEIGHT");
        f_2[] named = {f_2.i_3, f_2.k, f_2.j, f_2.l, f_2.m, f_2.o, f_2.n, f_2.p, f_2.r};
        for (int i = 0; i < named.length; i++) {
            assertSame(named[i], sizes[i]);
        }
        assertEquals(300, sizes[9].width);
        assertEquals(250, sizes[9].height);
        assertEquals(-1, sizes[10].width);
        assertEquals(-2, sizes[10].height);
        // An unknown name, a width beyond int range and empty entries are all refused, with the
        // whole input repeated in the message.
        for (String bad : new String[] {"HUGE", "99999999999x50", ", ,"}) {
            try {
                MultiHandler.parseAdSizes(bad);
                fail(bad);
            } catch (IllegalArgumentException e) {
                assertEquals("Could not parse XML attribute \"adSize\": " + bad, e.getMessage());
            }
        }
    }
}
