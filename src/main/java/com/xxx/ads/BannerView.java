/*
 * Builds a banner ad from an AdModel. A zip URL yields one local HTML page; otherwise each
 * AdElement becomes a child view, such as a GIF, text, HTML5 layer, video, delayed-click image or
 * plain image, placed by absolute margins, with an optional hidden countdown container and an
 * ad-mark image on top. Each element child gets its element index as view id, so onClick can map a
 * tap back into items through handleItemClick. handleItemClick expands macros in the click and
 * tracking URLs, using the touch coordinates stored by onInterceptTouchEvent, and opens a player
 * or a browser. Child load events are forwarded to the BitmapCallback passed in, and VideoControl
 * calls go to the listener given by setListener.
 */
package com.xxx.ads;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.ViewUtils;

import model.ActionAd;
import model.AdConfig;
import model.AdElement;
import model.AdModel;
import model.Html5Ad;
import model.TextAd;

import com.quabevik.main.QuabevikBannerAd;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.download.AdCallback;
import app.download.AdFileStore;
import app.download.QuabevikLogger;
import app.download.AppUtil;
import app.download.Downloader;
import app.download.TrackSender;

import ad.player.BitmapCallback;
import ad.player.ClickTask;
import ad.player.ExpandClickListener;
import ad.player.HostCallback;
import ad.player.RemoveViewRunnable;
import ad.player.ResultMatchListener;
import ad.player.SizeAnimationListener;
import ad.player.UrlFilter;
import ad.player.VideoControl;
import ad.player.VisibilityHandler;
import ad.player.WebViewReadyCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import tracking.ClickTracker;

import app.ads.AdStateListener;
import app.ads.DeviceIdHelper;

@SuppressLint("ViewConstructor")
public final class BannerView extends FrameLayout implements View.OnClickListener, AdCallback, HostCallback, BitmapCallback, VideoControl {

	/**
	 * Slot id, used as the first segment of every cache path built in this class and passed to
	 * each child that loads remote content.
	 */
	public String slotId;

	public Context context;

	public AdModel adModel;

	/**
	 * Model elements, indexed by the view ids given to children. This stays null when the model
	 * takes the zip HTML path.
	 */
	public ArrayList items;

	/**
	 * Receives onBitmapLoaded from loading children; text, HTML and result callbacks pass null as
	 * the bitmap.
	 */
	public BitmapCallback adListener;

	public int defaultIndex = -1;

	/**
	 * Raw screen coordinates of the latest touch event seen by onInterceptTouchEvent, substituted
	 * for DOWN_X and DOWN_Y.
	 */
	public float downX, downY;

	/**
	 * Set only for an ActionAd element with a positive delay; if several exist, the last one
	 * replaces the others. onAttachedToWindow sends it message 0.
	 */
	public Handler timeoutHandler;

	/**
	 * Gate checked by onClick before any element lookup; changed through setFilter.
	 */
	public boolean clickable = true;

	/**
	 * Checked against expanded click URLs; an allow-listed URL is not opened in the browser here.
	 */
	public UrlFilter filter;

	/**
	 * Becomes true once a video element view is added.
	 */
	public boolean hasInteractive = false;

	/**
	 * Last ActionAd element built; its clickUrl and imageName are overwritten with the URL and
	 * cache name chosen for the current variant.
	 */
	public ActionAd imageItem;

	public VideoControl listener;

	/**
	 * Views registered by setPositionView: position 2 fills bottomView and position 1 fills
	 * topView.
	 */
	public View bottomView;

	public View topView;

	/**
	 * Ad-mark image; swapViews raises it above other children.
	 */
	public RemoteImageView iconView;

	/**
	 * Copy of the model's adMarkGravity, recorded when the ad mark is built.
	 */
	public int position;

