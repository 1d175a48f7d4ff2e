/*
 * Requests, lays out, preloads and shows banner ads for one cid inside a ViewFlipper. The
 * constructor runs initView, which records screen size and the ad size, then either posts message
 * -101 to loadHandler or starts a DomainFetcher on it. The parsed result comes back through
 * onAdReceived, which runs processAdBox and then loadBanners. processAdBox scales element frames,
 * then either hands a rotating box to a BannerRotator or builds one full BannerView with an
 * optional countdown overlay. reportImpression gates impression logging on visibility and
 * switchState, and destroy and clearState tear everything down. Static fields such as
 * lastMiaozhenTime, domainPlaceholder and the ResolutionValues sizes are shared by every instance.
 */
package com.quabevik.main;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import model.AdConfig;
import model.AdConstants;
import model.AdElement;
import model.AdLayer;
import model.AdModel;
import model.Html5Ad;

import ad.loader.AdEventListener;
import ad.loader.AdLayoutLoader;
import ad.loader.DomainFetcher;
import ad.loader.FetchTask;

import ad.player.BitmapCallback;
import ad.player.VideoControl;

import app.ads.AdLoadHandler;
import app.ads.AdMessageHandler;
import app.ads.AdStateListener;
import app.ads.BannerRotator;
import app.ads.QuabevikListener;
import app.ads.BannerClickListener;
import app.ads.BannerMessageHandler;
import app.ads.BannerRefreshHandler;
import app.ads.BannerReleaseHandler;
import app.ads.AdPrepareRelay;
import app.ads.BitmapLoadCallback;
import app.ads.CacheCleanTask;
import app.ads.BannerClickListener2;
import app.ads.CountdownTask;
import app.ads.DeviceIdHelper;
import app.ads.EmptyMessageHandler;
import app.ads.H5Listener;
import app.ads.LifecycleListener;
import app.ads.LogUploadTask;
import app.ads.RefreshTimerTask;
import app.ads.ResultCodeProvider;
import app.ads.SizeChangeListener;
import app.ads.ViewClearTask;
import app.ads.ViewReadyRetry;

import app.download.AdCallback;
import app.download.AdFileStore;
import app.download.QuabevikLogger;
import app.download.AppUtil;
import app.download.DownloadQueue;
import app.download.DownloadTask;
import app.download.NativeLogListener;
import app.download.ResolutionValues;
import app.download.TrackSender;

import app.ui.ViewUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xxx.ads.AdVideoView;
import com.xxx.ads.AdWebView;
import com.xxx.ads.BannerView;
import com.xxx.ads.BannerContainer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each loaded BannerView is a child of this flipper, and methods such as closeAd, getExtInfo and
 * clearState cast getCurrentView() to BannerView. The many static one-field helpers below read or
 * set a single field of the instance they are given.
 */
public class QuabevikBannerAd extends ViewFlipper implements AdEventListener, VideoControl, BitmapCallback {

    public static int retryCount;
    public static int loadCount;
    public static Typeface typeface;
    /**
     * Static, so the five-second throttle on log upload and cache cleaning in processAdBox is
     * shared by every banner instance in the process.
     */
    public static long lastMiaozhenTime;
    /**
     * Parallel to ResolutionValues.resolutions: mapToSizeType uses one index for both arrays, so
     * that array must not be longer than these six entries.
     */
    public static final int[] bannerSizeTypes = {11, 12, 13, 18, 19, 20};
    /**
     * initView treats null, empty or this exact "[DOMAIN]" value as not configured.
     * buildAdUrlInstance puts whatever value it holds in front of the query string.
     */
    public static String domainPlaceholder = "[DOMAIN]";
    /**
     * Read from the manifest meta-data key "miaozhen_switch" in loadMiaozhenConfig. Only the value
     * 1 makes appendMiaozhenParams add the cached pairs.
     */
    public int miaozhenSwitch;
    public int viewIndex;
    public boolean windowFocused;
    public TextView testInfoTextView;
    public View.OnClickListener closeListener;
    public boolean useCache;
    public String mvAdid;
    public HashMap commonParams;
    public long lastTurnTime;
    public KeyguardManager keyguardManager;
    public Handler visibilityHandler;
    public int adWidth;
    public int adHeight;
    public int bannerSizeType;
    public HashMap extraMap;
    public Vector pendingVectorA;
    public Vector pendingVectorB;
    public String cid;
    public AdLayoutLoader loader;
    public ResultCodeProvider orderedAdListener;
    public QuabevikListener adListener;
    /**
     * Held weakly so the view does not keep its Activity alive. getCurrentContext returns null
     * once the referent is collected, and clearState sets the reference itself to null.
     */
    public WeakReference contextRef;
    public ImageView closeImageView;
    public Bitmap closeBitmap;
    public int closeResId;
    public long animStartTime;
    public QuabevikLogger logger;
    public long lastVisibleTime;
    public String videoLoading;
    public int flipCounter;
    /**
     * When set, reportImpression stops reporting once switchState has reached 2, and
     * onAttachedToWindow clears reloadPending.
     */
    public boolean singlePv;
    public boolean forceReload;
    /**
     * Built once in handleSwitchAd as 100 shuffled 0/1 draws and then read cyclically through
     * switchPointer. It is not rebuilt if switchRate later changes.
     */
    public ArrayList switchIndexes;
    public boolean bannerShown;
    public int switchPointer;
    public BannerContainer videoView;
    public long loadStartTime;
    public boolean paused;
    public boolean keepListener;
    /**
     * Impression gate used by reportImpression: 0 means nothing has happened yet, 1 means an
     * impression is armed or waiting for the view to be shown, and 2 means it has been reported.
     */
    public int switchState;
    /**
     * At most one timer is kept. scheduleRefresh cancels the old one before it schedules a new
     * one, and clearState cancels it.
     */
    public Timer refreshTimer;
    public boolean pendingAttach;
    /**
     * Set only on the full-banner path of processAdBox, to a random id from the box or, failing a
     * match, the first banner of the first layer.
     */
    public AdModel fullBanner;
    /**
     * The last box given to onAdReceived. It is also stored when null, and clearState releases it
     * and sets it to null.
     */
    public AdConstants adBox;
    /**
     * Only one rotator is kept. startFlipper stops the old one before replacing it, and detach and
     * destroy stop it.
     */
    public BannerRotator flipperThread;
    /**
     * loadBanners returns at once unless this is true, so without preloading no downloads are
     * queued and no onAdShown comes from that path.
     */
    public boolean preLoad;
    /**
     * Every failure path shown here calls onResult(null) on it: a null box, an exception in
     * onAdReceived, and an unavailable full banner.
     */
    public AdCallback loadOverCallback;
    /**
     * Shared by loadBanners and onBitmapLoaded so that onAdShown fires at most once. It is set
     * even when no listener is present, so a listener attached later never receives it.
     */
    public boolean callbackSent;
    public AdCallback fullAdCallback;
    /**
     * Sent as the "slot" request parameter only when it is 1000 or more. Smaller values are left
     * out of the URL.
     */
    public int slotId;
    public boolean landscape = false;
    public boolean attached = false;
    public LifecycleListener mediaPlayerCallback = null;
    public Rect visibleRect = new Rect();
    /**
     * Keeps the last computed percentage. getVisiblilityPercents updates it only while the view is
     * shown.
     */
    public int visiblePercent = 100;
    public boolean checkVisibility = true;
    public boolean closeEnabled = true;
    /**
     * Filled by loadBanners for ordered boxes with one weighted pick per layer. It is cleared at
     * the start of each preload.
     */
    public LinkedList selectedBanners = new LinkedList<>();
    public int selectedCount = 0;
    public boolean autoPause = true;
    public boolean reAttachedRefresh = false;
    /**
     * Filled through addRequestProperty. appendTrackingParams URL-encodes each entry into the
     * request unless the key is already present.
     */
    public final HashMap requestPropertys = new HashMap<>();
    public Handler viewHandler = new BannerReleaseHandler(this);
    public Handler loadHandler = new AdLoadHandler(this);
    /**
     * Tracking URLs collected by reportImpression. They go to TrackSender and are cleared only on
     * the online path, so offline impressions leave them queued for the next online report.
     */
    public ArrayList pendingUrls = new ArrayList<>();
    public int pageNumber = 0;
    /**
     * Final, so it must be assigned in the one constructor that calls super. The other
     * constructors delegate to that one.
     */
    public final String copyTag;
    public Handler messageHandler;
    public Handler emptyMessageHandler;
    public BannerClickListener videoController;
    public long startTime;
    public Handler refreshHandler;
    /**
     * Default 100, overwritten by setBannerSizeType or getSizeTypeByScreen. Both use the same
     * table, for example type 12 gives 110.
     */
    public int bannerHeight;
    /**
     * Default 960. It is overwritten only by getDefaultSizeType, for example 1920 for a portrait
     * screen at least 1080 wide.
     */
    public int maxWidth;
    public View.OnClickListener bannerClickListener;
    public boolean reloadPending;
    public AdStateListener videoControl;

    /**
     * Delegates with landscape set to false. The width is turned into a size type by mapToSizeType
     * in the main constructor.
     */
    public QuabevikBannerAd(Context context, String cid, int width, int height) {
        this(context, cid, width, height, false);
    }

    /**
     * slotId is assigned only after the delegated constructor, and with it initView, has already
     * run.
     */
    public QuabevikBannerAd(Context context, String cid, int width, int height, int slot) {
        this(context, cid, width, height, false);
        this.slotId = slot;
        // When the network is connected, removes this cid's cached layout.json through
        // deleteLayoutCache.
        deleteLayoutCache(cid);
    }

