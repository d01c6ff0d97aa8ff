/*
 * One class that serves many unrelated callback roles, chosen by the constructor that built it.
 * tag records the role, and payload and target hold the role's two pieces of state, whose types
 * differ from role to role. Each method casts payload and target to the types its own role
 * expects, so calling a method on an instance built for another role throws ClassCastException.
 * Roles include posting an error to a WebView page, applying window insets to a bottom sheet's
 * view, forwarding grid drops, dismissing a dialog, caching a result per version, logging a failed
 * URL load and building a name=value description string.
 */
package app.controlcenter.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.tw;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

import d1.t1_2;
import d1.v1_2;

import p7.ControlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiHandler implements f4.i_2, g5_2, v4.b_2, v4.d_2, w5.c_2, f6.h_2, d1.t_2, DynamicGridView.OnDropListener {
   /**
    * Role selector; only toString reads it: 1 returns the stored description, 13 the built
    * name=value list, and any other value the default Object text.
    */
   public final int tag;
   /**
    * Untyped so that one field can hold a String, Dialog, SparseIntArray, List or map, depending
    * on the role.
    */
   public Object payload;
   public Object target;

   /**
    * Role 4 starts with an empty ConcurrentHashMap as payload and an AtomicInteger at zero as
    * target.
    */
   public MultiHandler() {
      this.tag = 4;
      this.payload = new ConcurrentHashMap();
      this.target = new AtomicInteger(0);
   }

   /**
    * Role 9: logs the error, then posts a message with the stored id and the error to the page in
    * the held WebView; payload must be the id String and target the holder.
    */
   public void reportErrorToWebView(String error) {
      s4.c0_2.j("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(error)));
      // %1$s takes the id from payload and %2$s the error, in that order.
      String script = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", (String)this.payload, error);
      ((y4.a_2)this.target).b.evaluateJavascript(script, null);
   }

   /**
    * Builds role 5 with two fresh fm objects: the one made with null becomes target, the other
    * payload.
    */
   public static MultiHandler createDefault() {
      return new MultiHandler(new fm(null), new fm());
   }

   /**
    * Inset listener: adds the view's saved initial padding in target to the current insets, and
    * optionally sets margins, as flags on the bottom sheet behaviour reached through the listener
    * in payload decide.
    */
   @Override
   public v1_2 c(View view, v1_2 insets) {
      i3.i0_2 listener = (i3.i0_2)this.payload;
      androidx.recyclerview.widget.m0_2 initialPadding = (androidx.recyclerview.widget.m0_2)this.target;
      // Only start, end and bottom of the saved padding are used; the top padding stays as the
      // view has it now.
      int start = initialPadding.a;
      int end = initialPadding.c;
      int bottom = initialPadding.d;
      t1_2 impl = insets.a;
      w0.c_2 barInsets = impl.f(7);
      w0.c_2 gestureInsets = impl.f(32);
      BottomSheetBehavior behavior = (BottomSheetBehavior)listener.l;
      // Written before any flag check, so the behaviour gets the top of barInsets on every insets
      // pass.
      behavior.v = barInsets.b;
      boolean isRtl = com.bumptech.glide.c_2.isRtl(view);
      int paddingBottom = view.getPaddingBottom();
      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      boolean adjustBottom = behavior.n;
      if(adjustBottom) {
         // Stores the insets' a() value on the behaviour and adds the saved bottom padding; e.g.
         // a() of 48 plus a saved bottom of 16 gives padding 64.
         paddingBottom = (behavior.u = insets.a()) + bottom;
      }

      boolean adjustLeft = behavior.o;
      int insetLeft = barInsets.a;
      if(adjustLeft) {
         // In RTL the left edge is the logical end, so the saved end padding is used there; e.g.
         // RTL, end 8 and insetLeft 24 give 32.
         paddingLeft = (isRtl ? end : start) + insetLeft;
      }

      int insetRight = barInsets.c;
      if(behavior.p) {
         // Mirror of the left case: in RTL the right edge takes the saved start padding.
         paddingRight = (isRtl ? start : end) + insetRight;
      }

      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
      boolean layoutChanged;
      // A margin changes only when its flag is set and the value differs, and setLayoutParams runs
      // only if at least one changed, so an unchanged pass requests no new layout.
      if(behavior.r && layoutParams.leftMargin != insetLeft) {
         layoutParams.leftMargin = insetLeft;
         layoutChanged = true;
      } else {
         layoutChanged = false;
      }

      if(behavior.s && layoutParams.rightMargin != insetRight) {
         layoutParams.rightMargin = insetRight;
         layoutChanged = true;
      }

      int insetTop = barInsets.b;
      if(behavior.t && layoutParams.topMargin != insetTop) {
         layoutChanged = true;
         layoutParams.topMargin = insetTop;
      }

      if(layoutChanged) {
         view.setLayoutParams(layoutParams);
      }

      // Top padding is passed through unchanged.
      view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
      boolean useGestureInsets = listener.k;
      if(useGestureInsets) {
         behavior.l = gestureInsets.d;
      }

      // behavior.L() runs only when the bottom inset or the gesture value was written on this
      // pass.
      if(adjustBottom || useGestureInsets) {
         behavior.L();
      }

      // The same insets object is returned, so they are not consumed and still reach child views.
      return insets;
   }

   /**
    * Role 0: the grid's drop goes on to the screen in target, which saves the new order.
    */
   @Override
   public void onTilesReordered() {
      ((DynamicGridView.OnDropListener)this.target).onTilesReordered();
   }

   /**
    * Role 12: calls h() on the holder's m first, then dismisses the dialog only if it is still
    * showing, so a repeated call does not dismiss again.
    */
   public void dismissDialog() {
      androidx.appcompat.widget.k_2 holder = (androidx.appcompat.widget.k_2)this.target;
      ((f5.k_2)holder.m).h();
      if(((Dialog)this.payload).isShowing()) {
         ((Dialog)this.payload).dismiss();
      }

   }

   /**
    * Role 14: caches one result per client version h(). On a miss, a cached 0 at any higher
    * version gives 0 without asking target; otherwise target.c computes it. Either answer is then
    * stored. E.g. cache {20:0} and version 15 give 0; cache {10:0} and version 15 call c.
    */
   public int resolveCachedId(Context context, g5.i_2 client) {
      ControlUtils.checkNotNull(context);
      ControlUtils.checkNotNull(client);
      int version = client.h();
      SparseIntArray cache = (SparseIntArray)this.payload;
      // -1 marks a miss, so a -1 returned by c is stored but never counts as a hit, and c runs
      // again on each later call for that version.
      int result = cache.get(version, -1);
      if(result == -1) {
         result = -1;
         for(int index = 0; index < cache.size(); ++index) {
            int key = cache.keyAt(index);
            if(key > version && cache.get(key) == 0) {
               result = 0;
               break;
            }
         }

         if(result == -1) {
            result = ((d5.f_2)this.target).c(context, version);
         }

         cache.put(version, result);
      }

      return result;
   }

   /**
    * Role 3: logs the URL held in payload together with the error, then hands null to the callback
    * in target.
    */
   @Override
   public void l(i5_2 error) {
      s4.c0_2.j("Failed to load URL: " + (String)this.payload + "\n" + error.toString());
      ((s4.t_2)this.target).a(null);
   }

   /**
    * Removes the object in payload from collection b of the tw in target; the task argument is not
    * read.
    */
   @Override
   public void m(w5.n_2 task) {
      ((tw)this.target).b.remove((w5.g_2)this.payload);
   }

   @Override
   public String toString() {
      switch(this.tag) {
      case 1:
         return (String)this.payload;
      case 13:
         // Formats as ClassName{a, b}, with commas only between entries; e.g. entries x=1 and y=2
         // on a target of class Foo give Foo{x=1, y=2}.
         StringBuilder builder = new StringBuilder(100);
         builder.append(this.target.getClass().getSimpleName());
         builder.append('{');
         int size = ((List)this.payload).size();

         for(int index = 0; index < size; ++index) {
            String entry = (String)((List)this.payload).get(index);
            builder.append(entry);
            if(index < size - 1) {
               builder.append(", ");
            }
         }

         builder.append('}');
         return builder.toString();
      default:
         return super.toString();
      }
   }

   /**
    * Takes target first; the (payload, target, tag) overload below differs only in argument order,
    * so the caller must pass arguments in the order the chosen overload expects.
    */
   public MultiHandler(Object target, int tag, Object payload) {
      this.tag = tag;
      this.target = target;
      this.payload = payload;
   }

   public MultiHandler(Object payload, Object target, int tag) {
      this.tag = tag;
      this.payload = payload;
      this.target = target;
   }

   /**
    * Role 3, used by l(): payload is the URL to log and target is the callback that receives null
    * on failure.
    */
   public MultiHandler(String url, s4.t_2 callback) {
      this.tag = 3;
      this.payload = url;
      this.target = callback;
   }

   /**
    * Role 12, used by dismissDialog.
    */
   public MultiHandler(androidx.appcompat.widget.k_2 holder, AlertDialog dialog) {
      this.tag = 12;
      this.target = holder;
      this.payload = dialog;
   }

   /**
    * Role 14, used by resolveCachedId: an empty cache, with d5.e_2.d as the resolver for misses.
    */
   public MultiHandler(androidx.activity.result.d_2 registry) {
      d5.e_2 availability = d5.e_2.d;
      this.tag = 14;
      this.payload = new SparseIntArray();
      this.target = availability;
   }

   /**
    * Role 1: reads source.c() once, at construction, as the toString text; if c() throws
    * RemoteException the error is logged and toString then returns null.
    */
   public MultiHandler(q4.h1_2 source) {
      this.tag = 1;
      this.target = source;
      String description;
      try {
         // keeps the RemoteException catch legal when c() does not declare it
         if(false) {
            throw (RemoteException)null;
         }
         description = source.c();
      } catch (RemoteException e) {
         s4.c0_2.h("", e);
         description = null;
      }

      this.payload = description;
   }

   /**
    * Role 5: target and payload are both fm objects.
    */
   public MultiHandler(fm target, fm payload) {
      this.tag = 5;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Role 9, used by reportErrorToWebView.
    */
   public MultiHandler(y4.a_2 webViewHolder, String pawId) {
      this.tag = 9;
      this.target = webViewHolder;
      this.payload = pawId;
   }

   /**
    * Role 13: target must be non-null, as toString prints its class name; addQueryParam fills the
    * list.
    */
   public MultiHandler(Object target) {
      this.tag = 13;
      ControlUtils.checkNotNull(target);
      this.target = target;
      this.payload = new ArrayList();
   }

   /**
    * Appends name=value with value passed through String.valueOf, so null becomes "null"; e.g. (5,
    * "id") adds id=5. The builder is sized exactly for the name, '=' and the value.
    */
   public void addQueryParam(Object value, String name) {
      List params = (List)this.payload;
      String text = String.valueOf(value);
      int length = text.length();
      StringBuilder builder = new StringBuilder(name.length() + 1 + length);
      builder.append(name);
      builder.append("=");
      builder.append(text);
      params.add(builder.toString());
   }

   /**
    * Parses a comma-separated list, with spaces allowed around commas, into one size per entry in
    * input order; e.g. "320x50, BANNER" gives a 320 by 50 size and then the BANNER constant. An
    * entry that is neither WxH nor a known name throws IllegalArgumentException naming that entry.
    */
   public static j4.f_2[] parseAdSizes(String value) {
      String[] parts = value.split("\\s*,\\s*");
      j4.f_2[] sizes = new j4.f_2[parts.length];

      for(int index = 0; index < parts.length; ++index) {
         String part = parts[index].trim();
         // FULL_WIDTH maps to width -1 and AUTO_HEIGHT to height -2; e.g. "FULL_WIDTH x 250" gives
         // (-1, 250).
         if(part.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
            String[] dimensions = part.split("[xX]");
            dimensions[0] = dimensions[0].trim();
            dimensions[1] = dimensions[1].trim();

            int width;
            int height;
            try {
               if("FULL_WIDTH".equals(dimensions[0])) {
                  width = -1;
               } else {
                  width = Integer.parseInt(dimensions[0]);
               }

               if("AUTO_HEIGHT".equals(dimensions[1])) {
                  height = -2;
               } else {
                  height = Integer.parseInt(dimensions[1]);
               }
            } catch (NumberFormatException e) {
               StringBuilder message = new StringBuilder("Could not parse XML attribute \"adSize\": ");
               message.append(part);
               throw new IllegalArgumentException(message.toString());
            }

            sizes[index] = new j4.f_2(width, height);
         } else if("BANNER".equals(part)) {
            sizes[index] = j4.f_2.i_3;
         } else if("LARGE_BANNER".equals(part)) {
            sizes[index] = j4.f_2.k;
         } else if("FULL_BANNER".equals(part)) {
            sizes[index] = j4.f_2.j;
         } else if("LEADERBOARD".equals(part)) {
            sizes[index] = j4.f_2.l;
         } else if("MEDIUM_RECTANGLE".equals(part)) {
            sizes[index] = j4.f_2.m;
         } else if("SMART_BANNER".equals(part)) {
            sizes[index] = j4.f_2.o;
         } else if("WIDE_SKYSCRAPER".equals(part)) {
            sizes[index] = j4.f_2.n;
         } else if("FLUID".equals(part)) {
            sizes[index] = j4.f_2.p;
         } else {
            // ICON is the last name accepted; any other text throws.
            if(!"ICON".equals(part)) {
               StringBuilder message = new StringBuilder("Could not parse XML attribute \"adSize\": ");
               message.append(part);
               throw new IllegalArgumentException(message.toString());
            }

            sizes[index] = j4.f_2.r;
         }
      }

      // Input made only of separators, e.g. ",", splits into no parts, so the loop is skipped and
      // this throws naming the whole value.
      if(parts.length == 0) {
         StringBuilder message = new StringBuilder("Could not parse XML attribute \"adSize\": ");
         message.append(value);
         throw new IllegalArgumentException(message.toString());
      } else {
         return sizes;
      }
   }
}