	/**
	 * Builds the whole child tree at once. Any exception is printed, and the view keeps whatever
	 * children were added before the failure.
	 */
	public BannerView(Context context, AdModel model, String slotId, BitmapCallback listener) {
		super(context);
		System.currentTimeMillis();

		this.slotId = slotId;
		this.context = context;

		this.adModel = model;
		this.adListener = listener;
		setBackgroundColor(model.getBackgroundColor());
		try {
			if (null != model) {
				// HTML 广告逻辑
				String url = model.getZipUrl();
				// Only a URL ending in .zip or .ZIP takes the HTML path; other case mixes such as
				// .Zip fall through to the element loop.
				if (null != url && url.length() > 0 && (url.endsWith(".zip") || url.endsWith(".ZIP"))) {
					// Relative path of the unpacked page, slotId/dirName/index.html, checked under
					// the store directory.
					String dirPath = slotId + File.separator + model.getDirName() + File.separator + "index.html";
					File sdFile = new File(AdFileStore.getInstance().getDir(), dirPath);
					// 判断Html广告是否存在
					if (sdFile.exists()) {
						addHtmlView(dirPath);
					} else {
						// When the page is not on disk, the zip is downloaded and
						// ResultMatchListener gets this view and the same relative path.
						Downloader downloader = new Downloader();
						downloader.downloadFile(url, slotId, model.getDirName());

						downloader.setListener(new ResultMatchListener(this, slotId, dirPath));
					}
					// The zip path skips elements, countdown and ad mark, and leaves items null.
					return;
				}

				items = model.getElements();

				int elementLength = items.size();

				int index = 0;
				for (Iterator iterator = items.iterator(); iterator.hasNext(); index++) {
					AdElement adElement = (AdElement) iterator.next();

					int heightValue;
					int topValue;
					int widthValue;
					int leftValue;
					String urlValue;
					String cacheName;
					int mode;
					// A positive Wifi height selects the two-variant fields and mode 1;
					// hasRemaining() picks the Wifi set when true and the Mobile set otherwise.
					// Without it the plain fields and mode 0 are used.
					if (adElement.getWifiHeight() > 0) {
						if (DeviceIdHelper.hasRemaining()) {
							leftValue = adElement.getWifiX();
							topValue = adElement.getWifiY();
							widthValue = adElement.getWifiWidth();
							heightValue = adElement.getWifiHeight();
							urlValue = adElement.getWifiUrl();
							cacheName = adElement.getWifiName();
						} else {
							leftValue = adElement.getMobileX();
							topValue = adElement.getMobileY();
							widthValue = adElement.getMobileWidth();
							heightValue = adElement.getMobileHeight();
							urlValue = adElement.getMobileUrl();
							cacheName = adElement.getMobileName();
						}
						mode = 1;
					} else {
						mode = 0;
						leftValue = adElement.getX();
						topValue = adElement.getY();
						widthValue = adElement.getWidth();
						heightValue = adElement.getHeight();
						urlValue = adElement.getUrl();
						cacheName = adElement.getName();
					}

					// A lone element narrower than the model is centred. For example, model width
					// 320, element width 300 and x 0 give a left margin of (320-300)/2+0 = 10. A
					// wider or equal element keeps its x.
					if (elementLength == 1) {
						if (model.getWidth() - widthValue > 0) {
							leftValue = (model.getWidth() - widthValue) / 2 + leftValue;
						}
					}

					// The GIF branch is chosen by the URL extension alone, before the element's
					// item is looked at.
					if ((urlValue != null) && (urlValue.endsWith(".gif") || urlValue.endsWith(".GIF"))) {
						// GIF 广告逻辑
						GifView gifView = new GifView(context, slotId, urlValue, cacheName, mode == 1);
						gifView.width = widthValue;
						gifView.height = heightValue;
						gifView.setOnClickListener(this);
						// The element index becomes the view id so onClick can find the element
						// again.
						gifView.setId(index);
						gifView.listener = this;

						// 设置布局信息
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthValue, heightValue, Gravity.TOP | Gravity.LEFT);
						params.leftMargin = leftValue;
						params.topMargin = topValue;

						// The rounded wrapper carries the layout position and corner radius; the
						// GIF view sits inside it.
						RoundedRelativeLayout layout = new RoundedRelativeLayout(context, adElement.cornerRadius);
						layout.setLayoutParams(params);
						layout.addView(gifView);
						addView(layout);
					} else {
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthValue, heightValue, Gravity.TOP | Gravity.LEFT);
						params.leftMargin = leftValue;
						params.topMargin = topValue;
						if (null != adElement.getItem()) {
							if (adElement.getItem() instanceof TextAd) {
								TextAdView textAdView = new TextAdView(context, (TextAd) adElement.getItem());
								textAdView.setOnClickListener(this);
								textAdView.setLayoutParams(params);
								textAdView.setId(index);
								addView(textAdView);

								// Text needs no download, so the load is reported at once.
								if (this.adListener != null) {
									onBitmapLoaded(null);
								}
							} else if (adElement.getItem() instanceof Html5Ad) {
								Html5Ad html5Ad = (Html5Ad) adElement.getItem();
								// indexPathStr is the page to load; dirPathStr is only tested for
								// existence to choose between fetchOrDownload and downloadFile.
								String indexPathStr = slotId + File.separator + html5Ad.dirName + File.separator + "index.html";
								String dirPathStr = slotId + File.separator + html5Ad.dirName + File.separator;
								File sdIndexFile = new File(AdFileStore.getInstance().getDir(), dirPathStr);

								// The layout is not added here; WebViewReadyCallback receives it
								// together with the index and page path.
								RelativeLayout relativeLayout = new RelativeLayout(this.context);
								relativeLayout.setLayoutParams(params);
								relativeLayout.setTag("html5");

								Downloader downloader = new Downloader();
								if (sdIndexFile.exists()) {
									downloader.fetchOrDownload(html5Ad.url, slotId, html5Ad.dirName);
								} else {
									downloader.downloadFile(html5Ad.url, slotId, html5Ad.dirName);
								}
								downloader.setListener(new WebViewReadyCallback(this, adElement, index, html5Ad, indexPathStr, relativeLayout, slotId));
							} else if (adElement.getItem() instanceof AdConfig) {
								// The video view is built only if its file is cached, the network
								// type is 1 or 5, or forceShow is 1; otherwise nothing is added
								// for this element.
								int networkStatus = AppUtil.getNetworkType2(context);

								if (AdFileStore.getInstance().fileExists(slotId, ((AdConfig) adElement.getItem()).fileName) || networkStatus == 1 || networkStatus == 5
										|| ((AdConfig) adElement.getItem()).forceShow == 1) { // 已经缓存就显示
									AdConfig viewConfig = (AdConfig) adElement.getItem();
									// An adMode of 2 is resolved with the same network test and
									// written back into the element's config object.
									if (viewConfig.adMode == 2) {
										if (networkStatus == 1 || networkStatus == 5) {
											viewConfig.adMode = 1; // 自动播放
										} else {
											viewConfig.adMode = 0; // 手动播放
										}
									}
									// Tracking URLs and position are copied into the config before
									// the video view is built from it.
									viewConfig.trackUrls = model.trackUrls;
									viewConfig.position = adElement.position;
									hasInteractive = true;
									AdVideoView adVideoView = new AdVideoView(this.context, slotId, viewConfig, this, params);
									adVideoView.setOnClickListener(this);
									adVideoView.setLayoutParams(params);
									addView(adVideoView);
									setPositionView(viewConfig.position, adVideoView);
									adVideoView.setId(index);
								}
							} else if (adElement.getItem() instanceof ActionAd) {
								// The ActionAd instance is changed in place, so the element's item
								// carries the chosen URL and cache name afterwards.
								imageItem = (ActionAd) adElement.getItem();
								imageItem.clickUrl = urlValue;
								imageItem.imageName = cacheName;
								final RemoteImageView imageView = new RemoteImageView(context, slotId);
								imageView.setLayoutParams(params);
								imageView.setScaleType(ImageView.ScaleType.FIT_XY);
								imageView.loadImageUrl(urlValue, cacheName);
								imageView.bringToFront();

								// With a positive delay, the click task is handed to a
								// VisibilityHandler, which onAttachedToWindow starts.
								ClickTask postRunnable = new ClickTask(this, imageView);
								if (imageItem.delay > 0) { // 如果需要延迟点击
									timeoutHandler = new VisibilityHandler(this, postRunnable, imageView);
								}

								// Image taps go to ExpandClickListener instead of this view's
								// onClick.
								imageView.setOnClickListener(new ExpandClickListener(this, imageView));
								imageView.setId(index);
								addView(imageView);

								// Once this view holds two or more children, a RemoveViewRunnable
								// is posted to run 100 ms later.
								if (getChildCount() >= 2) {
									postDelayed(new RemoveViewRunnable(this), 100);
								}
							}
						} else {
							RemoteImageView imageView = new RemoteImageView(context, slotId);
							imageView.setMode(adElement.scaleType);
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
							// hideFlag 1 skips loading and leaves the image invisible, but the
							// view still takes clicks and keeps its place.
							if (adElement.hideFlag != 1) {
								imageView.loadImageUrl(urlValue, cacheName);
							} else {
								imageView.setVisibility(View.INVISIBLE);
							}
							imageView.setOnClickListener(this);
							// Load completion of the image reaches onBitmapLoaded and is forwarded
							// to adListener.
							imageView.setLoadListener(this);
							imageView.setId(index);
							RoundedRelativeLayout pv = new RoundedRelativeLayout(context, adElement.cornerRadius);
							pv.setLayoutParams(params);
							pv.addView(imageView, new android.widget.RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
							addView(pv);
							setPositionView(adElement.position, pv);
						}
					}
				}

				// The ad mark margin defaults to this value unless adMarkConfig overrides it.
				int margin = AppUtil.dipToPx(context, model.adMarkVOffset);
				// The countdown container is only built when countdown is 1, and it stays
				// invisible until showSkipCountdown is called.
				if (model.countdown == 1) {
					AdConfig config = ViewUtils.parseAdConfig(model.countdownInfo, model.getViewType(), model.position, margin);
					this.skipView = new BannerContainer(this.context, config);
					// A fixed id of 9999, which differs from the element index ids in any model
					// with fewer than 10000 elements.
					this.skipView.setId(9999);
					LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT, config.gravity);
					ViewUtils.applyLayoutParams(context, config, layoutParams);
					int padding = AppUtil.dipToPx(context, 2.0F);
					this.skipView.setPadding(padding, padding, padding, padding);
					this.skipView.setVisibility(View.INVISIBLE);
					// The instrumentation hook is told of each visibility change made here.
					VdsAgent.onSetViewVisibility(this.skipView, View.INVISIBLE);
					addView(this.skipView, layoutParams);
				}

				// The ad mark is added last, after all elements and the countdown.
				if (!TextUtils.isEmpty(model.adMarkUrl)) {
					// 展示广告标识
					this.iconView = new RemoteImageView(context, slotId);

					int defaultW = AppUtil.dipToPx(context, 35f);
					int defaultH = AppUtil.dipToPx(context, 21f);
					int defaultLandScape = 0;
					int defaultMargin = margin;

					// These adMarkConfig fields feed the ad mark: endIndex sets the vertical margin
					// and startIndex the horizontal margin, each used when 0 or more. pageCount
					// and pageIndex set width and height, and only when both are positive.
					if (null != model.adMarkConfig) {
						// For example, endIndex -1 keeps the model margin while endIndex 0 gives a
						// zero vertical margin; pageCount 40 with pageIndex 0 keeps the 35 by 21
						// dp defaults.
						defaultMargin = model.adMarkConfig.endIndex >= 0 ? AppUtil.dipToPx(context, model.adMarkConfig.endIndex) : margin;
						defaultLandScape = model.adMarkConfig.startIndex >= 0 ? AppUtil.dipToPx(context, model.adMarkConfig.startIndex)
								: defaultLandScape;
						defaultW = model.adMarkConfig.pageCount > 0 && model.adMarkConfig.pageIndex > 0 ? AppUtil.dipToPx(context, model.adMarkConfig.pageCount)
								: defaultW;
						defaultH = model.adMarkConfig.pageCount > 0 && model.adMarkConfig.pageIndex > 0 ? AppUtil.dipToPx(context, model.adMarkConfig.pageIndex)
								: defaultH;
					}
					// 根据广告标识宽高、左上右下设置
					LayoutParams params = new LayoutParams(defaultW, defaultH);

					this.position = model.adMarkGravity;
					// Gravity 2 and any value not listed, such as 7, place the mark bottom-left;
					// defaultLandScape is the horizontal margin on whichever side the mark sits.
					switch (model.adMarkGravity) {
					case 0:
						// 左上角
						this.iconView.setScaleType(ImageView.ScaleType.FIT_START);
						params.topMargin = defaultMargin;
						params.leftMargin = defaultLandScape;
						params.gravity = Gravity.TOP | Gravity.LEFT;
						break;
					case 1:
						// 右上角
						this.iconView.setScaleType(ImageView.ScaleType.FIT_START);
						params.topMargin = defaultMargin;
						params.rightMargin = defaultLandScape;
						params.gravity = Gravity.TOP | Gravity.RIGHT;
						break;
					case 2:
					default:
						// 左下角
						this.iconView.setScaleType(ImageView.ScaleType.FIT_END);
						params.bottomMargin = defaultMargin;
						params.leftMargin = defaultLandScape;
						params.gravity = Gravity.BOTTOM | Gravity.LEFT;
						break;
					case 3:
						// 右下角
						this.iconView.setScaleType(ImageView.ScaleType.FIT_END);
						params.bottomMargin = defaultMargin;
						params.rightMargin = defaultLandScape;
						params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
						break;
					}

					this.iconView.setLayoutParams(params);
					this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);// 适配XY的填充
					// The cache name is the decimal string of the URL's hashCode, so the same URL
					// reuses one cache entry.
					this.iconView.loadImageUrl(model.adMarkUrl, String.valueOf(model.adMarkUrl.hashCode()));
					addView(this.iconView);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BannerContainer skipView;

	/**
	 * Style 0 with a positive countdown overwrites the config with the built-in texts, colour and
	 * size. A positive height sets the top margin, and the alignment is always set. Returns null
	 * when the model had countdown other than 1.
	 */
	public final BannerContainer showSkipCountdown(int countdown, int adSkipMode, int height) {
		if (this.skipView != null) {
			if (countdown > 0 && this.skipView.config.style == 0) {
				this.skipView.config.countdownText = "广告剩余##S##秒";
				this.skipView.config.countdownTextWithSkip = "广告剩余##S##秒 跳过>";
				this.skipView.config.skipText = "跳过>";
				this.skipView.config.backgroundColor = "#4e000000";
				this.skipView.config.width = 140;
				this.skipView.config.height = 25;
				this.skipView.config.textSize = 16;
			}
			if (height > 0) {
				this.skipView.config.marginTop = height;
			}
			this.skipView.config.alignment = adSkipMode;
			this.skipView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(this.skipView, View.VISIBLE);
			// The container is raised above the element views each time it is shown.
			this.skipView.bringToFront();
			this.skipView.refresh();
		}
		return this.skipView;
	}

	/**
	 * Sends a load notice with a null bitmap to adListener; nothing happens when none was given.
	 */
	@Override
	public final void refresh() {
		if (adListener != null) {
			onBitmapLoaded(null);
		}

	}

	/**
	 * Loads the unpacked page as a file URL under the store's base path in an opaque web view
	 * filling this banner, then reports a load with a null bitmap.
	 */
	public final AdWebView addHtmlView(String localHtmlPath) {
		AdWebView webView = new AdWebView(context);
		String htmlPath = "file:///" + AdFileStore.getInstance().getBasePath() + File.separator + localHtmlPath;
		webView.setup(this.context, htmlPath, false);
		addView(webView);
		if (this.adListener != null) {
			onBitmapLoaded(null);
		}
		return webView;
	}

	public static AdWebView showHtmlView(BannerView bannerView, String localHtmlPath) {
		return bannerView.addHtmlView(localHtmlPath);
	}

	/**
	 * Resizes the banner's grandparent. The target size goes into its layout params at once, and a
	 * 0-to-100 animator drives SizeAnimationListener with the start and target sizes over duration
	 * ms. transitionType 2, 3 and 4 pick accelerate-decelerate, accelerate and decelerate; any
	 * other value is linear. The banner must be attached two levels deep.
	 */
	public static void animateSize(BannerView bannerView, final int targetWidth, final int targetHeight, final int duration, final int transitionType,
			Animator.AnimatorListener listener) {
		ViewGroup container = (ViewGroup) bannerView.getParent().getParent();
		final int initH = container.getHeight();
		final int initW = container.getWidth();
		container.getLayoutParams().height = targetHeight;
		container.getLayoutParams().width = targetWidth;
		ValueAnimator animator = ValueAnimator.ofInt(0, 100);
		animator.addUpdateListener(new SizeAnimationListener(bannerView, container, initH, targetHeight, initW, targetWidth));
		animator.addListener(listener);
		TimeInterpolator interpolator;
		switch (transitionType) {
		case 2:
			interpolator = new AccelerateDecelerateInterpolator();
			break;
		case 3:
			interpolator = new AccelerateInterpolator();
			break;
		case 4:
			interpolator = new DecelerateInterpolator();
			break;
		default:
			interpolator = new LinearInterpolator();
		}
		animator.setInterpolator(interpolator);
		animator.setDuration(duration);
		animator.setTarget(container);
		animator.start();
	}

	/**
	 * Position 1 records the view as top and 2 as bottom; other values record nothing, and a later
	 * view with the same position replaces the earlier one.
	 */
	public final void setPositionView(int position, View view) {
		switch (position) {
		case 1:
			topView = view;
			break;
		case 2:
			bottomView = view;
			break;
		default:
			break;
		}
	}

	public static void assignPositionView(BannerView bannerView, int position, View view) {
		bannerView.setPositionView(position, view);
	}

	public final void setListener(VideoControl listener) {
		this.listener = listener;
	}

	/**
	 * Each VideoControl call is passed on to listener and does nothing until setListener supplies
	 * one.
	 */
	@Override
	public final void onResume() {
		if (listener != null)
			listener.onResume();
	}

	@Override
	public final void onStart() {
		if (listener != null)
			listener.onStart();
	}

	@Override
	public final void play() {
		if (listener != null)
			listener.play();
	}

	@Override
	public final void pause() {
		if (listener != null)
			listener.pause();
	}

	@Override
	public final void reset() {
		if (listener != null)
			listener.reset();
	}

	@Override
	public final void release() {
		if (listener != null)
			listener.release();
	}

	@Override
	public final void onViewAction(View view) {
		if (listener != null)
			listener.onViewAction(view);
	}

	/**
	 * Swaps currentView for targetView only when both are non-null, adding targetView last. It
	 * then raises the container and ad mark so they stay on top. Exceptions are ignored.
	 */
	public static void swapViews(BannerView parentView, View targetView, View currentView, View container) {
		try {
			if (currentView != null && targetView != null) {
				parentView.removeView(currentView);
				parentView.addView(targetView);
			}

			container.bringToFront();
			if (parentView.iconView != null) {
				parentView.iconView.bringToFront();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the given layout with a full-size web view for the page at indexPath, using html5Ad's
	 * transparency. With showButton and a non-empty click URL, a transparent full-size button with
	 * the same id is stacked on top to route taps to this banner, and the web view gets neither
	 * params nor filter.
	 */
	public static void setupHtml5Layer(BannerView bannerView, AdElement adElement, int index, Html5Ad html5Ad, String indexPath, RelativeLayout parent) {
		boolean transparent = html5Ad.transparent;
		AdWebView webView = new AdWebView(bannerView.context);
		String htmlPath = "file:///" + AdFileStore.getInstance().getBasePath() + File.separator + indexPath;
		webView.setup(bannerView.context, htmlPath, transparent);

		webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		webView.setOnClickListener(bannerView);
		webView.setId(index);
		parent.addView(webView);

		if (adElement.showButton && adElement.getClickUrl() != null && adElement.getClickUrl().length() > 0) {
			Button button = new Button(bannerView.context);
			button.setBackgroundColor(Color.TRANSPARENT);
			button.setId(index);
			button.setOnClickListener(bannerView);
			button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			parent.addView(button);
			return;
		}
		webView.setParams(html5Ad.params);
		webView.setCallback(bannerView.filter);
	}

	/**
	 * Every click is first reported to the tracker and the instrumentation hook; only when
	 * clickable is true is the view id mapped to an element. Exceptions such as an id outside
	 * items are ignored.
	 */
	@Override
	@Instrumented
	public final void onClick(View view) {
		ClickTracker.trackClick(view);
		VdsAgent.onClick(this, view);
		try {
			if (clickable) {
				handleItemClick(view.getId());
			}
		} catch (Exception e) {
		}
	}

	public final void setFilter(UrlFilter urlFilter, boolean clickable) {
		filter = urlFilter;
		this.clickable = clickable;
	}

	/**
	 * Called for touch events on their way to children, so the stored coordinates follow the
	 * latest such event; interception itself is left to the default.
	 */
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {

		// 获取屏幕坐标
		downX = event.getRawX();
		downY = event.getRawY();

		return super.onInterceptTouchEvent(event);
	}

	/**
	 * Expands macros in the element's click URL, then opens the video player when the item is an
	 * AdConfig with playMode 1, or when adType is 1. Otherwise it opens the browser unless the
	 * filter allow-lists the URL. Tracking URLs are sent even without a click URL. Returns the
	 * expanded URL, or the raw value when it is null or empty.
	 */
	public final String handleItemClick(int index) {
		AdElement adElement = (AdElement) items.get(index);

		String clickUrl = adElement.getClickUrl();

		boolean isWhiteUrl = false;
		if (clickUrl != null && clickUrl.length() > 0) {
			clickUrl = replaceMacros(clickUrl);
			if (filter != null) {
				isWhiteUrl = filter.matchesAllowList(clickUrl);
			}

			if ((adElement.getItem() instanceof AdConfig && adModel.playMode == 1) || adElement.getAdType() == 1) {
				QuabevikBannerAd.openVideoPlayer(context, slotId, clickUrl, ((AdConfig) adElement.getItem()).fileName, adElement.getVideoPosition(), getChildValue());
			} else if (!isWhiteUrl) {
				QuabevikBannerAd.openBrowser(context, clickUrl);
			}
		}

		String[] trackUrs = adElement.trackUrls;

		if (trackUrs != null && trackUrs.length > 0) {

			// Track URLs are copied before substitution, so each click sends its own values.
			String[] sendUrls = adElement.trackUrls.clone();
			// Empty entries are sent unchanged; the others get the same macro expansion as the
			// click URL.
			for (int i = 0; i < sendUrls.length; i++) {
				String trackUrlItem = sendUrls[i];
				if (!TextUtils.isEmpty(trackUrlItem)) {
					sendUrls[i] = replaceMacros(trackUrlItem);
				}
			}
			TrackSender.getInstance().addTrackArray(sendUrls);
		}

		return clickUrl;
	}

	/**
	 * Returns the position of the last AdVideoView among direct children, or 0 when there is none.
	 */
	public final int getChildValue() {
		int value = 0;
		for (int i = 0; i < this.getChildCount(); i++) {
			View view = this.getChildAt(i);
			if (view instanceof AdVideoView) {
				value = ((AdVideoView) view).getPosition();
			}
		}
		return value;
	}

	public static ActionAd getAdItem(BannerView bannerView) {
		return bannerView.imageItem;
	}

	/**
	 * For a 640 by 100 view touched at 12.7, 40.2, SLOT_X, SLOT_Y, DOWN_X and DOWN_Y become 640,
	 * 100, 12 and 40, since intValue truncates. Every occurrence is replaced. The AppUtil macro
	 * passes run afterwards, and only when adModel is set.
	 */
	public final String replaceMacros(String url) {
		String result = url.replace("SLOT_X", String.valueOf(this.getWidth())).replace("SLOT_Y", String.valueOf(this.getHeight())).replace("DOWN_X", String.valueOf(Float.valueOf(downX).intValue())).replace("DOWN_Y", String.valueOf(Float.valueOf(downY).intValue()));

		if (adModel != null) {
			result = AppUtil.replaceMacros(result, getContext(), adModel.adSlotIndex, adModel.getSlotType(), adModel.noReplaceMacros);
			result = AppUtil.replaceHashedMacros(result, getContext(), adModel.getSlotType(), adModel.noReplaceMacros);
		}

		return result;
	}

	/**
	 * Starts the delayed-click handler, if any, on each attach, and logs the attach time through
	 * the error log.
	 */
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (timeoutHandler != null) {
			timeoutHandler.sendEmptyMessage(0);
		}

		QuabevikLogger.logError("onAttachedToWindow", "" + System.currentTimeMillis());
	}

	public final AdModel getAdModel() {
		return adModel;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		if (adListener != null) {
			adListener.onBitmapLoaded(bitmap);
		}
	}

	public static View getBottomView(BannerView bannerView) {
		return bannerView.bottomView;
	}

	public static View getTopView(BannerView bannerView) {
		return bannerView.topView;
	}

	/**
	 * Drops the handler reference so later attaches send nothing, and returns null.
	 */
	public static Handler clearTimeoutHandler(BannerView bannerView, Handler handler) {
		bannerView.timeoutHandler = null;
		return null;
	}

	public static Handler getTimeoutHandler(BannerView bannerView) {
		return bannerView.timeoutHandler;
	}

	public static RemoteImageView getIconView(BannerView bannerView) {
		return bannerView.iconView;
	}

	/**
	 * Treats the text view as tapped, running the same tracking and element lookup as a real
	 * click.
	 */
	@Override
	public final void onHostReady(TextAdView view) {
		onClick(view);
	}

	@Override
	public final void onResult(Object target) {
		if (adListener != null) {
			onBitmapLoaded(null);
		}
	}

	/**
	 * Returns the first AdVideoView among direct children as an AdStateListener, or null;
	 * getChildValue reads the last one instead.
	 */
	public final AdStateListener findInnerView() {
		for (int i = 0; i < this.getChildCount(); i++) {
			View view = this.getChildAt(i);
			if (view instanceof AdVideoView) {
				return (AdStateListener) view;
			}
		}
		return null;
	}

	public static void showView(BannerView bannerView, int position, View view) {
		assignPositionView(bannerView, position, view);
	}
}
