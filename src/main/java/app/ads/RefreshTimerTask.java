/*
 * Timer tick that sends message 0 to the banner's message handler, so the work runs on the
 * handler's thread instead of the timer thread.
 */
package app.ads;

import com.quabevik.main.QuabevikBannerAd;
import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {
   public QuabevikBannerAd ad;

   public RefreshTimerTask(QuabevikBannerAd ad) {
      this.ad = ad;
   }

   public final void run() {
      this.ad.messageHandler.sendEmptyMessage(0);
   }
}
