// Stand-in for the Mobile Ads SDK's signal webview (library code, not the app's).
package signals;

public class SignalWebView {
}
