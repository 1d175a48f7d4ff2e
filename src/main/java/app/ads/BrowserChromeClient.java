/*
 * Follows page-load progress for a QuabevikBrowser web view and hides the browser's progress bar
 * once loading reaches 100. The tracking hooks are called around each update.
 */
package app.ads;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quabevik.main.QuabevikBrowser;
import com.growingio.android.sdk.autoburry.VdsAgent;
import tracking.ClickTracker;

// browser chrome client
public final class BrowserChromeClient extends WebChromeClient {

    public QuabevikBrowser browser;
    
    public BrowserChromeClient(QuabevikBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ClickTracker.trackProgressChanged(this, view, newProgress);
        VdsAgent.onProgressChangedStart(view, newProgress);
        // Only the final value 100 hides the bar; nothing here shows it again.
        if (newProgress == 100) {
            View progressView = this.browser.progressBar;
            progressView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressView, View.GONE);
        }
        VdsAgent.onProgressChangedEnd(view, newProgress);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Console messages get only the default WebChromeClient handling.
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
    
}
