/*
 * Shows a web page inside the app, with a bottom toolbar holding back, forward, refresh,
 * open-in-browser and close buttons. onCreate builds the whole layout in code, decodes the button
 * images from assets, and loads the URL passed in the launching intent's "URLADDRESS" extra. The
 * five buttons and the web view all send clicks to one onClick handler, which compares the clicked
 * view with the stored button fields to choose an action. Pause and resume are passed on to the
 * web view by reflection, and every touch goes to a tracker before normal dispatch.
 */
package com.quabevik.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xxx.ads.AdWebView;
import com.xxx.ads.RemoteImageView;

import app.download.AppUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tracking.ClickTracker;

import app.ads.BrowserChromeClient;
import app.ads.BrowserPageClient;
import app.ads.OpenUrlClickListener;

public class QuabevikBrowser extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	public AdWebView webView;
	public ProgressBar progressBar;
	public RemoteImageView goBackButton;
	public RemoteImageView goForwardButton;
	public RemoteImageView refreshButton;
	public RemoteImageView closeButton;
	public RemoteImageView browserButton;
	/**
	 * Fallback page for the browser button. onCreate overwrites it with the intent extra, so this
	 * literal is kept only if onCreate stops before that step.
	 */
	public String defaultUrl = "http://www.vendor.example/product/product.html";
	public LinearLayout toolbar;
	/**
	 * Set only when the browser button is tapped: the web view's current address, or defaultUrl
	 * when that address is null or empty.
	 */
	public String currentUrl = null;

	/**
	 * Looks up a public no-argument WebView method by name, such as "onPause", and calls it on
	 * webView. It does nothing while webView is null, which happens if onCreate failed before
	 * creating it. Lookup and call failures are logged or ignored rather than thrown, so a
	 * lifecycle callback never crashes here.
	 */
	public final void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				Log.i("No such method: " + name, e.toString());
			} catch (IllegalAccessException e) {
				Log.i("Illegal Access: " + name, e.toString());
			} catch (InvocationTargetException e) {
				Log.d("Invocation Target Exception: " + name, e.toString());
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Closes the stream in finally, so it is released even if decoding throws. An IOException from
	 * opening the asset propagates to the caller.
	 */
	private Bitmap decodeAsset(String name) throws IOException {
		InputStream in = getAssets().open(name);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			RelativeLayout layout = new RelativeLayout(this);
			layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			setContentView(layout);
			// ID for the toolbar, so the web view's ABOVE rule below can refer to it inside the
			// same RelativeLayout.
			final int id2 = 3;

			// Converts 5dp of padding and a 40dp button size to pixels for this device's density.
			int toolpadpx = AppUtil.dipToPx(this, 5);
			int toolbarpx = AppUtil.dipToPx(this, 40);
			toolbar = new LinearLayout(this);
			toolbar.setId(id2);
			LayoutParams wm2 = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			wm2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			toolbar.setLayoutParams(wm2);
			toolbar.setBackgroundColor(Color.rgb(170, 170, 170));
			layout.addView(toolbar);

			goBackButton = new RemoteImageView(this);
			goBackButton.setPadding(toolpadpx, toolpadpx, toolpadpx, toolpadpx);
			LinearLayout.LayoutParams lm1 = new LinearLayout.LayoutParams(
					toolbarpx, toolbarpx);
			// Each of the five buttons gets weight 1, so they share the toolbar width equally.
			lm1.weight = 1;
			goBackButton.setLayoutParams(lm1);

			goForwardButton = new RemoteImageView(this);
			goForwardButton.setPadding(toolpadpx, toolpadpx, toolpadpx,
					toolpadpx);
			LinearLayout.LayoutParams lm2 = new LinearLayout.LayoutParams(
					toolbarpx, toolbarpx);
			lm2.weight = 1;
			goForwardButton.setLayoutParams(lm2);

			refreshButton = new RemoteImageView(this);
			refreshButton
					.setPadding(toolpadpx, toolpadpx, toolpadpx, toolpadpx);
			LinearLayout.LayoutParams lm3 = new LinearLayout.LayoutParams(
					toolbarpx, toolbarpx);
			lm3.weight = 1;
			refreshButton.setLayoutParams(lm3);

			browserButton = new RemoteImageView(this);
			browserButton.setPadding(toolpadpx, toolpadpx, toolpadpx, toolpadpx);
			LinearLayout.LayoutParams lma = new LinearLayout.LayoutParams(
					toolbarpx, toolbarpx);
			lma.weight = 1;
			browserButton.setLayoutParams(lma);

			closeButton = new RemoteImageView(this);
			closeButton.setPadding(toolpadpx, toolpadpx, toolpadpx, toolpadpx);
			LinearLayout.LayoutParams lm4 = new LinearLayout.LayoutParams(
					toolbarpx, toolbarpx);
			lm4.weight = 1;
			closeButton.setLayoutParams(lm4);

			// Image loading has its own try, so a missing asset leaves the buttons without images,
			// but they are still added and given listeners below.
			try {
				goBackButton.setImageBitmap(decodeAsset("quabevik_goback1.png"));
				goForwardButton.setImageBitmap(decodeAsset("quabevik_forward1.png"));
				refreshButton.setStateBitmaps(
						decodeAsset("quabevik_refresh.png"),
						decodeAsset("quabevik_refresh1.png"));

				browserButton.setStateBitmaps(
						decodeAsset("quabevik_browser.png"),
						decodeAsset("quabevik_browser1.png"));

				closeButton.setStateBitmaps(decodeAsset("quabevik_close.png"),
						decodeAsset("quabevik_close1.png"));

			} catch (Exception e) {
				e.printStackTrace();
			}
			toolbar.addView(goBackButton);
			toolbar.addView(goForwardButton);
			toolbar.addView(refreshButton);
			toolbar.addView(browserButton);
			toolbar.addView(closeButton);

			goBackButton.setOnClickListener(this);
			goForwardButton.setOnClickListener(this);
			refreshButton.setOnClickListener(this);
			browserButton.setOnClickListener(this);
			closeButton.setOnClickListener(this);

			// The progress bar is added after the web view, so it is drawn on top of it, centred
			// in the layout.
			progressBar = new ProgressBar(this);
			LayoutParams lm = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lm.addRule(RelativeLayout.CENTER_IN_PARENT);
			progressBar.setLayoutParams(lm);

			webView = new AdWebView(this);
			LayoutParams wm1 = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// The web view fills the height but stops above the toolbar (id2).
			wm1.addRule(RelativeLayout.BELOW, 1);
			wm1.addRule(RelativeLayout.ABOVE, id2);
			webView.setLayoutParams(wm1);
			layout.addView(webView);
			layout.addView(progressBar);

			webView.setOnTouchListener(this);

			webView.setOnClickListener(this);
			webView.getSettings().setDomStorageEnabled(true);
			// Replaces the default with the URL the launcher passed under "URLADDRESS". setup
			// loads this value.
			defaultUrl = getIntent().getExtras().getString("URLADDRESS");
			webView.setup(this, defaultUrl, false);

			// The same chrome client instance goes both to setWebChromeClient and to VdsAgent.
			BrowserChromeClient chromeClient = new BrowserChromeClient(this);
			webView.setWebChromeClient(chromeClient);
			VdsAgent.setWebChromeClient(webView, chromeClient);
			webView.setWebViewClient(new BrowserPageClient(this));
		} catch (Exception e) {
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Going through invokeWebViewMethod keeps a null web view from throwing in this callback.
		invokeWebViewMethod("onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key first steps back through the web history. Only when no history is left does
		// it fall through to the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// With no history left, an empty URL is loaded into the web view before the activity's
		// default back behaviour runs.
		if (!webView.canGoBack()) {
			ClickTracker.trackLoadUrl(webView, "");
			VdsAgent.loadUrl(webView, "");
		}
		super.onBackPressed();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves touch handling inside the web view unchanged.
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Each touch reaches the tracker before normal dispatch, including touches that child
		// views later consume.
		ClickTracker.trackTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		ClickTracker.trackClick(v);
		VdsAgent.onClick(this, v);
		// Back and forward check history first, so a tap with nowhere to go does nothing.
		if (v == goBackButton) {
			if (webView.canGoBack()) {
				webView.goBack();
			}
		} else if (v == goForwardButton) {
			if (webView.canGoForward()) {
				webView.goForward();
			}
		} else if (v == refreshButton) {
			webView.reload();
			// Refresh reloads the page and makes the centred spinner visible.
			progressBar.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
		} else if (v == closeButton) {
			// Close loads an empty URL into the web view and then finishes the activity.
			ClickTracker.trackLoadUrl(webView, "");
			VdsAgent.loadUrl(webView, "");
			finish();
		} else if (v == browserButton) {
			// For example, if getUrl() returns null or "", currentUrl becomes defaultUrl. The
			// second check stops the dialog only when defaultUrl is also null. Otherwise a
			// two-button dialog is shown, with an OpenUrlClickListener that is given this
			// activity.
			currentUrl = webView.getUrl();
			if (currentUrl == null || currentUrl.length() == 0) {
				currentUrl = defaultUrl;
			}
			if (currentUrl != null) {
				AppUtil.showAlertDialog(this, new String[] { "确定", "取消" },
						null, "是否使用浏览器打开?", new OpenUrlClickListener(this), 0);
			}
		}
	}

}