    /**
     * Field initializers such as loadHandler and viewHandler run right after super(context). The
     * assignments below and landscape are therefore in place before initView posts to loadHandler
     * or builds the logger.
     */
    public QuabevikBannerAd(Context context, String cid, int width, int height, boolean landscape) {
        super(context);
        this.copyTag = "copy";
        this.messageHandler = new AdMessageHandler(this);
        this.emptyMessageHandler = new EmptyMessageHandler(this);
        this.videoController = new BannerClickListener(this);
        this.startTime = 0L;
        this.refreshHandler = new BannerRefreshHandler(this);
        this.bannerHeight = 100;
        this.maxWidth = 960;
        this.bannerClickListener = new BannerClickListener2(this);
        this.reloadPending = false;
        this.videoControl = new AdPrepareRelay(this);
        this.landscape = landscape;
        // mapToSizeType picks the size type from the requested width. The raw width and height,
        // which may be -1 or -2 layout constants, go on to initView unchanged.
        initView(context, cid, mapToSizeType(width), width, height);
    }

    /**
     * Like every static set helper in this class, it returns the value it stores so a caller can
     * use it like an assignment expression.
     */
    public static boolean setBannerViewExistsStatic(QuabevikBannerAd quabevikBannerAd, boolean shown) {
        quabevikBannerAd.bannerShown = shown;
        return shown;
    }

    public static boolean isCheckVisibility(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.checkVisibility;
    }

    public static boolean isAutoPause(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.autoPause;
    }

    public static boolean isPaused(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.paused;
    }

    public static boolean setPaused(QuabevikBannerAd quabevikBannerAd, boolean paused) {
        quabevikBannerAd.paused = paused;
        return paused;
    }

    public static long getAnimStartTime(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.animStartTime;
    }

    public static long setAnimStartTime(QuabevikBannerAd quabevikBannerAd, long time) {
        quabevikBannerAd.animStartTime = time;
        return time;
    }

    public static long getLastVisibleTime(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.lastVisibleTime;
    }

    public static long setLastVisibleTime(QuabevikBannerAd quabevikBannerAd, long time) {
        quabevikBannerAd.lastVisibleTime = time;
        return time;
    }

    public static View.OnClickListener getBannerClickListener(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.bannerClickListener;
    }

    /**
     * Does nothing when url1 is null or empty. Otherwise it starts QuabevikMediaPlayer with the
     * five extras. Unlike openBrowser, exceptions from startActivity are not caught here.
     */
    public static void openVideoPlayer(Context context, String cID1, String url1, String fileName, int lockrotate, int currentPosition) {
        if (url1 != null && url1.length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("cID", cID1);
            intent.putExtra("url", url1);
            intent.putExtra("fileName", fileName);
            intent.putExtra("lockrotate", lockrotate);
            intent.putExtra("currentPosition", currentPosition);
            // The intent has no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity. Android
            // refuses such a start from most non-Activity contexts.
            intent.setClass(context, QuabevikMediaPlayer.class);
            context.startActivity(intent);
        }
    }

    public static ResultCodeProvider getOrderedAdListener(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.orderedAdListener;
    }

