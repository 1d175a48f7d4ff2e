package ad.player;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xxx.ads.AdWebView;

import org.json.JSONObject;

/**
 * Passes the page's link clicks to the banner's URL filter; with inlineLoad the page itself
 * follows links the filter does not take. Once loaded, the page gets the banner's params.
 */
public final class UrlWebViewClient extends WebViewClient {
    public AdWebView view;
    public Context context;
    public boolean inlineLoad;

    public UrlWebViewClient(AdWebView view, Context context, boolean inlineLoad) {
        this.view = view;
        this.context = context;
        this.inlineLoad = inlineLoad;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        UrlFilter filter = AdWebView.getCallback(view);
        if (filter != null) {
            if (filter.matchesBlockList(url)) return true;
            if (filter.matchesAllowList(url)) return true;
        }
        return !inlineLoad;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        JSONObject params = AdWebView.getParams(view);
        if (params != null) {
            webView.evaluateJavascript("window.adParams=" + params + ";", null);
        }
    }
}
