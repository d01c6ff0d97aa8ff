// Stand-in for an ads-SDK holder of the web view that receives query-info results.
package y4;

import android.webkit.WebView;

public class a_2 {
    public final WebView b;

    public a_2(WebView webView) {
        this.b = webView;
    }
}
