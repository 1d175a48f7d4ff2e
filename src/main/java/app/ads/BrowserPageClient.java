package app.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.download.AppUtil;
import com.quabevik.main.QuabevikBrowser;
import com.growingio.android.sdk.autoburry.VdsAgent;

// WebViewClient for the in-app browser.
// Forwards URL loads to the web view's external client and manages the progress bar
// and navigation button states.
public final class BrowserPageClient extends WebViewClient {

    public QuabevikBrowser browser;

    public BrowserPageClient(QuabevikBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            browser.progressBar.setVisibility(View.GONE);
            // Each setVisibility call is mirrored to VdsAgent.onSetViewVisibility with the same
            // value, so keep the two calls paired.
            VdsAgent.onSetViewVisibility(browser.progressBar, View.GONE);
            // With no back history only the "1" image is set. Otherwise both images are set as
            // state bitmaps. The forward button follows the same rule.
            if (!browser.webView.canGoBack()) {
                browser.goBackButton.setImageBitmap(
                        AppUtil.decodeAssetBitmap(browser, "quabevik_goback1.png"));
            } else {
                browser.goBackButton.setStateBitmaps(
                        AppUtil.decodeAssetBitmap(browser, "quabevik_goback.png"),
                        AppUtil.decodeAssetBitmap(browser, "quabevik_goback1.png"));
            }
            if (!browser.webView.canGoForward()) {
                browser.goForwardButton.setImageBitmap(
                        AppUtil.decodeAssetBitmap(browser, "quabevik_forward1.png"));
            } else {
                browser.goForwardButton.setStateBitmaps(
                        AppUtil.decodeAssetBitmap(browser, "quabevik_forward.png"),
                        AppUtil.decodeAssetBitmap(browser, "quabevik_forward1.png"));
            }
        } catch (Exception e) {
            // silently ignore button state update failures
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The external client is only notified and its result is ignored: it loads nothing
        // itself, so the WebView loads the URL here.
        WebViewClient customClient = browser.webView.client;
        if (customClient != null) {
            customClient.shouldOverrideUrlLoading(view, url);
        }
        // The progress bar shown here is hidden again in onPageFinished.
        browser.progressBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(browser.progressBar, View.VISIBLE);
        return false;
    }
}
