/*
 * Wraps one WebView, fixed by the constructor, and forwards page loads and script runs to it.
 */
package web.core;

import android.webkit.WebView;

import java.util.Map;

public class WebViewHolder {
    private final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url, Map<String, String> headers) {
        // A null header map selects the one-argument loadUrl, so callers need not build an empty
        // map.
        if (headers == null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
    }

    public void evaluateJavascript(String script) {
        // No callback is passed, so whatever the script returns is discarded.
        webView.evaluateJavascript(script, null);
    }
}
