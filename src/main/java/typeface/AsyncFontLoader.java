/*
 * Construction builds a scope from the shared FontExceptionHandler, the empty context and a new
 * TaskHandle. Neither the resolver argument nor the scope is stored.
 */
package typeface;

import com.google.android.gms.internal.ads.kj1;

import tasks.TaskHandle;

public final class AsyncFontLoader {

  public static final FontExceptionHandler exceptionHandler = new FontExceptionHandler();

  public AsyncFontLoader(FontResolverFactory asyncTypefaceCache) {
    execution.EmptyContext dispatcher = execution.EmptyContext.INSTANCE;
    kj1.checkNotNullParameter(asyncTypefaceCache, "asyncTypefaceCache");
    scope.ScopeFactory.createScope(com.bumptech.glide.c_2.plus(exceptionHandler, dispatcher).plus(new TaskHandle(null)));
  }
}
