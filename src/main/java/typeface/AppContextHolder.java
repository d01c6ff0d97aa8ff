/*
 * The constructor only asks for the application context and keeps nothing.
 */
package typeface;

import android.content.Context;

public final class AppContextHolder {
  public AppContextHolder(Context context) {
    context.getApplicationContext();
  }
}
