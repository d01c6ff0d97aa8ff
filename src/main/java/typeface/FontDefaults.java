/*
 * Two shared statics, both read by FontResolverFactory's context constructor.
 */
package typeface;

import androidx.appcompat.widget.c0_2;

public abstract class FontDefaults {
  public static final FontResolverFactory typefaceResolver = new FontResolverFactory();
  public static final c0_2 typefaceRequestCache = new c0_2(6);

}
