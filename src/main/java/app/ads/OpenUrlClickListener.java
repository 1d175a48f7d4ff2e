/*
 * Handles dialog buttons for the in-app browser. Each click is first reported to two tracking
 * hooks. The positive button then opens the browser's current URL in an external app through an
 * ACTION_VIEW intent.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import com.quabevik.main.QuabevikBrowser;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import app.download.QuabevikLogger;
import tracking.ClickTracker;

public final class OpenUrlClickListener implements DialogInterface.OnClickListener {
   public QuabevikBrowser browser;

   public OpenUrlClickListener(QuabevikBrowser browser) {
      this.browser = browser;
   }

   @Instrumented
   public final void onClick(DialogInterface dialog, int which) {
      ClickTracker.trackDialogClick(dialog, which);
      VdsAgent.onClick(this, dialog, which);
      // -1 is DialogInterface.BUTTON_POSITIVE. Other buttons are only tracked.
      if(which == -1) {
         try {
            // Failures in parsing or launching, such as no app able to handle the URI, are logged
            // and the click ends there.
            Uri uri = Uri.parse(this.browser.currentUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.browser.startActivity(intent);
         } catch (Exception e) {
            QuabevikLogger.logInfo("OpenUrl Error", e.getMessage());
            return;
         }

      }
   }
}
