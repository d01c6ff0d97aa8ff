/*
 * A FontResolver whose constructors create objects but keep none of them. The no-argument one
 * builds a CacheTable, a CacheIndex and fm(9). The context one makes an AsyncFontLoader from
 * FontDefaults and an IndexedCallback holding this instance. The scope and int constructors do
 * nothing.
 */
package typeface;

import androidx.appcompat.widget.c0_2;

import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.kj1;

import tasks.TaskScope;

public final class FontResolverFactory implements FontResolver {
  public FontResolverFactory(TaskScope scope) {}

  public FontResolverFactory() {
    new fontcache.CacheTable();
    new fontcache.CacheIndex();
    new fm(9);
  }

  public FontResolverFactory(int i) {}

  public FontResolverFactory(AppContextHolder context, FontWeightInterceptor fontWeightInterceptor) {
    c0_2 typefaceRequestCache = FontDefaults.typefaceRequestCache;
    new AsyncFontLoader(FontDefaults.typefaceResolver);
    kj1.checkNotNullParameter(typefaceRequestCache, "typefaceRequestCache");
    new callbacks.IndexedCallback(3, this);
  }
}
