/*
 * Handles the neutral button of a JavaScript confirm dialog. It records the click with the tracker
 * and the GrowingIO agent, then cancels the JsResult, so the page's confirm() call returns false.
 */
package ad.player;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import tracking.ClickTracker;

/** Neutral button click listener for JS confirm dialog ("\u53d6\u6d88" = Cancel). */
public final class CancelClickListener implements DialogInterface.OnClickListener {
  public JsResult result;

  public CancelClickListener(DialogWebChromeClient client, JsResult result) {
    this.result = result;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    ClickTracker.trackDialogClick(dialog, which);
    VdsAgent.onClick(this, dialog, which);
    result.cancel();
  }
}
