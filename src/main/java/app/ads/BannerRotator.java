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
    
    public boolean running;
    public int failedCount;
    public boolean videoRestarting;
    public final QuabevikBannerAd adView;
    
    public AdConstants adSource;
    public AdModel nextAd;
    public Thread thread;
    public ArrayList failedAds;
    public Handler loadHandler;
    public Handler switchHandler;
    public BannerView currentView;

    /**
     * Both handlers are built with the no-argument Handler constructor, so this constructor must
     * run on a thread with a Looper, and their messages are handled on that thread. The worker
     * thread starts before the constructor returns.
     */
    public BannerRotator(QuabevikBannerAd adView, AdConstants source) {
        this.adView = adView;
        this.running = false;
        this.failedCount = 0;
        this.failedAds = new ArrayList();
        this.loadHandler = new BannerLoadHandler(this);
        this.switchHandler = new BannerSwitchHandler(this);
        this.adSource = source;
        QuabevikBannerAd.i0(adView, new HashMap());
        // running is set before start() so that the first loop check in run() already sees true.
        this.running = true;
        this.thread = new Thread(this);
        this.thread.start();
    }

    /**
     * Clearing running ends the loop after its current pass. interrupt() also wakes a blocking
     * wait, and the resulting exception is caught in run(), which clears running too. A second
     * call skips the interrupt because thread is already null.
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
     * Returns the next ad, or null when adSource is null or when failures reach the layer count.
     * Models queued in m0 always win over the layer scan.
     */
    public AdModel selectNextAd() {
        if (this.adSource == null) {
            return null;
        }
        AdLayer selectedLayer = this.adSource.getLayer(QuabevikBannerAd.j0(this.adView));
        if (QuabevikBannerAd.m0(this.adView).size() > 0) {
            return (AdModel) QuabevikBannerAd.m0(this.adView).pollFirst();
        }
        // When there is no layer at the current index, the index restarts at 0 and the source
        // picks the model directly.
        if (selectedLayer == null) {
            QuabevikBannerAd.k0(this.adView, 0);
            AdModel ret = this.adSource.getNextModel();
            this.adView.selectedCount = 1;
            return ret;
        }
        selectedLayer.load(this.adView.getContext(), QuabevikBannerAd.y(this.adView));
        // Walks forward while the layer is not exhausted. Past the last layer the index wraps to 0
        // and the scan stops on the layer last read.
        while (!selectedLayer.isExhausted()) {
            QuabevikBannerAd.l0(this.adView);
            if (QuabevikBannerAd.j0(this.adView) >= this.adSource.getLayers().size()) {
                QuabevikBannerAd.k0(this.adView, 0);
                break;
            }
            selectedLayer = this.adSource.getLayer(QuabevikBannerAd.j0(this.adView));
        }
        AdModel model;
        if (selectedLayer.isExhausted()) {
            model = selectedLayer.removeModel(-1);
            selectedLayer.markUsed();
        } else {
            model = this.adSource.getNextModel();
        }
        // The index moves on once more after a pick, so the next call starts at the following
        // layer.
        QuabevikBannerAd.l0(this.adView);
        // Each null pick records the layer id and retries recursively. failedCount is cleared only
        // when it reaches the layer count. With 3 layers, the third null in a row returns null and
        // resets it to 0, which bounds the recursion.
        if (model == null) {
            this.failedAds.add(Integer.valueOf(selectedLayer.getId()));
            int layers = this.failedCount + 1;
            this.failedCount = layers;
            int maxLayers = this.adSource.getLayers().size();
            if (QuabevikBannerAd.j0(this.adView) >= maxLayers) {
                QuabevikBannerAd.k0(this.adView, 0);
            }
            if (layers >= maxLayers) {
                this.failedCount = 0;
                return null;
            }
            model = selectNextAd();
        }
        this.adView.selectedCount = selectedLayer.getModels().size();
        return model;
    }

    /**
     * Each ad can own up to three cached views, under the keys id, id+"copy" and "copy"+id (for id
     * 42: "42", "42copy", "copy42"). A view with index >= 0 is in use; the switch handler sets -1
     * to free one. Returns null for a null ad, when all three are in use, or on any exception.
     */
    public BannerView createAdView(AdModel ad) {
        if (ad == null) {
            return null;
        }
        try {
            boolean isViewNeedAdd = false;
            BannerView view = (BannerView) QuabevikBannerAd.h0(this.adView).get("" + ad.getId());
            if (view == null) {
                view = new BannerView(QuabevikBannerAd.j(this.adView), ad, QuabevikBannerAd.y(this.adView), this.adView);
                view.setFilter(QuabevikBannerAd.T(this.adView), this.adSource.getFilterType());
                QuabevikBannerAd.h0(this.adView).put("" + ad.getId(), view);
                isViewNeedAdd = true;
            } else if (view.defaultIndex >= 0) {
                // the first view is in use, fall back to the copies
                BannerView copyView = (BannerView) QuabevikBannerAd.h0(this.adView).get(ad.getId() + "copy");
                if (copyView == null) {
                    BannerView newCopy = new BannerView(QuabevikBannerAd.j(this.adView), ad, QuabevikBannerAd.y(this.adView), this.adView);
                    newCopy.setFilter(QuabevikBannerAd.T(this.adView), this.adSource.getFilterType());
                    QuabevikBannerAd.h0(this.adView).put(ad.getId() + "copy", newCopy);
                    isViewNeedAdd = true;
                    view = newCopy;
                } else if (copyView.defaultIndex >= 0) {
                    BannerView secondCopy = (BannerView) QuabevikBannerAd.h0(this.adView).get("copy" + ad.getId());
                    if (secondCopy == null) {
                        BannerView newSecondCopy = new BannerView(QuabevikBannerAd.j(this.adView), ad, QuabevikBannerAd.y(this.adView), this.adView);
                        newSecondCopy.setFilter(QuabevikBannerAd.T(this.adView), this.adSource.getFilterType());
                        QuabevikBannerAd.h0(this.adView).put("copy" + ad.getId(), newSecondCopy);
                        isViewNeedAdd = true;
                        view = newSecondCopy;
                    } else if (secondCopy.defaultIndex < 0) {
                        isViewNeedAdd = true;
                        view = secondCopy;
                    } else {
                        view = secondCopy;
                    }
                } else {
                    isViewNeedAdd = true;
                    view = copyView;
                }
            } else {
                isViewNeedAdd = true;
            }
            view.setListener(this.adView);
            if (!isViewNeedAdd) {
                return null;
            }
            // The view is marked in use before it is added, so a repeat request for the same ad
            // gets a copy. Impression and layer counters change only on this added path.
            view.defaultIndex = 0;
            this.adView.addView(view, this.adView.getChildCount());
            view.getAdModel().impressions++;
            AdLayer layer = view.getAdModel().getLayer();
            layer.shownCount++;
            QuabevikBannerAd.U(this.adView, layer);
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every failure inside a pass is caught and sets running to false, so one exception ends
     * rotation for good.
     */
    @Override
    public void run() {
        while (this.running) {
            try {
                if (QuabevikBannerAd.k(this.adView)) {
                    QuabevikBannerAd.l(this.adView, 1000L);
                } else {
                    if (!QuabevikBannerAd.m(this.adView)) {
                        QuabevikBannerAd.p(this.adView, true);
                    }
                    // 8 is View.GONE.
                    boolean isShown = this.adView.getWindowVisibility() != 8 && QuabevikBannerAd.o(this.adView);
                    // A video with muted == 1 counts as shown even when the window check fails, so
                    // its pass is not skipped.
                    if (QuabevikBannerAd.q(this.adView) != null && QuabevikBannerAd.q(this.adView).config != null && !isShown) {
                        isShown = QuabevikBannerAd.q(this.adView).config.displayMode == 1;
                    }
                    if (!isShown || ((QuabevikBannerAd.s(this.adView) && !QuabevikBannerAd.t(this.adView)) || !QuabevikBannerAd.v(this.adView))) {
                        if (QuabevikBannerAd.m(this.adView) && !QuabevikBannerAd.S(this.adView)) {
                            this.running = false;
                        }
                        QuabevikBannerAd.l(this.adView, 200L);
                    } else {
                        QuabevikBannerAd.n(this.adView, true);
                        int percent = QuabevikBannerAd.w(this.adView);
                        AdConstants adBox = this.adView.adBox;
                        if (adBox != null && adBox.getCount() < percent && !QuabevikBannerAd.x(this.adView)) {
                            QuabevikBannerAd.A(this.adView, true);
                        }
                        if (QuabevikBannerAd.B(this.adView)) {
                            BannerView shownView = (BannerView) this.adView.getCurrentView();
                            if (!(shownView == null || !QuabevikBannerAd.C(this.adView))) {
                                // Interactive content on every child except the displayed one is
                                // cancelled before the video gets the new percent.
                                int count = this.adView.getChildCount();
                                for (int i = 0; i < count; i++) {
                                    BannerView view = (BannerView) this.adView.getChildAt(i);
                                    if (view.hasInteractive && !shownView.equals(view)) {
                                        view.findInnerView().onCancel();
                                    }
                                }
                                // Only the first AdVideoView child gets the percent. The UI work
                                // goes through runOnUiThread, and the cast needs an Activity,
                                // otherwise the catch stops the loop.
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
                                        ((Activity) QuabevikBannerAd.j(this.adView)).runOnUiThread(new VideoRestartTask(this, percent, adVideo));
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                        if (this.adView.isShown() || QuabevikBannerAd.z(this.adView)) {
                            if (QuabevikBannerAd.F(this.adView) >= 0L) {
                                BannerView shownView = (BannerView) this.adView.getCurrentView();
                                if (shownView != null) {
                                    ((Activity) QuabevikBannerAd.j(this.adView)).runOnUiThread(new CountdownUpdateTask(this, shownView));
                                }
                            }
                            if (QuabevikBannerAd.F(this.adView) <= 0L) {
                                View shownView = this.adView.getCurrentView();
                                // A code of 0 ends the loop at once. A code of 2 sends to O and
                                // clears running, but this pass still goes on to M and the switch
                                // below. Any other code only reaches M.
                                if (this.adView.adBox != null && this.adView.adBox.ordered > 0 && QuabevikBannerAd.K(this.adView) != null && (QuabevikBannerAd.L(this.adView) == QuabevikBannerAd.P(this.adView) || this.adSource.getPendingModels().size() == QuabevikBannerAd.L(this.adView))) {
                                    int code = QuabevikBannerAd.K(this.adView).getCode();
                                    if (code == 0) {
                                        this.running = false;
                                        return;
                                    } else if (code == 2) {
                                        this.adView.refreshHandler.obtainMessage().sendToTarget();
                                        this.running = false;
                                    }
                                    QuabevikBannerAd.M(this.adView, 0);
                                }
                                // With nothing displayed, the first ad goes to loadHandler, which
                                // builds its view on that handler's thread.
                                if (shownView == null) {
                                    AdModel ad = selectNextAd();
                                    if (ad != null) {
                                        Message msg = new Message();
                                        msg.obj = ad;
                                        this.loadHandler.sendMessage(msg);
                                        QuabevikBannerAd.G(this.adView, durationMillis(ad));
                                        QuabevikBannerAd.N(this.adView);
                                        QuabevikBannerAd.I(this.adView, this.adSource.getIntervalSeconds() * 1000 - QuabevikBannerAd.F(this.adView));
                                    }
                                } else {
                                    AdModel nextModel = selectNextAd();
                                    // nextAd must be set before HideViewTask is posted, because
                                    // that task reads it through getNextAd.
                                    this.nextAd = nextModel;
                                    if (nextModel != null) {
                                        ((Activity) QuabevikBannerAd.j(this.adView)).runOnUiThread(new HideViewTask(this, shownView));
                                        QuabevikBannerAd.G(this.adView, durationMillis(this.nextAd));
                                        QuabevikBannerAd.N(this.adView);
                                        QuabevikBannerAd.I(this.adView, QuabevikBannerAd.H(this.adView) - QuabevikBannerAd.F(this.adView));
                                    }
                                }
                            }
                        }
                        if (QuabevikBannerAd.z(this.adView) && QuabevikBannerAd.Q(this.adView) == 1) {
                            BannerView shownView = (BannerView) this.adView.getCurrentView();
                            if (shownView != null) {
                                this.adView.M0(shownView.getAdModel());
                            }
                        }
                        if (percent == 100 && QuabevikBannerAd.R(this.adView) != null) {
                            QuabevikBannerAd.R(this.adView).sendEmptyMessage(0);
                        }
                        // While F is above 0, G receives F minus 200 on each pass. Once F reads 0
                        // or less, the branch above picks the next ad.
                        if (QuabevikBannerAd.F(this.adView) > 0L) {
                            QuabevikBannerAd.l(this.adView, 200L);
                            QuabevikBannerAd.G(this.adView, QuabevikBannerAd.F(this.adView) - 200L);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.running = false;
            }
        }
    }

    /**
     * Seconds to milliseconds; 5 gives 5000.
     */
    public static long durationMillis(AdModel ad) {
        return ad.getDurationSeconds() * 1000;
    }

    /**
     * Static accessors so the task and handler classes can read and write the rotator's state.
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
