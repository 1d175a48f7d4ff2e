package ad.player;

import android.os.Message;

import com.xxx.ads.AdWebView;

/**
 * Follows a URL's redirects off the main thread, then has the web view load the final address.
 */
public final class UrlResolveTask implements Runnable {
    public AdWebView view;
    public String url;

    public UrlResolveTask(AdWebView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        String resolved = AdWebView.resolveUrlFor(view, url);
        Message message = view.handler.obtainMessage();
        message.obj = resolved;
        message.sendToTarget();
    }
}
