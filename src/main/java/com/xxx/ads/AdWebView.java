/*
 * Loads ad pages in a WebView and resolves redirecting links. `setup` configures the settings and
 * the two clients. URLs containing "&u=" go to a `UrlResolveTask` on a new thread; all others load
 * at once after being reported to `ClickTracker`. `resolveUrl` sends GET requests with automatic
 * redirects off and recurses on each 302 `Location` until another reply or an error, then returns
 * the URL reached. Helpers in ad.player receive this view and reach its state through the public
 * fields and the static accessors.
 */
package com.xxx.ads;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.download.QuabevikLogger;
import app.download.AppUtil;

import app.ads.DeviceIdHelper;

import tracking.ClickTracker;

import ad.player.DialogWebChromeClient;
import ad.player.UrlFilter;
import ad.player.UrlLoadHandler;
import ad.player.UrlResolveTask;
import ad.player.UrlWebViewClient;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class AdWebView extends WebView {
    // 回调
    public UrlFilter callback;
    public Context context;
    public WebViewClient client;
    public JSONObject params;
    /**
     * Holds a `UrlLoadHandler` bound to this view, created in the constructor.
     */
    public Handler handler;

    public AdWebView(Context context) {
        super(context);
        Handler handler = new Handler();
        this.handler = new UrlLoadHandler(this);
    }

    /**
     * Static bridge so helpers holding only the view can run `resolveUrl`; it blocks on network
     * I/O, so it must run off the main thread.
     */
    public static String resolveUrlFor(AdWebView view, String url) {
        return view.resolveUrl(url);
    }

    public static JSONObject getParams(AdWebView view) {
        return view.params;
    }

    public static UrlFilter getCallback(AdWebView view) {
        return view.callback;
    }

    // 跟随302跳转，返回最终地址
    public final String resolveUrl(String url) {
        // Kept as the result for every case that follows no redirect: any exception, or a reply
        // that is not a 302 with a non-empty `Location`.
        String location = url;
        try {
            URL nsUrl = new URL(url);
            String scheme = nsUrl.getProtocol();
            String lowScheme = scheme.toLowerCase();
            // Both branches configure the connection the same way and differ only in the cast; a
            // scheme such as ftp fails the `HttpURLConnection` cast and lands in the catch.
            if (lowScheme.equals("https")) {
                HttpsURLConnection connection = (HttpsURLConnection) nsUrl.openConnection();
                // Both the connect phase and each read are bounded, at 10 s.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.setDefaultUseCaches(false);
                // With redirects off, the 302 and its `Location` header surface here instead of
                // being followed inside the connection.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestProperty("Referer", "http://www.vendor.example");
                // Reading the status code is what actually sends the request.
                int responseCode = connection.getResponseCode();
                String header = connection.getHeaderField("Location");
                // Only the status and headers are used, so the connection is dropped without
                // reading the body.
                connection.disconnect();
                // Only 302 is followed; 301, 303, 307 or any other code ends the chain at the
                // current URL.
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // A relative Location is resolved against the current URL.
                    if (header != null && header.length() > 0) {
                        // For example, `Location` "/next" on a request to "/ad/click" continues at
                        // "/next" on the same host and scheme; each hop adds one recursion level.
                        return resolveUrl(new URL(nsUrl, header).toString());
                    }
                }
            } else {
                HttpURLConnection connection = (HttpURLConnection) nsUrl.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.setDefaultUseCaches(false);
                connection.setInstanceFollowRedirects(false);
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestProperty("Referer", "http://www.vendor.example");
                int responseCode = connection.getResponseCode();
                String header = connection.getHeaderField("Location");
                connection.disconnect();
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    if (header != null && header.length() > 0) {
                        return resolveUrl(new URL(nsUrl, header).toString());
                    }
                }
            }
        } catch (Exception | StackOverflowError e) {
            e.printStackTrace();
        }

        return location;
    }

    /**
     * Clears child views, history and cache (including disk files), then destroys the view, which
     * must not be used afterwards. Exceptions are swallowed, so teardown never throws.
     */
    public final void destroyWebView() {
        try {
            this.removeAllViews();
            clearHistory();
            clearCache(true);
            this.destroy();
        } catch (Exception e) {
        }
    }

    /**
     * 初始化webview
     */
    public final void setup(Context context, String url, boolean inlineLoad) {
        this.context = context;
        this.requestFocus();
        this.requestFocusFromTouch();

        WebSettings settings = getSettings();
        // The `AppUtil` user agent replaces the WebView default only when `DeviceIdHelper` reports
        // no support.
        if (!DeviceIdHelper.isSupported()) {
            settings.setUserAgentString(AppUtil.getUserAgent());
        }
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //设置支持javascript脚本
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // File URLs may be loaded, but scripts in them cannot read other file URLs.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setAppCacheEnabled(true);

        // 支持DOM缓存
        settings.setDomStorageEnabled(true);
        // 允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Overridden by the false set further down, so media may play without a tap.
        settings.setMediaPlaybackRequiresUserGesture(true);
        // 打开plugin
        settings.setPluginState(WebSettings.PluginState.ON);
        String cachePath = context.getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cachePath);

        settings.setLoadWithOverviewMode(true);
        // 8 MiB cap for the app cache stored in the cache directory set above.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        // 允许https页面加载http图片、媒体等混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        QuabevikLogger.logInfo("WebView", url);
        // Links carrying "&u=" are handed to `UrlResolveTask` on a new thread, because resolution
        // does network I/O that cannot run here.
        if (url.contains("&u=")) {
            Thread thread = new Thread(new UrlResolveTask(this, url));
            thread.start();
        } else {
            ClickTracker.onLoadUrl(this, url);
            // The page is loaded through `VdsAgent.loadUrl` with this view, not by calling
            // `loadUrl` on the view directly.
            VdsAgent.loadUrl(this, url);
        }


        // Colour 0 is fully transparent, so the host layout shows through until the page paints.
        this.setBackgroundColor(0);
        // remove scroll bar
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        final  DialogWebChromeClient webChromeClient = new DialogWebChromeClient();
        this.setWebChromeClient(webChromeClient);
        // The same chrome client instance is also registered with `VdsAgent`.
        VdsAgent.setWebChromeClient(this, webChromeClient);
        settings.setDomStorageEnabled(true);
        // The client is kept in the `client` field too, and `inlineLoad` is handed to it.
        this.setWebViewClient(this.client = new UrlWebViewClient(this, context, inlineLoad));
    }

    public final void setCallback(UrlFilter callback) {
        this.callback = callback;
    }

    public final void setParams(JSONObject params) {
        this.params = params;
    }
}
