// Stand-in for the Mobile Ads SDK's cookie signal task (library code, not the app's).
package webview;

import android.content.Context;
import android.webkit.WebView;

public class CookieSignalTask {
    public final Context context;
    public final WebView webView;

    public CookieSignalTask(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