    /**
     * Every exception is swallowed, so a failed launch leaves the caller with no signal. A null or
     * empty url starts nothing.
     */
    public static void openBrowser(Context context, String url) {
        try {
            if (url != null) {
                if (url.length() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The target activity receives the address under the bundle key "URLADDRESS".
                    bundle.putString("URLADDRESS", url);
                    intent.putExtras(bundle);
                    intent.setClass(context, QuabevikBrowser.class);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

    public static int getViewIndex(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.viewIndex;
    }

    public static int setViewIndex(QuabevikBannerAd quabevikBannerAd, int index) {
        quabevikBannerAd.viewIndex = index;
        return index;
    }

    /**
     * Post-increment: it returns the old index and then advances it, so with viewIndex 3 it
     * returns 3 and leaves 4.
     */
    public static int nextViewIndex(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.viewIndex++;
    }

    public static String buildAdUrl(QuabevikBannerAd quabevikBannerAd, String cid, int sizeType, int width, int height) {
        return quabevikBannerAd.buildAdUrlInstance(cid, sizeType, width, height);
    }

    public static int getSelectedCount(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.selectedCount;
    }

    public static int getSwitchState(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.switchState;
    }

    public static Handler getVisibilityHandler(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.visibilityHandler;
    }

    public static boolean isAttached(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.attached;
    }

    public static BannerClickListener getVideoController(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.videoController;
    }

    public static void saveSolutionLog(QuabevikBannerAd quabevikBannerAd, AdLayer adLayer) {
        quabevikBannerAd.reportSolution(adLayer);
    }

    public static void switchAd(QuabevikBannerAd quabevikBannerAd, AdModel adModel, AdModel previous) {
        quabevikBannerAd.handleSwitchAd(adModel, previous);
    }

    public static AdLayoutLoader getLoader(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.loader;
    }

    public static void applyTestInfo(QuabevikBannerAd quabevikBannerAd, AdConstants adConstants) {
    }

    public static AdLayoutLoader setLoader(QuabevikBannerAd quabevikBannerAd, AdLayoutLoader adLayoutLoader) {
        quabevikBannerAd.loader = adLayoutLoader;
        return adLayoutLoader;
    }

    public static void showCloseButton(QuabevikBannerAd quabevikBannerAd) {
        quabevikBannerAd.showCloseButtonInstance();
    }

    public static H5Listener getH5AdListener(QuabevikBannerAd quabevikBannerAd) {
        return null;
    }

    public static HashMap getCommonParams(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.commonParams;
    }

    public static void handleAdBox(QuabevikBannerAd quabevikBannerAd, AdConstants adConstants) {
        quabevikBannerAd.processAdBox(adConstants);
    }

    public static void addCloseButton(QuabevikBannerAd quabevikBannerAd, FrameLayout frameLayout, FrameLayout.LayoutParams layoutParams) {
        quabevikBannerAd.attachCloseButton(frameLayout, layoutParams);
    }

    public static void performClose(QuabevikBannerAd quabevikBannerAd, View view) {
        quabevikBannerAd.closeAd(view);
    }

    public static boolean isLandscape(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.landscape;
    }

    public static boolean isUseCache(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.useCache;
    }

    /**
     * Returns null both when contextRef was never set or was cleared by clearState, and when the
     * referenced context has been collected.
     */
    private Context getCurrentContext() {
        if (this.contextRef == null || this.contextRef.get() == null) {
            return null;
        }
        return (Context) this.contextRef.get();
    }

    /**
     * Builds the device description sent with each online impression line in reportImpression. The
     * values are plain strings, later joined into a query string by ViewUtils.buildQueryString.
     */
    private HashMap getPostPara() {
        HashMap hashMap = new HashMap();
        // "ud" and "_mac" both carry AppUtil.getUniqueId, so the two keys always hold the same
        // value.
        hashMap.put("ud", AppUtil.getUniqueId(getCurrentContext()));
        hashMap.put("_x", "0");
        hashMap.put("_y", "0");
        hashMap.put("_w", "" + this.adWidth);
        hashMap.put("_h", "" + this.adHeight);
        hashMap.put("_k", AppUtil.getPackageName(getCurrentContext()));
        hashMap.put("_jr", "" + AppUtil.getNetworkType(getCurrentContext()));
        hashMap.put("_gys", AppUtil.getOperatorType(getCurrentContext()));
        hashMap.put("_cs", Build.MANUFACTURER);
        hashMap.put("_jx", Build.MODEL);
        hashMap.put("_pt", "Android_" + Build.VERSION.RELEASE);
        // IMEI and Android id are added only when non-empty, and only as their md5 hash, never
        // raw.
        String imei = AppUtil.getImei(getCurrentContext());
        if (!TextUtils.isEmpty(imei)) {
            hashMap.put("_imei", AppUtil.md5(imei));
        }
        String androidId = AppUtil.getAndroidId(getCurrentContext());
        if (!TextUtils.isEmpty(androidId)) {
            hashMap.put("_androidid", AppUtil.md5(androidId));
        }
        hashMap.put("_mac", AppUtil.getUniqueId(getCurrentContext()));
        hashMap.put("_os", "0");
        hashMap.put("_sp", "3");
        hashMap.put("_net_op", AppUtil.getMccMnc(getCurrentContext()));
        // The screen values are filled lazily. When either is still 0 and the context is an
        // Activity, AppUtil.initScreenSize runs first. A non-Activity context leaves the zeros in
        // place.
        if ((DeviceIdHelper.currentCount == 0 || DeviceIdHelper.maxCount == 0) && (getCurrentContext() instanceof Activity)) {
            AppUtil.initScreenSize((Activity) getCurrentContext());
        }
        // DeviceIdHelper.currentCount and maxCount are sent as _sw and _sh exactly as stored.
        hashMap.put("_sw", String.valueOf(DeviceIdHelper.currentCount));
        hashMap.put("_sh", String.valueOf(DeviceIdHelper.maxCount));
        if (!TextUtils.isEmpty(DeviceIdHelper.oaid)) {
            hashMap.put("_oaid", DeviceIdHelper.oaid);
        }
        // Runs last, so a cached pair whose key matches one of the entries above replaces that
        // entry's value.
        appendMiaozhenParams(hashMap);
        return hashMap;
    }

    public static Typeface getTypeFace() {
        return typeface;
    }

    // Visible area of the banner in percent; the last value is kept while the view is not shown.
    private int getVisiblilityPercents() {
        // When no part of the view is on screen, it returns 0 without changing the stored
        // visiblePercent.
        if (!getGlobalVisibleRect(this.visibleRect)) {
            return 0;
        }
        // While the view is not shown, the previous visiblePercent is reused, though the
        // accessibility check below can still zero it.
        if (isShown()) {
            // Integer percentages of the measured size. A 50-pixel visible height of a 100-pixel
            // view gives 50, and a 100-pixel visible width of 200 gives 50.
            int measuredHeight = (this.visibleRect.bottom - this.visibleRect.top) * 100 / getMeasuredHeight();
            int widthPercent = (this.visibleRect.right - this.visibleRect.left) * 100 / getMeasuredWidth();
            // A visible height with a width percentage that rounds down to 0 counts as fully
            // visible in width. Without this, the product below would be 0.
            if (measuredHeight > 0 && widthPercent == 0) {
                widthPercent = 100;
            }
            // The result is the product of the two percentages divided by 100, so 50 and 50 give
            // 25. A zero height with a positive width uses 100 for the height factor.
            this.visiblePercent = widthPercent * (measuredHeight == 0 && widthPercent > 0 ? 100 : measuredHeight) / 100;
        }
        // Even with a positive area, the result is forced to 0 when the accessibility node says
        // the view is not visible to the user.
        if (this.visiblePercent > 0 && !checkVisibleToUser()) {
            this.visiblePercent = 0;
        }
        return this.visiblePercent;
    }

    public static HashMap getExtraMap(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.extraMap;
    }

    public static QuabevikListener getAdListener(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.adListener;
    }

    public static HashMap setExtraMap(QuabevikBannerAd quabevikBannerAd, HashMap extraMap) {
        quabevikBannerAd.extraMap = extraMap;
        return extraMap;
    }

    public static Context currentContext(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.getCurrentContext();
    }

    public static int getFlipCounter(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.flipCounter;
    }

    public static boolean checkLocked(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.isLocked();
    }

    public static int setFlipCounter(QuabevikBannerAd quabevikBannerAd, int count) {
        quabevikBannerAd.flipCounter = count;
        return count;
    }

    public static void sleep(QuabevikBannerAd quabevikBannerAd, long millis) {
        quabevikBannerAd.sleepFor(millis);
    }

    public static int nextFlipCounter(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.flipCounter++;
    }

    public static boolean isKeepListener(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.keepListener;
    }

    public static LinkedList getSelectedBanners(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.selectedBanners;
    }

    public static boolean setKeepListener(QuabevikBannerAd quabevikBannerAd, boolean keep) {
        quabevikBannerAd.keepListener = keep;
        return keep;
    }

    public static boolean isWindowFocused(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.windowFocused;
    }

    public static boolean setWindowFocused(QuabevikBannerAd quabevikBannerAd, boolean focused) {
        quabevikBannerAd.windowFocused = focused;
        return focused;
    }

    public static BannerContainer getVideoView(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.videoView;
    }

    public static BannerContainer setVideoView(QuabevikBannerAd quabevikBannerAd, BannerContainer videoOverlayView) {
        quabevikBannerAd.videoView = videoOverlayView;
        return videoOverlayView;
    }

    public static boolean isPreLoad(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.preLoad;
    }

    /**
     * Sets the height for the six known size types, the same table getSizeTypeByScreen uses. Any
     * other type leaves bannerHeight unchanged.
     */
    private void setBannerSizeType(int sizeType) {
        switch (sizeType) {
            case 11:
                bannerHeight = 75;
                return;
            case 12:
                bannerHeight = 110;
                return;
            case 13:
                bannerHeight = 160;
                return;
            case 18:
                bannerHeight = 57;
                return;
            case 19:
                bannerHeight = 85;
                return;
            case 20:
                bannerHeight = 128;
                return;
            default:
                return;
        }
    }

    private void setTestInfo(AdConstants adConstants) {
    }

    /**
     * getTestInfoTextView creates the TextView on first use, so this never hits a null view, but
     * the text only appears if that view is added to a layout somewhere.
     */
    private void setTestInfoTextViewStr(String text) {
        getTestInfoTextView().setText(text);
    }

    public static boolean isCallbackSent(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.callbackSent;
    }

    public static boolean setCallbackSent(QuabevikBannerAd quabevikBannerAd, boolean sent) {
        quabevikBannerAd.callbackSent = sent;
        return sent;
    }

    public static boolean checkUnlocked(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.isUnlocked();
    }

    public static int computeVisibilityPercents(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.getVisiblilityPercents();
    }

    public static boolean isForceReload(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.forceReload;
    }

    public static String cidOf(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.cid;
    }

    public static boolean isBannerShown(QuabevikBannerAd quabevikBannerAd) {
        return quabevikBannerAd.bannerShown;
    }

    /**
     * Reached from onViewAction. Any exception, including a failed BannerView cast of the current
     * child, is swallowed and ends the close quietly.
     */
    public final void closeAd(View view) {
        try {
            // A custom close listener replaces the default hiding entirely. The default path hides
            // this view and releases videos only in a current BannerView whose hasInteractive is set.
            if (this.closeListener != null) {
                this.closeListener.onClick(view);
            } else {
                // The visibility change is made on the view and then reported to VdsAgent with the
                // same GONE value.
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
                // Only direct AdVideoView children of the current BannerView are released. Videos
                // nested deeper or in other flipper children are left alone.
                BannerView bannerView = (BannerView) getCurrentView();
                if (bannerView != null && bannerView.hasInteractive) {
                    for (int i = 0; i < bannerView.getChildCount(); i++) {
                        if (bannerView.getChildAt(i) instanceof AdVideoView) {
                            AdVideoView quabevikVideoView = (AdVideoView) bannerView.getChildAt(i);
                            quabevikVideoView.releaseVideo();
                            quabevikVideoView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(quabevikVideoView, View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    // Queues downloads for every element file that is not cached yet; apk files only on networks 1 and 5 unless forced.
    public final void queueDownloads(ArrayList arrayList, SharedPreferences sharedPreferences, Handler handler, DownloadQueue downloadQueue, AdModel adModel) {
        // Each element yields at most one task: type 3 for an Html5Ad resource, type 2 for an
        // AdConfig resource, and type 1 for an element with no resource. Resources of any other
        // type are skipped.
        for (AdElement adElement : (ArrayList<AdElement>) adModel.getElements()) {
            DownloadTask downloadTask;
            if (adElement.getResource() != null) {
                if (adElement.getResource() instanceof Html5Ad) {
                    Html5Ad html5Ad = (Html5Ad) adElement.getResource();
                    // A file counts as cached when it exists and its length equals the length
                    // recorded in prefs under its URL. With no record the default is 0, so an
                    // existing empty file also counts as cached.
                    if (isFileCached(html5Ad.url, AdFileStore.getInstance().getBasePath() + File.separator + this.cid, AdFileStore.baseName(html5Ad.url), sharedPreferences.getLong(html5Ad.url, 0L))
                            || !addUrlIfValid(arrayList, html5Ad.url)) {
                        continue;
                    }
                    // addUrlIfValid runs only after the cache test fails, so arrayList ends up
                    // holding exactly the URLs that were queued. loadBanners relies on this when
                    // it checks for an empty list.
                    downloadTask = new DownloadTask(3, html5Ad.url, this.cid, AdFileStore.baseName(html5Ad.url), handler);
                } else {
                    // Resources that are neither Html5Ad nor AdConfig are skipped before the
                    // network type is read.
                    if (!(adElement.getResource() instanceof AdConfig)) {
                        continue;
                    }
                    // Read once per AdConfig element, so each element sees the network state at
                    // the moment it is checked.
                    int adType = AppUtil.getNetworkType(getCurrentContext());
                    AdConfig adConfig = (AdConfig) adElement.getResource();
                    // && binds tighter than ||. The element is skipped when the file is cached,
                    // when the network-and-force test fails as a whole, or when the URL is
                    // invalid.
                    if (isFileCached(adConfig.url, AdFileStore.getInstance().getBasePath() + File.separator + this.cid, adConfig.fileName, sharedPreferences.getLong(adConfig.url, 0L))
                            || adType != 1 && adType != 5 && ((AdConfig) adElement.getResource()).forceDownload != 1 || !addUrlIfValid(arrayList, adConfig.url)) {
                        continue;
                    }
                    downloadTask = new DownloadTask(2, adConfig.url, this.cid, adConfig.fileName, handler);
                }
            } else {
                // An element without a resource is downloaded from its own URL under its own file
                // name into the cid directory.
                if (isFileCached(adElement.getUrl(), AdFileStore.getInstance().getBasePath() + File.separator + this.cid, adElement.getFileName(), sharedPreferences.getLong(adElement.getUrl(), 0L))
                        || !addUrlIfValid(arrayList, adElement.getUrl())) {
                    continue;
                }
                downloadTask = new DownloadTask(1, adElement.getUrl(), this.cid, adElement.getFileName(), handler);
            }
            // All tasks go to the shared DownloadQueue instance with the same handler, which
            // receives the download messages.
            downloadQueue.enqueue(downloadTask);
        }
    }

    /**
     * Returns the empty string when anything throws, for example when the context is gone. The
     * logger then gets nothing either.
     */
    public final String buildAdUrlInstance(String cid, int sizeType, int width, int height) {
        String url = "";
        try {
            // The URL is the current domainPlaceholder followed directly by the query string. No
            // separator is added here.
            String domain = domainPlaceholder;
            HashMap buildCommonParams = ViewUtils.buildCommonParams(getCurrentContext());
            buildCommonParams.put("c", cid);
            // An explicit height wins over the size type. In landscape a wider-than-tall size is
            // swapped, so 1280x720 is sent as w=720, h=1280.
            if (height > 0) {
                if (this.landscape && width > height) {
                    int swap = width;
                    width = height;
                    height = swap;
                }
                buildCommonParams.put("w", "" + width);
                buildCommonParams.put("h", "" + height);
            } else if (sizeType == -2) {
                buildCommonParams.put("w", "" + getDefaultSizeType());
            } else if (sizeType != -1) {
                setBannerSizeType(sizeType);
                buildCommonParams.put("w", "" + sizeType);
            } else {
                buildCommonParams.put("w", "" + getSizeTypeByScreen());
            }
            // Only slot values of 1000 or more are added.
            if (this.slotId >= 1000) {
                buildCommonParams.put("slot", String.valueOf(this.slotId));
            }
            // The cached pairs are added first. appendTrackingParams then adds session and request
            // properties only for keys not yet present, so the cached pairs take priority over
            // them.
            appendMiaozhenParams(buildCommonParams);
            appendTrackingParams(buildCommonParams);
            // The query string is built from the merged map.
            url = domain + ViewUtils.buildQueryString(buildCommonParams).toString();
            if (this.logger != null) {
                this.logger.writeLog("getUrlAdress=" + url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure this is still the initial empty string.
        return url;
    }

    /**
     * Must receive an Activity: the display metrics and, later, clearState cast the context to
     * Activity, and any other context fails with a ClassCastException here.
     */
    public final void initView(Context context, String cid, int sizeType, int width, int height) {
        // From here on, every context access goes through the weak reference rather than the
        // parameter.
        this.contextRef = new WeakReference<>(context);
        this.logger = new QuabevikLogger(getCurrentContext().getApplicationContext(), QuabevikBannerAd.class.getName(), cid);
        // The screen size is written into static ResolutionValues fields, so the most recently
        // constructed banner sets the values every instance reads.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getCurrentContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ResolutionValues.selectedWidth = displayMetrics.widthPixels;
        ResolutionValues.selectedHeight = displayMetrics.heightPixels;
        // The layout params keep the raw values, including -1 and -2. Only adWidth and adHeight
        // get the converted pixel sizes.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // -1 and -2 (match or wrap) for width both become the full screen width.
        if (width == -1 || width == -2) {
            width = ResolutionValues.selectedWidth;
        }
        // A -1 height becomes the screen height, while a -2 height becomes 0. A 0 height later
        // sends buildAdUrlInstance down its size-type branches.
        if (height == -1) {
            height = ResolutionValues.selectedHeight;
        } else if (height == -2) {
            height = 0;
        }
        setBackgroundColor(Color.TRANSPARENT);
        this.cid = cid;
        this.bannerSizeType = sizeType;
        AdFileStore.init(getCurrentContext().getApplicationContext());
        this.adWidth = width;
        this.adHeight = height;
        // When a real domain has been set, or there is no public id to resolve one with, message
        // -101 is posted to loadHandler immediately.
        if (!(domainPlaceholder == null || domainPlaceholder.length() == 0 || "[DOMAIN]".equals(domainPlaceholder))) {
            Message message = new Message();
            message.what = -101;
            this.loadHandler.sendMessage(message);
        } else if (DomainFetcher.publicId == null || DomainFetcher.publicId.length() <= 0) {
            Message message2 = new Message();
            message2.what = -101;
            this.loadHandler.sendMessage(message2);
        } else {
            // Otherwise the DomainFetcher is given loadHandler to report to. Nothing else is done
            // with the instance here.
            new DomainFetcher(this.loadHandler);
        }
        // Runs after AdFileStore.init above, since it reads the cached result and time from that
        // store.
        loadMiaozhenConfig();
        this.commonParams = ViewUtils.buildCommonParams(getCurrentContext());
        // "keyguard" is the value of Context.KEYGUARD_SERVICE. isLocked and isUnlocked depend on
        // this manager and fail before initView has set it.
        this.keyguardManager = (KeyguardManager) getContext().getSystemService("keyguard");
    }

    /**
     * Element frames are scaled before anything is shown. Show type 0 is the rotating path, and
     * every other value selects a single full-screen banner.
     */
    public final void processAdBox(AdConstants adBox) {
        layoutAdElements(adBox);
        if (adBox.getShowType() == 0) {
            System.currentTimeMillis();
            boolean ready = false;
            // Layers are prepared in order and the loop stops at the first ready one. ready is
            // false only if no layer became ready, and an empty layer list also counts as not
            // ready.
            for (AdLayer adLayer : (ArrayList<AdLayer>) adBox.getLayers()) {
                adLayer.prepare(getContext(), this.cid);
                ready = adLayer.isReady();
                if (ready) {
                    break;
                }
            }
            System.currentTimeMillis();
            System.currentTimeMillis();
            if (this.logger != null) {
                this.logger.writeLog("requestXmlCallback:" + ready);
            }
            // On success the close button or its timer is set up first, then onAdLoaded fires.
            // Exceptions thrown by the listener are swallowed.
            if (ready) {
                scheduleRefresh(adBox);
                try {
                    if (this.logger != null) {
                        this.logger.writeLog("onReceiveAd");
                    }
                    if (this.adListener != null) {
                        this.adListener.onAdLoaded(this);
                    }
                } catch (Exception e) {
                }
                // Without window focus the flipper is deferred. pendingAttach lets
                // onWindowFocusChanged start it later.
                if (hasWindowFocus()) {
                    if (this.flipperThread == null) {
                        startFlipper(adBox);
                    }
                } else {
                    this.pendingAttach = true;
                }
                QuabevikLogger.logError("initBannerView", "" + (System.currentTimeMillis() - this.loadStartTime));
            } else {
                // No ready layer reports error 401 and drops the listener unless keepListener is
                // set.
                if (this.logger != null) {
                    this.logger.writeLog("onReceiveFailed 1");
                }
                if (this.adListener != null) {
                    this.adListener.onAdError(this, 401);
                    if (!this.keepListener) {
                        this.adListener = null;
                    }
                }
            }
            System.currentTimeMillis();
        } else {
            // Any exception on this path, including nextInt(0) on an empty id list, is caught and
            // only logged.
            try {
                Vector bannerIds = adBox.getBannerIds();
                // Picks one banner id uniformly at random from the box's id list, seeded with the
                // current time.
                int abs = Math.abs(new Random(System.currentTimeMillis()).nextInt(bannerIds.size()));
                int bannerId = (Integer) bannerIds.get(abs);
                // Falls back to the first banner of the first layer when no banner carries the
                // chosen id.
                this.fullBanner = adBox.getLayer(0).getBanner(0);
                for (int i = 0; i < adBox.getBanners().size(); i++) {
                    AdModel adModel = (AdModel) adBox.getBanners().get(i);
                    if (adModel.getId() == bannerId) {
                        this.fullBanner = adModel;
                        break;
                    }
                }
                // An unavailable banner reports null to loadOverCallback and returns. The return
                // also skips the log-upload throttle at the end of the method.
                if (!this.fullBanner.getLayer().isAvailable(this.fullBanner)) {
                    if (this.loadOverCallback != null) {
                        this.loadOverCallback.onResult(null);
                    }
                    return;
                }
                // A positive banner duration replaces the box's total duration, while 0 or less
                // keeps the box's own value.
                if (this.fullBanner.getDuration() > 0) {
                    adBox.setTotalDuration(this.fullBanner.getDuration());
                }
                // The loading setting given to setVideoLoading is copied onto the chosen banner
                // before its view is built.
                this.fullBanner.videoLoading = this.videoLoading;
                // BitmapLoadCallback receives this view and the box.
                BannerView bannerView = new BannerView(getCurrentContext(), this.fullBanner, this.cid, new BitmapLoadCallback(this, adBox));
                bannerView.setFilter(this.videoController, adBox.getFilterMode());
                // fullAdCallback sees the BannerView before it is wired to this listener and added
                // as a child.
                if (this.fullAdCallback != null) {
                    this.fullAdCallback.onResult(bannerView);
                }
                // The BannerView reports its view actions here, which onViewAction turns into
                // closeAd.
                bannerView.setListener(this);
                bannerView.setLayoutParams(new FrameLayout.LayoutParams(adBox.getWidth(), adBox.getHeight()));
                addView(bannerView);
                // Called after the view is added, so a closeBtn of 0 shows the close button over a
                // banner that is already present.
                scheduleRefresh(adBox);
                // A video overlay is added only when the banner view's hasInteractive is false and
                // countdown is 1. The fixed id 9999 is how this overlay view is identified.
                if (!bannerView.hasInteractive && this.fullBanner.countdown == 1) {
                    getCurrentContext();
                    AdModel adModel2 = this.fullBanner;
                    AdConfig parseViewConfig = ViewUtils.parseAdConfig(adModel2.countdownInfo, adModel2.getDuration(), this.fullBanner.position, this.fullBanner.videoPosition);
                    parseViewConfig.coverUrl = this.fullBanner.getCoverUrl();
                    this.videoView = new BannerContainer(getCurrentContext(), parseViewConfig);
                    this.videoView.setId(9999);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    ViewUtils.applyLayoutParams(getContext(), parseViewConfig, layoutParams);
                    bannerView.addView(this.videoView, layoutParams);
                }
            } catch (Exception e2) {
                Log.e("QuabevikBanner", e2.getMessage());
            }
        }
        // Runs on both paths unless the full banner was unavailable. It fires at most once every
        // 5000 ms across all instances, and the timestamp advances even when offline, so an
        // offline call also starts a new 5-second wait.
        if (System.currentTimeMillis() - lastMiaozhenTime > 5000L) {
            if (AppUtil.getNetworkType(getCurrentContext()) != 0) {
                // Network type 0 is treated as offline, and then neither task starts.
                new LogUploadTask(this, 1).execute(new String[0]);
                NativeLogListener.getInstance();
                new CacheCleanTask(this).execute(new String[0]);
            }
            lastMiaozhenTime = System.currentTimeMillis();
        }
    }

    /**
     * closeBtn 0 shows the close button immediately. Values from 1 to 100000 schedule a
     * RefreshTimerTask after that many seconds, so 5 gives 5000 ms. Negative values or values
     * above 100000 do nothing.
     */
    public final void scheduleRefresh(AdConstants adConstants) {
        if (adConstants.closeBtn <= 100000) {
            if (adConstants.closeBtn == 0) {
                showCloseButtonInstance();
            } else if (adConstants.closeBtn > 0) {
                if (this.refreshTimer != null) {
                    this.refreshTimer.cancel();
                    this.refreshTimer = null;
                }
                // Only one timer is pending at a time because any earlier one is cancelled first.
                this.refreshTimer = new Timer();
                this.refreshTimer.schedule(new RefreshTimerTask(this), (long) (adConstants.closeBtn * 1000));
            }
        }
    }

    /**
     * Defined as the exact negation of isUnlocked, so both share its reliance on keyguardManager.
     */
    public final boolean isLocked() {
        return !isUnlocked();
    }

    /**
     * inKeyguardRestrictedInputMode is true while the lock screen restricts input.
     */
    public final boolean isUnlocked() {
        return !this.keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * Decides whether a rotation to adModel is reported as onAdFailed. A null model does nothing,
     * and any exception is only logged.
     */
    public final void handleSwitchAd(AdModel adModel, AdModel previous) {
        if (adModel == null) {
            return;
        }
        try {
            // A rate of 0 never reports. A rate of 100 or more skips the random gate and always
            // reaches the switch-mode check.
            if (this.adBox.getSwitchRate() == 0) {
                return;
            }
            if (this.adBox.getSwitchRate() < 100) {
                try {
                    // The gate is built once: 100 entries with exactly switchRate ones, shuffled
                    // by removing random elements. With a rate of 30, exactly 30 of every 100
                    // calls pass.
                    if (this.switchIndexes == null) {
                        this.switchIndexes = new ArrayList();
                        ArrayList draws = new ArrayList();
                        for (int i = 0; i < 100; i++) {
                            draws.add(Integer.valueOf(i < this.adBox.getSwitchRate() ? 1 : 0));
                        }
                        // Seeded with the current time, so each instance gets its own order.
                        Random random = new Random(System.currentTimeMillis());
                        while (draws.size() > 0) {
                            int drawIndex = random.nextInt(draws.size());
                            int drawn = ((Integer) draws.remove(drawIndex)).intValue();
                            AppUtil.logMessage("index=" + drawIndex + ",switchAd=" + drawn);
                            this.switchIndexes.add(Integer.valueOf(drawn));
                        }
                    }
                    // The pointer wraps to 0 after 100 reads, so the same shuffled sequence
                    // repeats.
                    if (this.switchPointer >= this.switchIndexes.size()) {
                        this.switchPointer = 0;
                    }
                    // Reads the decision and advances the pointer. A 0 stops this call before the
                    // listener is asked.
                    int switchDecision = ((Integer) this.switchIndexes.get(this.switchPointer)).intValue();
                    this.switchPointer++;
                    AppUtil.logMessage("listenerSwitch randomOnSwitchAdIndex=" + this.switchPointer + ",switchAd=" + switchDecision);
                    if (switchDecision == 0) {
                        return;
                    }
                } catch (Exception e) {
                }
            }
            // The previous banner's layer decides the mode when there is one. Mode 1 suppresses
            // the onAdFailed callback.
            int switchMode = adModel.getLayer().getSwitchMode();
            if (previous != null) {
                switchMode = previous.getLayer().getSwitchMode();
            }
            if (switchMode != 1 && this.adListener != null) {
                if (this.logger != null) {
                    this.logger.writeLog("onSwitchAd()");
                }
                this.adListener.onAdFailed(this);
            }
        } catch (Exception e2) {
            AppUtil.logMessage("onTurnAd error=" + e2.getMessage());
        }
    }

    /**
     * The cache holds a JSON array of objects with "key" and "value" strings, each put into
     * params. A parse error or Error is swallowed, keeping the pairs already added.
     */
    public final void appendMiaozhenParams(HashMap params) {
        try {
            if (this.miaozhenSwitch == 1) {
                String readString = AdFileStore.getInstance().readString("miaozhen", "result");
                if (!TextUtils.isEmpty(readString)) {
                    JSONArray jSONArray = new JSONArray(readString);
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // Each pair overwrites any existing entry with the same key.
                        params.put(jSONObject.getString("key"), jSONObject.getString("value"));
                    }
                }
            }
        } catch (Exception | Error e) {
        }
    }

    /**
     * Delegates with singlePageView false.
     */
    public void showAd(AdModel adModel) {
        reportImpression(adModel, false);
    }

    /**
     * The first visible call after state 0 only arms the report. For example, state 0 with
     * bannerShown false moves to 1 and returns, and the next visible call reports and moves to 2.
     */
    public void reportImpression(AdModel adModel, boolean singlePageView) {
        if (adModel != null && !isShown()) {
            // A hidden banner's impression waits: state 1 lets the rotator report it once shown.
            if (!this.landscape && !(this.singlePv && this.switchState == 2)) {
                this.switchState = 1;
            }
            return;
        }
        // Landscape banners skip the state gating entirely and report every visible call.
        if (adModel != null) {
            if (!this.landscape) {
                if (this.singlePv && this.switchState == 2) {
                    return;
                }
                // A banner already marked shown, or one whose state is 1 or 2, first receives
                // onAdClosed and then has its impression reported.
                if (this.bannerShown || this.switchState != 0) {
                    this.bannerShown = false;
                    if (this.adListener != null) {
                        this.adListener.onAdClosed();
                    }
                } else {
                    this.switchState = 1;
                    return;
                }
            }
            // The impression key is "cid,layerId,bannerId", and ",1" is appended to it.
            String logKey = this.cid + "," + adModel.getLayer().getId() + "," + adModel.getId();
            // A non-empty array of tracking URLs is used in place of the single URL.
            if (adModel.getTrackUrls() != null && adModel.getTrackUrls().length > 0) {
                for (String add : adModel.getTrackUrls()) {
                    this.pendingUrls.add(add);
                }
            } else if (adModel.getTrackUrl() != null && adModel.getTrackUrl().length() > 0) {
                this.pendingUrls.add(adModel.getTrackUrl());
            }
            // The state becomes 2 before the network check, so an offline impression also counts
            // as reported.
            this.switchState = 2;
            // Offline, only the key line is appended to the "serverlog" file and the method
            // returns. The device parameters are not added, and pendingUrls keeps the tracking
            // URLs.
            if (AppUtil.getNetworkType(getCurrentContext()) == 0) {
                AdFileStore.getInstance().appendString("serverlog", "log", logKey + ",1\n");
                return;
            }
            // Online, the line also carries the device parameters from getPostPara as a query
            // string and is sent by a LogUploadTask in mode 0.
            String line = new StringBuffer().append(logKey).append(",1,").append(ViewUtils.buildQueryString(getPostPara())).append("\n").toString();
            new LogUploadTask(this, 0).execute(new String[]{line});
            // The URLs are handed to TrackSender before the list is cleared.
            TrackSender.getInstance().addTracks(this.pendingUrls);
            this.pendingUrls.clear();
        }
    }

    /**
     * Synchronized, like clearState, which it ends by calling. Exceptions are printed, and a
     * garbage collection is requested either way.
     */
    public synchronized void destroy() {
        try {
            if (this.flipperThread != null) {
                this.flipperThread.stop();
            }
            if (this.loader != null) {
                this.loader.stop();
            }
            this.loader = null;
            clearState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a hint to the runtime. Nothing here waits on it.
        System.gc();
    }

    // Scales element frames from the banner's design size to the box size.
    public final void layoutAdElements(AdConstants adConstants) {
        // Uses the box size as the target. Show type 1 (full banner) and non-positive box sizes
        // are left unscaled.
        int width = adConstants.getWidth();
        int height = adConstants.getHeight();
        if (width > 0 && height > 0 && adConstants.getShowType() != 1) {
            Iterator it = adConstants.getLayers().iterator();
            while (it.hasNext()) {
                for (AdModel adModel : (ArrayList<AdModel>) ((AdLayer) it.next()).getBanners()) {
                    ArrayList elements = adModel.getElements();
                    // A banner without positive design dimensions keeps its element frames as they
                    // are.
                    int designWidth = adModel.designWidth;
                    int designHeight = adModel.designHeight;
                    if (designWidth > 0 && designHeight > 0) {
                        if (adConstants.scaleMode == 1) {
                            // keep the design aspect ratio and center the content vertically
                            height = designHeight * width / designWidth;
                            for (int i = 0; i < elements.size(); i++) {
                                AdElement adElement = (AdElement) elements.get(i);
                                // A non-negative marginRight anchors the element to the right
                                // edge. With design width 640, box width 1280, width 100 and
                                // marginRight 20, x = 1280 - 120*2 = 1040.
                                adElement.setX(adElement.marginRight >= 0 ? width - (adElement.getWidth() + adElement.marginRight) * width / designWidth : adElement.getX() * width / designWidth);
                                adElement.setY(adElement.getY() * height / designHeight);
                                int oldWidth = adElement.getWidth();
                                adElement.setWidth(oldWidth * width / designWidth);
                                // The height is scaled by the same ratio as the width, so each
                                // element keeps its aspect ratio. With integer division, widths
                                // are truncated.
                                adElement.setHeight(adElement.getHeight() * adElement.getWidth() / oldWidth);
                            }
                            // bottom becomes the lowest edge of any scaled element. It stays 0
                            // when a banner has no elements.
                            int bottom = 0;
                            for (int i = 0; i < elements.size(); i++) {
                                AdElement adElementBase = (AdElement) elements.get(i);
                                if (adElementBase.getY() + adElementBase.getHeight() > bottom) {
                                    bottom = adElementBase.getY() + adElementBase.getHeight();
                                }
                            }
                            // Elements with a non-negative marginBottom are anchored to bottom.
                            // The others are shifted down by half the gap, so a height of 200 and
                            // a bottom of 160 move them by 20.
                            for (int i = 0; i < elements.size(); i++) {
                                AdElement adElement = (AdElement) elements.get(i);
                                adElement.setY(adElement.marginBottom >= 0 ? bottom - (adElement.getHeight() + adElement.marginBottom * height / designHeight) : adElement.getY() + (height - bottom) / 2);
                            }
                            continue;
                        }
                        // Without scale mode 1, x and y are scaled independently to the box, and
                        // the aspect ratio is not kept.
                        for (int i = 0; i < elements.size(); i++) {
                            AdElement adElement = (AdElement) elements.get(i);
                            adElement.setX(adElement.marginRight >= 0 ? width - (adElement.getWidth() + adElement.marginRight) * width / designWidth : adElement.getX() * width / designWidth);
                            // A non-negative marginBottom anchors to the box bottom. With design
                            // height 100, box height 200, height 40 and margin 10, y = 200 - 50*2
                            // = 100.
                            adElement.setY(adElement.marginBottom >= 0 ? height - (adElement.getHeight() + adElement.marginBottom) * height / designHeight : adElement.getY() * height / designHeight);
                            adElement.setWidth(adElement.getWidth() * width / designWidth);
                            adElement.setHeight(adElement.getHeight() * height / designHeight);
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocks the calling thread. An interruption silently ends the wait early.
     */
    public final void sleepFor(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
        }
    }

    /**
     * Stored in the cid's store under "solutionlog_" plus the layer id, as "count;index;time". A
     * failed write is ignored.
     */
    public final void reportSolution(AdLayer adLayer) {
        try {
            AdFileStore.getInstance().saveString(this.cid, "solutionlog_" + adLayer.getId(), adLayer.solutionCount + ";" + adLayer.solutionIndex + ";" + adLayer.solutionTime);
        } catch (Exception e) {
        }
    }

    /**
     * Runs only when preLoad is set. For an ordered ad (ordered > 0) it downloads one weighted pick per layer
     * and records their total duration. Otherwise it downloads every banner of every layer.
     */
    public final void loadBanners(AdConstants adConstants) {
        // Everything below is skipped without preLoad.
        if (this.preLoad) {
            try {
                ArrayList arrayList = new ArrayList();
                // The same prefs hold the recorded file length per URL that queueDownloads
                // compares against. The file name is used as spelled here.
                SharedPreferences sharedPreferences = getCurrentContext().getSharedPreferences("adfileLenght", Context.MODE_PRIVATE);
                // The handler is given the same prefs and URL list that queueDownloads fills.
                BannerMessageHandler bannerMessageHandler = new BannerMessageHandler(this, sharedPreferences, arrayList);
                DeviceIdHelper.startWorker();
                DownloadQueue instance = DownloadQueue.getInstance();
                Random random = new Random();
                // Cleared on every run, so selectedBanners reflects only the latest preload.
                this.selectedBanners.clear();
                Iterator layerIterator = adConstants.getLayers().iterator();
                int totalDuration = 0;
                while (layerIterator.hasNext()) {
                    AdLayer adLayer = (AdLayer) layerIterator.next();
                    // Ordered boxes pick one banner per layer. Unordered boxes queue every banner
                    // of every layer.
                    if (adConstants.ordered > 0) {
                        // pick one banner of the layer by weight
                        ArrayList banners = adLayer.getBanners();
                        int weightSum = 0;
                        for (int i = 0; i < banners.size(); i++) {
                            AdModel weightedBanner = (AdModel) banners.get(i);
                            if (weightedBanner != null) {
                                weightSum += weightedBanner.getWeight();
                            }
                        }
                        // With weights below 100 in total, some draws match no banner. Weights 30
                        // and 20 give a draw from 0 to 99, and draws of 50 or more select nothing,
                        // so that layer is skipped.
                        if (weightSum < 100) {
                            weightSum = 100;
                        }
                        // A fresh Random is made per call, and each layer gets its own draw from
                        // it.
                        int draw = random.nextInt(weightSum);
                        Iterator bannerIterator = banners.iterator();
                        int weight = 0;
                        AdModel adModel;
                        while (true) {
                            if (!bannerIterator.hasNext()) {
                                adModel = null;
                                break;
                            }
                            adModel = (AdModel) bannerIterator.next();
                            if (adModel == null) {
                                continue;
                            }
                            weight += adModel.getWeight();
                            // Cumulative weights: with weights 30 and 20, a draw of 35 passes the
                            // first (30 is not greater than 35) and selects the second at 50.
                            if (weight > draw) {
                                break;
                            }
                        }
                        // The selected banner's files are queued, and its duration counts toward
                        // the total.
                        if (adModel != null) {
                            queueDownloads(arrayList, sharedPreferences, bannerMessageHandler, instance, adModel);
                            this.selectedBanners.add(adModel);
                            totalDuration += adModel.getDuration();
                            // Picking stops once ordered banners are selected. With fewer layers
                            // than ordered, fewer banners are selected.
                            if (adConstants.ordered != this.selectedBanners.size()) {
                                continue;
                            }
                            break;
                        }
                        continue;
                    }
                    // The unordered path queues the files of every banner, with no weighting.
                    for (AdModel adModel : (ArrayList<AdModel>) adLayer.getBanners()) {
                        queueDownloads(arrayList, sharedPreferences, bannerMessageHandler, instance, adModel);
                    }
                }
                // For ordered boxes the summed duration of the picks replaces the box's total
                // duration.
                if (adConstants.ordered > 0) {
                    adConstants.setTotalDuration(totalDuration);
                    this.selectedCount = this.selectedBanners.size();
                }
                // When nothing needed downloading, because everything was cached or no URL was
                // valid, onAdShown fires immediately, at most once as guarded by callbackSent.
                if (arrayList.size() == 0) {
                    if (this.adListener != null && !this.callbackSent) {
                        this.callbackSent = true;
                        this.adListener.onAdShown(this);
                        return;
                    }
                    this.callbackSent = true;
                }
            } catch (Exception e) {
                // A failure reports error 0 but leaves callbackSent unchanged.
                if (this.adListener != null) {
                    this.adListener.onAdError(this, 0);
                }
            }
        }
    }

    /**
     * Calls within 100 ms of the last start are ignored and keep the current rotator. Otherwise
     * the old one is stopped and a new BannerRotator is built for the box.
     */
    public final void startFlipper(AdConstants adConstants) {
        try {
            // lastTurnTime changes only here, so repeated attach and focus events in quick
            // succession start one rotator.
            if (System.currentTimeMillis() - this.lastTurnTime > 100L) {
                if (this.flipperThread != null) {
                    this.flipperThread.stop();
                    this.flipperThread = null;
                }
                getCurrentContext();
                // An exception while building the rotator is only logged, leaving flipperThread
                // null.
                this.flipperThread = new BannerRotator(this, adConstants);
                this.lastTurnTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            if (this.logger != null) {
                this.logger.writeLog("requestXmlCallback ViewFlipperTurnThread excepton:" + e.getMessage());
            }
        }
    }

    /**
     * Each VideoControl call here is forwarded to mediaPlayerCallback when one is set and is
     * otherwise ignored.
     */
    @Override
    public void release() {
        if (this.mediaPlayerCallback != null) {
            this.mediaPlayerCallback.onCreate();
        }
    }

    @Override
    public void play() {
        if (this.mediaPlayerCallback != null) {
            this.mediaPlayerCallback.onDestroy();
        }
    }

    @Override
    public void pause() {
        if (this.mediaPlayerCallback != null) {
            this.mediaPlayerCallback.onPause();
        }
    }

    @Override
    public void reset() {
        if (this.mediaPlayerCallback != null) {
            this.mediaPlayerCallback.onStop();
        }
    }

    /**
     * View actions from a BannerView close the ad through closeAd.
     */
    @Override
    public void onViewAction(View view) {
        closeAd(view);
    }

    /**
     * The box is stored first, even when null. A non-null box is laid out and started by
     * processAdBox before loadBanners queues its downloads.
     */
    @Override
    public void onAdReceived(AdConstants adConstants) {
        try {
            this.adBox = adConstants;
            if (adConstants == null) {
                if (this.logger != null) {
                    this.logger.writeLog("onReceiveFailed 3");
                }
                // Offline, the listener receives 501 and then, in the block below, 401.
                if (!AppUtil.isNetworkConnected(getCurrentContext())) {
                    if (this.adListener != null) {
                        this.adListener.onAdError(this, 501);
                    }
                }
                // After 401 the listener is dropped unless keepListener is set.
                if (this.adListener != null) {
                    this.adListener.onAdError(this, 401);
                    if (!this.keepListener) {
                        this.adListener = null;
                    }
                }
                // Both branches return. loadOverCallback gets null when it is present.
                if (this.loadOverCallback != null) {
                    this.loadOverCallback.onResult(null);
                    return;
                }
                return;
            }
            // Order matters: processAdBox scales the element frames before loadBanners reads the
            // elements to queue their files.
            processAdBox(adConstants);
            loadBanners(adConstants);
        } catch (Exception e) {
            if (this.adListener != null) {
                this.adListener.onAdError(this, 0);
            }
            if (this.loadOverCallback != null) {
                this.loadOverCallback.onResult(null);
            }
        }
    }

    /**
     * The first loaded bitmap triggers onAdShown unless loadBanners already sent it.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (this.adListener != null && !this.callbackSent) {
            this.callbackSent = true;
            this.adListener.onAdShown(this);
            return;
        }
        // Marks the callback as sent even with no listener, so a later listener never receives
        // onAdShown.
        this.callbackSent = true;
    }

    public AdConstants getAdBox() {
        return this.adBox;
    }

    public AdStateListener getQuabevikVideoController() {
        return this.videoControl;
    }

    public String getCid() {
        return this.cid;
    }

    /**
     * Prefers the extInfo of the banner currently showing and falls back to the box's own value.
     * Any exception, including a failed cast, returns null.
     */
    public String getExtInfo() {
        if (this.adBox != null) {
            try {
                // getCurrentView is null when the flipper has no children, and the box value is
                // used then.
                BannerView bannerView = (BannerView) getCurrentView();
                if (bannerView != null) {
                    return bannerView.getAdModel().extInfo;
                }
                return this.adBox.getExtInfo();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public AdModel getFullBanner() {
        return this.fullBanner;
    }

    public HashMap getRequestPropertys() {
        return this.requestPropertys;
    }

    /**
     * Created lazily on first use and reused afterwards. It is not added to any layout here.
     */
    public TextView getTestInfoTextView() {
        if (this.testInfoTextView == null) {
            this.testInfoTextView = new TextView(getCurrentContext());
        }
        return this.testInfoTextView;
    }

    @Override
    public void refresh() {
    }

    /**
     * Any failure, including a null adBox or missing asset, is printed and leaves no close button.
     */
    public final void showCloseButtonInstance() {
        try {
            int size = this.adBox.closeBtnSize;
            // A negative closeBtnSize hides the close button. 0 uses a screen-scaled size of 30.
            if (size < 0) {
                return;
            }
            if (size == 0) {
                size = AppUtil.getDimentityByScreen(getCurrentContext(), 30.0f);
            }
            // top | right
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size, 53);
            // The button fades in over one second.
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(1000L);
            this.closeImageView = new ImageView(getCurrentContext());
            this.closeImageView.setAnimation(alphaAnimation);
            // Taps go to bannerClickListener.
            this.closeImageView.setOnClickListener(this.bannerClickListener);
            try {
                // Image priority: a bitmap from setCloseButton, then a resource id from
                // setCloseButton, then the bundled asset "close_black.png".
                if (this.closeBitmap != null) {
                    this.closeImageView.setImageBitmap(this.closeBitmap);
                } else if (this.closeResId != 0) {
                    this.closeImageView.setImageResource(this.closeResId);
                } else {
                    InputStream closeStream = getCurrentContext().getAssets().open("close_black.png");
                    try {
                        this.closeImageView.setImageBitmap(BitmapFactory.decodeStream(closeStream));
                    } finally {
                        closeStream.close();
                    }
                }
                // The full-banner show type gets 10-pixel top and right margins. Rotating banners
                // sit flush in the corner.
                if (getAdBox().getShowType() == 1) {
                    layoutParams.topMargin = 10;
                    layoutParams.rightMargin = 10;
                }
                // The view is not added here. A ViewReadyRetry carrying the params is posted to
                // run after 100 ms.
                postDelayed(new ViewReadyRetry(this, layoutParams), 100L);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Exceptions while adding the view are swallowed.
     */
    public final void attachCloseButton(FrameLayout frameLayout, FrameLayout.LayoutParams layoutParams) {
        try {
            frameLayout.addView(this.closeImageView, layoutParams);
            // When a countdown overlay exists, its right margin is set to 40 screen-scaled units.
            // Its LayoutParams must be FrameLayout params.
            if (this.videoView != null) {
                ((FrameLayout.LayoutParams) this.videoView.getLayoutParams()).rightMargin = AppUtil.getDimentityByScreen(getCurrentContext(), 40.0f);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The attached flag feeds isAttached and isCountdownRunning. All exceptions in this method are
     * swallowed.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        try {
            // singlePv clears reloadPending, so the re-show below is skipped for single page view
            // banners.
            if (this.singlePv) {
                this.reloadPending = false;
            }
            // Re-attaching with a pending reload, without forceReload or reAttachedRefresh,
            // re-reports the current banner through showAd.
            if (this.reloadPending && !this.forceReload && !this.reAttachedRefresh) {
                BannerView bannerView = (BannerView) getCurrentView();
                if (bannerView != null) {
                    showAd(bannerView.getAdModel());
                }
            }
            try {
                // Landscape banners with a countdown overlay start a CountdownTask on a new thread
                // and never start a rotator here.
                if (this.landscape) {
                    if (this.videoView != null) {
                        new Thread(new CountdownTask(this)).start();
                    }
                } else if (this.adBox != null && this.flipperThread == null) {
                    // With reAttachedRefresh, the rotation restarts from scratch: indices are
                    // reset, children are removed, and loadBanners runs again, which queues
                    // downloads only when preLoad is set.
                    if (this.reAttachedRefresh && getCurrentView() != null) {
                        this.animStartTime = 0L;
                        this.viewIndex = 0;
                        removeAllViews();
                        loadBanners(this.adBox);
                    }
                    // Subject to startFlipper's 100 ms debounce.
                    startFlipper(this.adBox);
                }
            } catch (Exception e) {
                if (this.logger != null) {
                    this.logger.writeLog("requestXmlCallback ViewFlipperTurnThread excepton:" + e.getMessage());
                }
            }
        } catch (Exception e2) {
        }
    }

    /**
     * The rotator stops before the superclass detaches. onAttachedToWindow can restart it later.
     */
    @Override
    public void onDetachedFromWindow() {
        if (this.flipperThread != null) {
            this.flipperThread.stop();
            this.flipperThread = null;
        }
        this.attached = false;
        super.onDetachedFromWindow();
        QuabevikLogger.logInfo("onDetachedFromWindow", "onDetachedFromWindow");
    }

    @Override
    public void onResume() {
        if (this.mediaPlayerCallback != null) {
            this.mediaPlayerCallback.onResume();
        }
    }

    @Override
    public void onStart() {
        if (this.mediaPlayerCallback != null) {
            this.mediaPlayerCallback.onStart();
        }
    }

    /**
     * pendingAttach was set by processAdBox when the box arrived without focus. The first focus
     * gain with no rotator running starts one. The flag is not cleared, but a running rotator
     * blocks a second start.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus && this.pendingAttach && this.flipperThread == null) {
            startFlipper(this.adBox);
        }
        this.windowFocused = hasWindowFocus;
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Only keys absent from params are added, all values URL-encoded as UTF-8. A request property
     * wins over a session entry with the same key because it is put second.
     */
    public final void appendTrackingParams(HashMap params) {
        HashMap trackingParams = new HashMap();
        try {
            // An entry that fails, for example a null or non-string value, aborts both loops. The
            // entries collected before it are still merged.
            for (Map.Entry entry : (Set<Map.Entry>) DeviceIdHelper.getSessionMap().entrySet()) {
                if (!params.containsKey(entry.getKey())) {
                    trackingParams.put(entry.getKey(), URLEncoder.encode((String) entry.getValue(), "utf-8"));
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.requestPropertys.entrySet()) {
                if (!params.containsKey(entry.getKey())) {
                    trackingParams.put(entry.getKey(), URLEncoder.encode((String) entry.getValue(), "utf-8"));
                }
            }
            HashMap cache = DeviceIdHelper.getCache();
            // A Boolean under "ts" in the cache, true or false, adds the current time in
            // milliseconds. It is written to params directly, overwriting any existing "ts".
            if (cache != null && cache.containsKey("ts") && (cache.get("ts") instanceof Boolean)) {
                params.put("ts", String.valueOf(System.currentTimeMillis()));
            }
        } catch (Exception e) {
        }
        // The merge runs outside the try, so a partial collection still reaches params.
        params.putAll(trackingParams);
    }

    /**
     * A null key throws at once. A null value is stored but makes the encoding in
     * appendTrackingParams fail for that request.
     */
    public void addRequestProperty(String key, String value) {
        if (key == null) {
            throw new NullPointerException("key is null");
        }
        this.requestPropertys.put(key, value);
    }

    public final boolean addUrlIfValid(ArrayList urls, String url) {
        if (url == null || url.length() <= 0 || url.equalsIgnoreCase("http://") || url.equalsIgnoreCase("https://")) {
            return false;
        }
        urls.add(url);
        return true;
    }

    /**
     * Portrait screens pick by width: at least 1080 gives 6, at least 720 gives 4, otherwise 1. A
     * 1080x2340 screen gives 6 with maxWidth 1920.
     */
    public final int getDefaultSizeType() {
        if (ResolutionValues.selectedWidth < ResolutionValues.selectedHeight) {
            if (ResolutionValues.selectedWidth >= 1080) {
                maxWidth = 1920;
                return 6;
            } else if (ResolutionValues.selectedWidth >= 720) {
                maxWidth = 1280;
                return 4;
            } else {
                maxWidth = 854;
                return 1;
            }
        } else if (ResolutionValues.selectedWidth >= 1920) {
            maxWidth = 1080;
            return 6;
        } else if (ResolutionValues.selectedWidth >= 1280) {
            maxWidth = 720;
            return 4;
        } else {
            maxWidth = 480;
            return 1;
        }
    }

    public void setADID_MV(String adid) {
        this.mvAdid = adid;
    }

    public void setAdListener(QuabevikListener quabevikListener) {
        this.adListener = quabevikListener;
    }

    public void setAdMediaPlayerCallback(LifecycleListener lifecycleListener) {
        this.mediaPlayerCallback = lifecycleListener;
    }

    public void setAutoPause(boolean autoPause) {
        this.autoPause = autoPause;
    }

    public void setCheckVideoShow(boolean checkVisibility) {
        this.checkVisibility = checkVisibility;
    }

    /**
     * The resource replaces any bitmap set earlier, and an already built button is updated
     * immediately.
     */
    public void setCloseButton(int resId) {
        if (this.closeImageView != null) {
            this.closeImageView.setImageResource(resId);
        }
        this.closeResId = resId;
        this.closeBitmap = null;
    }

    /**
     * The bitmap clears the resource id, so whichever setter runs last decides the image.
     */
    public void setCloseButton(Bitmap bitmap) {
        if (this.closeImageView != null) {
            this.closeImageView.setImageBitmap(bitmap);
        }
        this.closeBitmap = bitmap;
        this.closeResId = 0;
    }

    public void setFullAdCallbackBannerView(AdCallback adCallback) {
        this.fullAdCallback = adCallback;
    }

    public void setH5AdListener(H5Listener h5Listener) {
    }

    public void setLoadOverCallback(AdCallback adCallback) {
        this.loadOverCallback = adCallback;
    }

    public void setOnBannerSizeChangeListener(SizeChangeListener sizeChangeListener) {
    }

    public void setOnCloseListener(View.OnClickListener onClickListener) {
        this.closeListener = onClickListener;
    }

    public void setOrderedAdListener(ResultCodeProvider resultCodeProvider) {
        this.orderedAdListener = resultCodeProvider;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    public void setReAttachedRefresh(boolean reAttachedRefresh) {
        this.reAttachedRefresh = reAttachedRefresh;
    }

    public void setSinglePV(boolean singlePv) {
        this.singlePv = singlePv;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setVideoLoading(String videoLoading) {
        this.videoLoading = videoLoading;
    }

    public void setVisiblilityPercentsCallback(Handler handler) {
        this.visibilityHandler = handler;
    }

    /**
     * Sets bannerHeight as a side effect. A landscape screen 1280 wide gives type 19 and a height
     * of 85, while a portrait screen 720 wide gives 12 and 110.
     */
    public final int getSizeTypeByScreen() {
        if (ResolutionValues.selectedWidth < ResolutionValues.selectedHeight) {
            if (ResolutionValues.selectedWidth >= 1080) {
                bannerHeight = 160;
                return 13;
            } else if (ResolutionValues.selectedWidth >= 720) {
                bannerHeight = 110;
                return 12;
            } else {
                bannerHeight = 75;
                return 11;
            }
        } else if (ResolutionValues.selectedWidth >= 1920) {
            bannerHeight = 128;
            return 20;
        } else if (ResolutionValues.selectedWidth >= 1280) {
            bannerHeight = 85;
            return 19;
        } else {
            bannerHeight = 57;
            return 18;
        }
    }

    /**
     * True only when the file exists and its length equals the recorded length exactly.
     */
    public final boolean isFileCached(String url, String dir, String fileName, long recordedLength) {
        File file = new File(dir, fileName);
        return file.exists() && recordedLength == file.length();
    }

    /**
     * All failures, including missing meta-data or an Error, are swallowed, and miaozhenSwitch
     * keeps whatever was read before the failure.
     */
    public final void loadMiaozhenConfig() {
        try {
            ApplicationInfo applicationInfo = getCurrentContext().getPackageManager().getApplicationInfo(getCurrentContext().getPackageName(), PackageManager.GET_META_DATA);
            this.miaozhenSwitch = applicationInfo.metaData.getInt("miaozhen_switch");
            // Only a switch of 1 with a connected network looks at the cache.
            if (this.miaozhenSwitch == 1 && AppUtil.isNetworkConnected(getCurrentContext())) {
                String cachedResult = AdFileStore.getInstance().readString("miaozhen", "result");
                String cacheTime = AdFileStore.getInstance().readString("miaozhen", "cachetime");
                // The cache lifetime in days comes from meta-data "miaozhen_cachetime" and
                // defaults to 2, which is 172,800,000 ms.
                long cacheDays = applicationInfo.metaData.containsKey("miaozhen_cachetime") ? (long) applicationInfo.metaData.getInt("miaozhen_cachetime") : 2L;
                String string;
                // A present but empty "miaozhen_url" aborts the refresh. An absent key passes null
                // to the fetch task.
                if (applicationInfo.metaData.containsKey("miaozhen_url")) {
                    string = applicationInfo.metaData.getString("miaozhen_url");
                    if (TextUtils.isEmpty(string)) {
                        return;
                    }
                } else {
                    string = null;
                }
                // refetch when nothing is cached or the cache is older than the configured days
                if (TextUtils.isEmpty(cachedResult) || System.currentTimeMillis() - AppUtil.parseLongSafe(cacheTime) > cacheDays * 24L * 60L * 60L * 1000L) {
                    // The hash of the IMEI is preferred, with the Android id as fallback. With
                    // neither, an empty string is sent.
                    AsyncTask fetchTask = new FetchTask();
                    String deviceHash = "";
                    String imei = AppUtil.getImei(getCurrentContext());
                    String androidId = AppUtil.getAndroidId(getCurrentContext());
                    if (!TextUtils.isEmpty(imei)) {
                        deviceHash = AppUtil.md5(imei);
                    }
                    if (TextUtils.isEmpty(deviceHash) && !TextUtils.isEmpty(androidId)) {
                        deviceHash = AppUtil.md5(androidId);
                    }
                    // The hash is sent uppercased in the default locale, together with the URL
                    // read above.
                    fetchTask.execute(new String[]{deviceHash.toUpperCase(Locale.getDefault()), string});
                }
            }
        } catch (Exception | Error e) {
        }
    }

    // Maps a width to the banner size type of the closest known resolution.
    public final int mapToSizeType(int width) {
        // Starts from the distance to 480 with type 11. Only a strictly smaller distance replaces
        // the choice, so on a tie the earlier candidate is kept.
        int minDistance = Math.abs(width - 480);
        int sizeType = 11;
        for (int index = 0; index < ResolutionValues.resolutions.length; index++) {
            int distance = Math.abs(width - ResolutionValues.resolutions[index]);
            // The index into resolutions selects the size type at the same index.
            if (distance < minDistance) {
                sizeType = bannerSizeTypes[index];
                minDistance = distance;
            }
        }
        return sizeType;
    }

    /**
     * Any exception or Error counts as visible, so only an explicit negative answer from the
     * accessibility node hides the banner.
     */
    public final boolean checkVisibleToUser() {
        try {
            AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain();
            onInitializeAccessibilityNodeInfo(obtain);
            // The node is filled from this view's own accessibility state.
            if (!obtain.isVisibleToUser()) {
                return false;
            }
        } catch (Exception | Error e) {
        }
        // Returning true here means getVisiblilityPercents keeps its area-based value.
        return true;
    }

    /**
     * Releases the web views and videos of the current banner before removing all children, then
     * drops references and cancels the timer. After this the instance holds no context and no
     * listeners.
     */
    public final synchronized void clearState() {
        try {
            if (this.pendingUrls != null) {
                this.pendingUrls.clear();
                this.pendingUrls = null;
            }
            if (this.extraMap != null) {
                this.extraMap.clear();
            }
            if (this.pendingVectorA != null) {
                this.pendingVectorA.clear();
            }
            if (this.pendingVectorB != null) {
                this.pendingVectorB.clear();
            }
            // Only the current child is walked. Other flipper children are just removed.
            BannerView bannerView = (BannerView) getCurrentView();
            if (bannerView != null) {
                int childCount = bannerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = bannerView.getChildAt(i);
                    // A RelativeLayout tagged "html5" is expected to hold the AdWebView as its
                    // first child.
                    if ((childAt instanceof RelativeLayout) && "html5".equals(childAt.getTag())) {
                        RelativeLayout relativeLayout = (RelativeLayout) childAt;
                        AdWebView quabevikWebView = (AdWebView) relativeLayout.getChildAt(0);
                        relativeLayout.removeAllViews();
                        quabevikWebView.destroyWebView();
                    } else if (bannerView.getChildAt(i) instanceof AdVideoView) {
                        AdVideoView quabevikVideoView = (AdVideoView) bannerView.getChildAt(i);
                        quabevikVideoView.releaseVideo();
                        quabevikVideoView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(quabevikVideoView, View.GONE);
                    }
                }
            }
            // Removing the children comes after the releases above, while the views are still
            // reachable.
            removeAllViews();
            this.loader = null;
            this.closeImageView = null;
            this.logger = null;
            this.fullBanner = null;
            // The box is released before the reference is dropped.
            if (this.adBox != null) {
                this.adBox.release();
            }
            this.adBox = null;
            this.loadOverCallback = null;
            this.loadHandler = null;
            // The timer is cancelled so a pending close-button task cannot run after teardown.
            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
            }
            this.refreshTimer = null;
            this.adListener = null;
            if (this.contextRef != null) {
                ((Activity) getCurrentContext()).runOnUiThread(new ViewClearTask(this));
            }
            this.contextRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a hint, requested whether or not the teardown succeeded.
        System.gc();
    }

    /**
     * Deletes the file only when online and when AdFileStore reports that it exists. Any failure
     * is ignored.
     */
    public final void deleteLayoutCache(String cid) {
        try {
            // The file lives at <store dir>/<cid>/layout.json.
            if (AppUtil.isNetworkConnected(getCurrentContext()) && AdFileStore.getInstance().fileExists(cid, "layout.json")) {
                new File(AdFileStore.getInstance().getDir(), cid + File.separator + "layout.json").delete();
            }
        } catch (Exception e) {
        }
    }

    /** The full-screen banner's countdown ticks while the banner is attached and shows its countdown. */
    public static boolean isCountdownRunning(QuabevikBannerAd ad) {
        // True only when the view is attached, a countdown overlay exists and a full banner was
        // chosen.
        return ad.attached && ad.videoView != null && ad.fullBanner != null;
    }

    /**
     * Returns the value set by setCheckVideoShow, true by default.
     */
    public boolean getCheckVideoShow() {
        return this.checkVisibility;
    }

    /**
     * Delegates to addRequestProperty, so a null key throws in the same way.
     */
    public void q0(String key, String value) {
        addRequestProperty(key, value);
    }

    /**
     * Delegates to destroy.
     */
    public void O0() {
        destroy();
    }
}
