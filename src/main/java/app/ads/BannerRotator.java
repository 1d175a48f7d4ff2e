/*
 * Drives banner rotation from a background thread that the constructor starts. Each pass waits
 * while the banner is locked, hidden or not yet unlocked; otherwise it counts the current ad's
 * display time down in 200 ms steps. When the count reaches zero it picks the next AdModel with
 * selectNextAd. The first ad goes to BannerLoadHandler. Later ones go through HideViewTask on the
 * UI thread, which builds the incoming view with createAdView, stores it in currentView and hands
 * the outgoing view to BannerSwitchHandler. nextAd, currentView and videoRestarting are the state
 * these UI-thread tasks share with the loop.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.download.QuabevikLogger;
import model.AdConstants;
import model.AdLayer;
import model.AdModel;
import com.quabevik.main.QuabevikBannerAd;
import com.xxx.ads.AdVideoView;
import com.xxx.ads.BannerView;

import java.util.ArrayList;
import java.util.HashMap;

// banner switch and load timing
public final class BannerRotator implements Runnable {
    
    /**
     * Loop flag for run. It is cleared by stop, by the ordered-ad listener codes 0 and 2, when a
     * kept listener finds the banner detached, and on any exception in a pass.
     */
    public boolean running;
    /**
     * Count of null picks in selectNextAd. It carries over between calls and returns to 0 only
     * when it reaches the number of layers.
     */
    public int failedCount;
    /**
     * Written and read by VideoRestartTask: it becomes true after that task calls playVideo and is
     * cleared once the task has resumed the video.
     */
    public boolean videoRestarting;
    public final QuabevikBannerAd adView;
    
    public AdConstants adSource;
    /**
     * Ad picked for the next switch. HideViewTask builds its view from it, and BannerSwitchHandler
     * animates only while it is non-null.
     */
    public AdModel nextAd;
    public Thread thread;
    /**
     * Ids of layers that yielded no model; they are only appended here.
     */
    public ArrayList failedAds;
    /**
     * Both handlers are built without a Looper argument, so their messages run on the thread that
     * constructs the rotator.
     */
    public Handler loadHandler;
    public Handler switchHandler;
    /**
     * View built by HideViewTask for the incoming ad, or null when createAdView added nothing.
     * BannerSwitchHandler takes its model as the new ad.
     */
    public BannerView currentView;

    /**
     * The handlers and the extra-view map are set up before the thread starts, because run and
     * createAdView use them from the first pass on.
     */
    public BannerRotator(QuabevikBannerAd adView, AdConstants source) {
        this.adView = adView;
        this.running = false;
        this.failedCount = 0;
        this.failedAds = new ArrayList();
        this.loadHandler = new BannerLoadHandler(this);
        this.switchHandler = new BannerSwitchHandler(this);
        this.adSource = source;
        QuabevikBannerAd.setExtraMap(adView, new HashMap());
        this.running = true;
        this.thread = new Thread(this);
        this.thread.start();
    }

    /**
     * Clears running so run exits at its next check, and interrupts the thread so an interruptible
     * wait ends early. The thread reference is dropped, so a second call only logs.
     */
    public void stop() {
        this.running = false;
        if (this.thread != null) {
            this.thread.interrupt();
        }
        this.thread = null;
        QuabevikLogger.logError("interrupt", "interrupt");
    }

    /**
     * Picks the next ad by walking the layers from the view's flip counter. It returns null when
     * there is no source or when picks keep failing until failedCount reaches the layer count.
     */
    public AdModel selectNextAd() {
        if (this.adSource == null) {
            return null;
        }
        AdLayer selectedLayer = this.adSource.getLayer(QuabevikBannerAd.getFlipCounter(this.adView));
        // Banners already queued on the view come first and are returned without touching the
        // counter or selectedCount.
        if (QuabevikBannerAd.getSelectedBanners(this.adView).size() > 0) {
            return (AdModel) QuabevikBannerAd.getSelectedBanners(this.adView).pollFirst();
        }
        // When no layer is returned for the counter, the counter wraps to 0 and the source's own
        // next model is used, counting as one selected banner.
        if (selectedLayer == null) {
            QuabevikBannerAd.setFlipCounter(this.adView, 0);
            AdModel ret = this.adSource.getNextModel();
            this.adView.selectedCount = 1;
            return ret;
        }
        // Only the starting layer is loaded. The loop then advances the counter until it finds a
        // layer whose isExhausted() is true, or wraps the counter to 0 after the last layer and
        // keeps the last layer tried.
        selectedLayer.load(this.adView.getContext(), QuabevikBannerAd.cidOf(this.adView));
        while (!selectedLayer.isExhausted()) {
            QuabevikBannerAd.nextFlipCounter(this.adView);
            if (QuabevikBannerAd.getFlipCounter(this.adView) >= this.adSource.getLayers().size()) {
                QuabevikBannerAd.setFlipCounter(this.adView, 0);
                break;
            }
            selectedLayer = this.adSource.getLayer(QuabevikBannerAd.getFlipCounter(this.adView));
        }
        AdModel model;
        // A layer that reports isExhausted() gives up a model through removeModel(-1) and is
        // marked used; otherwise the source's next model is taken.
        if (selectedLayer.isExhausted()) {
            model = selectedLayer.removeModel(-1);
            selectedLayer.markUsed();
        } else {
            model = this.adSource.getNextModel();
        }
        // The counter moves past the layer just used, so the next call starts one layer further
        // on.
        QuabevikBannerAd.nextFlipCounter(this.adView);
        // A null model records the layer id and retries by recursion. With 3 layers and every pick
        // null, failedCount goes 1, 2, 3 over the nested calls, and the third call resets it to 0
        // and returns null.
        if (model == null) {
            this.failedAds.add(Integer.valueOf(selectedLayer.getId()));
            int layers = this.failedCount + 1;
            this.failedCount = layers;
            int maxLayers = this.adSource.getLayers().size();
            if (QuabevikBannerAd.getFlipCounter(this.adView) >= maxLayers) {
                QuabevikBannerAd.setFlipCounter(this.adView, 0);
            }
            if (layers >= maxLayers) {
                this.failedCount = 0;
                return null;
            }
            model = selectNextAd();
        }
        // selectedCount becomes the size of the chosen layer's model list; BannerLoadHandler
        // reports a switch when it is above 1.
        this.adView.selectedCount = selectedLayer.getModels().size();
        return model;
    }

    /**
     * Returns a newly attached view for the ad. It returns null when the ad is null, when every
     * cached view for it is attached, or when building fails. Up to three views per ad are cached
     * in the view's extra map, and defaultIndex >= 0 marks a view as attached. BannerSwitchHandler
     * sets it back to -1 when it retires the oldest child.
     */
    public BannerView createAdView(AdModel ad) {
        if (ad == null) {
            return null;
        }
        try {
            boolean isViewNeedAdd = false;
            // For an ad with id 7 the keys are "7" for the first view and "7copy" and "copy7" for
            // the two copies.
            BannerView view = (BannerView) QuabevikBannerAd.getExtraMap(this.adView).get("" + ad.getId());
            if (view == null) {
                view = new BannerView(QuabevikBannerAd.currentContext(this.adView), ad, QuabevikBannerAd.cidOf(this.adView), this.adView);
                view.setFilter(QuabevikBannerAd.getVideoController(this.adView), this.adSource.getFilterType());
                QuabevikBannerAd.getExtraMap(this.adView).put("" + ad.getId(), view);
                isViewNeedAdd = true;
            } else if (view.defaultIndex >= 0) {
                // the first view is in use, fall back to the copies
                BannerView copyView = (BannerView) QuabevikBannerAd.getExtraMap(this.adView).get(ad.getId() + "copy");
                // The first view is attached, so the first copy is used, created here if it
                // doesn't exist yet.
                if (copyView == null) {
                    BannerView newCopy = new BannerView(QuabevikBannerAd.currentContext(this.adView), ad, QuabevikBannerAd.cidOf(this.adView), this.adView);
                    newCopy.setFilter(QuabevikBannerAd.getVideoController(this.adView), this.adSource.getFilterType());
                    QuabevikBannerAd.getExtraMap(this.adView).put(ad.getId() + "copy", newCopy);
                    isViewNeedAdd = true;
                    view = newCopy;
                } else if (copyView.defaultIndex >= 0) {
                    // The first copy is attached as well, so the second copy is tried.
                    BannerView secondCopy = (BannerView) QuabevikBannerAd.getExtraMap(this.adView).get("copy" + ad.getId());
                    if (secondCopy == null) {
                        BannerView newSecondCopy = new BannerView(QuabevikBannerAd.currentContext(this.adView), ad, QuabevikBannerAd.cidOf(this.adView), this.adView);
                        newSecondCopy.setFilter(QuabevikBannerAd.getVideoController(this.adView), this.adSource.getFilterType());
                        QuabevikBannerAd.getExtraMap(this.adView).put("copy" + ad.getId(), newSecondCopy);
                        isViewNeedAdd = true;
                        view = newSecondCopy;
                    } else if (secondCopy.defaultIndex < 0) {
                        // A detached second copy is reused.
                        isViewNeedAdd = true;
                        view = secondCopy;
                    } else {
                        // All three views are attached, so nothing is added and the method returns
                        // null after setting the listener.
                        view = secondCopy;
                    }
                } else {
                    isViewNeedAdd = true;
                    view = copyView;
                }
            } else {
                // The cached first view is detached and can be reused.
                isViewNeedAdd = true;
            }
            // The listener is set even on the path that returns null.
            view.setListener(this.adView);
            if (!isViewNeedAdd) {
                return null;
            }
            // Marking the view attached (0) before adding it stops the next call for the same ad
            // from choosing it again. Each add counts one impression on the model and one showing
            // on its layer.
            view.defaultIndex = 0;
            this.adView.addView(view, this.adView.getChildCount());
            view.getAdModel().impressions++;
            AdLayer layer = view.getAdModel().getLayer();
            layer.shownCount++;
            QuabevikBannerAd.saveSolutionLog(this.adView, layer);
            return view;
        } catch (Exception e) {
            // Any failure while building or adding yields null, which HideViewTask then stores as
            // currentView.
            return null;
        }
    }

    @Override
    public void run() {
        while (this.running) {
            try {
                // While the banner is locked, the thread checks once a second.
                if (QuabevikBannerAd.checkLocked(this.adView)) {
                    QuabevikBannerAd.sleep(this.adView, 1000L);
                } else {
                    // Until a shown pass sets keepListener, the window is treated as focused, so
                    // window visibility alone decides.
                    if (!QuabevikBannerAd.isKeepListener(this.adView)) {
                        QuabevikBannerAd.setWindowFocused(this.adView, true);
                    }
                    // Any window visibility except GONE (8) counts, as long as the window is
                    // focused.
                    boolean isShown = this.adView.getWindowVisibility() != 8 && QuabevikBannerAd.isWindowFocused(this.adView);
                    // A video whose config has displayMode 1 keeps the banner counted as shown
                    // even when the window test fails.
                    if (QuabevikBannerAd.getVideoView(this.adView) != null && QuabevikBannerAd.getVideoView(this.adView).config != null && !isShown) {
                        isShown = QuabevikBannerAd.getVideoView(this.adView).config.displayMode == 1;
                    }
                    // Waits 200 ms while the banner is hidden, while a pre-load has not yet sent
                    // its callback, or while checkUnlocked fails. Once a shown pass has set
                    // keepListener, losing attachment ends the loop.
                    if (!isShown || ((QuabevikBannerAd.isPreLoad(this.adView) && !QuabevikBannerAd.isCallbackSent(this.adView)) || !QuabevikBannerAd.checkUnlocked(this.adView))) {
                        if (QuabevikBannerAd.isKeepListener(this.adView) && !QuabevikBannerAd.isAttached(this.adView)) {
                            this.running = false;
                        }
                        QuabevikBannerAd.sleep(this.adView, 200L);
                    } else {
                        QuabevikBannerAd.setKeepListener(this.adView, true);
                        // percent is read once per pass and reused for the adBox threshold, the
                        // video restart check and the 100% message.
                        int percent = QuabevikBannerAd.computeVisibilityPercents(this.adView);
                        AdConstants adBox = this.adView.adBox;
                        // When the visible percent exceeds adBox's count and no forced reload is
                        // pending, the banner-view-exists flag is set.
                        if (adBox != null && adBox.getCount() < percent && !QuabevikBannerAd.isForceReload(this.adView)) {
                            QuabevikBannerAd.setBannerViewExistsStatic(this.adView, true);
                        }
                        // With auto-pause on, interactive content in every child except the shown
                        // one is cancelled. The first AdVideoView in the shown view then gets the
                        // percent and a restart check on the UI thread.
                        if (QuabevikBannerAd.isCheckVisibility(this.adView)) {
                            BannerView shownView = (BannerView) this.adView.getCurrentView();
                            if (!(shownView == null || !QuabevikBannerAd.isAutoPause(this.adView))) {
                                int count = this.adView.getChildCount();
                                for (int i = 0; i < count; i++) {
                                    BannerView view = (BannerView) this.adView.getChildAt(i);
                                    if (view.hasInteractive && !shownView.equals(view)) {
                                        view.findInnerView().onCancel();
                                    }
                                }
                                int childCount = shownView.getChildCount();
                                int index = 0;
                                while (true) {
                                    if (index >= childCount) {
                                        break;
                                    }
                                    View videoView = shownView.getChildAt(index);
                                    if (videoView instanceof AdVideoView) {
                                        AdVideoView adVideo = (AdVideoView) videoView;
                                        adVideo.maxPercent = percent;
                                        ((Activity) QuabevikBannerAd.currentContext(this.adView)).runOnUiThread(new VideoRestartTask(this, percent, adVideo));
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                        // Timing advances only while the view reports isShown or the banner-shown
                        // flag is set.
                        if (this.adView.isShown() || QuabevikBannerAd.isBannerShown(this.adView)) {
                            // The skip countdown is refreshed on the UI thread on each pass while
                            // time remains, including the pass where it reaches 0.
                            if (QuabevikBannerAd.getAnimStartTime(this.adView) >= 0L) {
                                BannerView shownView = (BannerView) this.adView.getCurrentView();
                                if (shownView != null) {
                                    ((Activity) QuabevikBannerAd.currentContext(this.adView)).runOnUiThread(new CountdownUpdateTask(this, shownView));
                                }
                            }
                            // Time is up, or no ad has started yet: first decide whether to stop,
                            // then pick the next ad.
                            if (QuabevikBannerAd.getAnimStartTime(this.adView) <= 0L) {
                                View shownView = this.adView.getCurrentView();
                                // For ordered ads with a listener, the listener's code decides
                                // once the view index equals the selected count or the
                                // pending-model count. Code 0 stops at once; code 2 asks
                                // refreshHandler for a refresh and stops after this pass. For
                                // codes other than 0 the index restarts at 0.
                                if (this.adView.adBox != null && this.adView.adBox.ordered > 0 && QuabevikBannerAd.getOrderedAdListener(this.adView) != null && (QuabevikBannerAd.getViewIndex(this.adView) == QuabevikBannerAd.getSelectedCount(this.adView) || this.adSource.getPendingModels().size() == QuabevikBannerAd.getViewIndex(this.adView))) {
                                    int code = QuabevikBannerAd.getOrderedAdListener(this.adView).getCode();
                                    if (code == 0) {
                                        this.running = false;
                                        return;
                                    } else if (code == 2) {
                                        this.adView.refreshHandler.obtainMessage().sendToTarget();
                                        this.running = false;
                                    }
                                    QuabevikBannerAd.setViewIndex(this.adView, 0);
                                }
                                // No banner is shown yet, so the first ad goes to loadHandler,
                                // which builds and shows it.
                                if (shownView == null) {
                                    AdModel ad = selectNextAd();
                                    if (ad != null) {
                                        Message msg = new Message();
                                        msg.obj = ad;
                                        this.loadHandler.sendMessage(msg);
                                        QuabevikBannerAd.setAnimStartTime(this.adView, durationMillis(ad));
                                        QuabevikBannerAd.nextViewIndex(this.adView);
                                        // lastVisibleTime starts as the interval minus this ad's
                                        // time: a 30 s interval and a 5 s ad give 30000 - 5000 =
                                        // 25000 ms.
                                        QuabevikBannerAd.setLastVisibleTime(this.adView, this.adSource.getIntervalSeconds() * 1000 - QuabevikBannerAd.getAnimStartTime(this.adView));
                                    }
                                } else {
                                    // A banner is already shown. nextAd must be set before
                                    // HideViewTask is posted, because that task builds the
                                    // incoming view from it.
                                    AdModel nextModel = selectNextAd();
                                    this.nextAd = nextModel;
                                    if (nextModel != null) {
                                        ((Activity) QuabevikBannerAd.currentContext(this.adView)).runOnUiThread(new HideViewTask(this, shownView));
                                        QuabevikBannerAd.setAnimStartTime(this.adView, durationMillis(this.nextAd));
                                        QuabevikBannerAd.nextViewIndex(this.adView);
                                        // Each later ad takes its time out of lastVisibleTime:
                                        // with 25000 ms left, a 10 s ad leaves 15000 ms.
                                        QuabevikBannerAd.setLastVisibleTime(this.adView, QuabevikBannerAd.getLastVisibleTime(this.adView) - QuabevikBannerAd.getAnimStartTime(this.adView));
                                    }
                                }
                            }
                        }
                        // While the switch state is 1, the shown ad is passed to showAd again on
                        // every pass.
                        if (QuabevikBannerAd.isBannerShown(this.adView) && QuabevikBannerAd.getSwitchState(this.adView) == 1) {
                            BannerView shownView = (BannerView) this.adView.getCurrentView();
                            if (shownView != null) {
                                this.adView.showAd(shownView.getAdModel());
                            }
                        }
                        // At full visibility, the visibility handler gets an empty message 0 on
                        // every pass.
                        if (percent == 100 && QuabevikBannerAd.getVisibilityHandler(this.adView) != null) {
                            QuabevikBannerAd.getVisibilityHandler(this.adView).sendEmptyMessage(0);
                        }
                        // A 5000 ms ad reaches 0 after 25 passes of 200 ms, and the following pass
                        // switches ads.
                        if (QuabevikBannerAd.getAnimStartTime(this.adView) > 0L) {
                            QuabevikBannerAd.sleep(this.adView, 200L);
                            QuabevikBannerAd.setAnimStartTime(this.adView, QuabevikBannerAd.getAnimStartTime(this.adView) - 200L);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in a pass ends the loop, including a ClassCastException from a
                // child that isn't a BannerView.
                e.printStackTrace();
                this.running = false;
            }
        }
    }

    /**
     * Converts the ad's duration to milliseconds, for example 5 s to 5000.
     */
    public static long durationMillis(AdModel ad) {
        return ad.getDurationSeconds() * 1000;
    }

    /**
     * These static accessors let the handler and task classes read and set the rotator's shared
     * state.
     */
    public static BannerView createViewFor(BannerRotator rotator, AdModel ad) {
        return rotator.createAdView(ad);
    }

    public static BannerView setCurrentView(BannerRotator rotator, BannerView view) {
        rotator.currentView = view;
        return view;
    }

    public static boolean isVideoRestarting(BannerRotator rotator) {
        return rotator.videoRestarting;
    }

    public static boolean setVideoRestarting(BannerRotator rotator, boolean restarting) {
        rotator.videoRestarting = restarting;
        return restarting;
    }

    public static AdModel getNextAd(BannerRotator rotator) {
        return rotator.nextAd;
    }

    public static BannerView getCurrentView(BannerRotator rotator) {
        return rotator.currentView;
    }
    
}
