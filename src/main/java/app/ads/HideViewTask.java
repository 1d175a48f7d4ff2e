/*
 * Runs on the UI thread. BannerRotator.run posts it when the shown ad's time is up and a next ad
 * was picked.
 */
package app.ads;

import android.os.Message;
import android.view.View;

import com.quabevik.main.QuabevikBannerAd;
import com.growingio.android.sdk.autoburry.VdsAgent;

// hides the video view, prepares the next banner and asks for the switch
public final class HideViewTask implements Runnable {
    public BannerRotator rotator;
    public View view;
    
    public HideViewTask(BannerRotator rotator, View view) {
        this.rotator = rotator;
        this.view = view;
    }

    @Override
    public void run() {
        if (QuabevikBannerAd.getVideoView(this.rotator.adView) != null) {
            View videoView = QuabevikBannerAd.getVideoView(this.rotator.adView);
            videoView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(videoView, View.GONE);
        }
        // currentView must be set before the message is sent, because BannerSwitchHandler reads it
        // as the incoming ad. It becomes null when createAdView added nothing.
        BannerRotator.setCurrentView(this.rotator, BannerRotator.createViewFor(this.rotator, BannerRotator.getNextAd(this.rotator)));
        Message msg = new Message();
        msg.obj = this.view;
        this.rotator.switchHandler.sendMessage(msg);
    }
}
