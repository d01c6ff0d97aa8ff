/*
 * An exception handler that passes BitmapPoolAdapter.instance to its base element. It does nothing
 * with any exception it receives.
 */
package typeface;

import execution.BaseContextElement;
import execution.ExecutionContext;

import tasks.ExceptionHandler;

public final class FontExceptionHandler extends BaseContextElement implements ExceptionHandler {

  public FontExceptionHandler() {
    super(image.BitmapPoolAdapter.instance);
  }

  @Override
  public final void handleException(ExecutionContext context, Throwable exception) {}
}
