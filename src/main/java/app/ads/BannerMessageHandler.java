/*
 * Handles banner messages on the handler's thread, branching on the message code. Code 0 stores a
 * file length in shared preferences, keyed by file name. Code 1 removes a finished key from the
 * pending list and fires onAdShown once that list becomes empty. Code 2 reports an error to the ad
 * listener. The banner passes in the preferences and the pending list, and this handler changes
 * them in place.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import com.quabevik.main.QuabevikBannerAd;
import app.download.AppUtil;
import java.util.ArrayList;

public final class BannerMessageHandler extends Handler {
   public QuabevikBannerAd ad;
   public ArrayList pending;
   public SharedPreferences prefs;

   public BannerMessageHandler(QuabevikBannerAd ad, SharedPreferences prefs, ArrayList pending) {
      this.ad = ad;
      this.prefs = prefs;
      this.pending = pending;
   }

   public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 0:
         // commit() writes synchronously on this thread, before the message is passed on to the
         // superclass.
         this.prefs.edit().putLong(msg.getData().getString("fileName"), msg.getData().getLong("fileLength")).commit();
         break;
      case 1:
         String key = (String)msg.obj;
         if(this.pending.contains(key)) {
            this.pending.remove(key);
         }

         if(this.pending.size() == 0) {
            // The callback-sent flag stops repeat onAdShown calls. It is set even when no listener
            // exists, so a listener attached later never receives this show.
            if(QuabevikBannerAd.getAdListener(this.ad) != null && !QuabevikBannerAd.isCallbackSent(this.ad)) {
               QuabevikBannerAd.setCallbackSent(this.ad, true);
               QuabevikBannerAd.getAdListener(this.ad).onAdShown(this.ad);
            } else {
               QuabevikBannerAd.setCallbackSent(this.ad, true);
            }
         }
         break;
      case 2:
         if(QuabevikBannerAd.getAdListener(this.ad) != null) {
            QuabevikListener listener = QuabevikBannerAd.getAdListener(this.ad);
            QuabevikBannerAd bannerAd = this.ad;
            // The code is 501 when the network is down and 0 when connected.
            int errorCode = 501;
            if(AppUtil.isNetworkConnected(QuabevikBannerAd.currentContext(this.ad))) {
               errorCode = 0;
            }

            listener.onAdError(bannerAd, errorCode);
         }
      }

      super.handleMessage(msg);
   }
}
