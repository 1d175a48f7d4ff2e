/*
 * Handles the positive button of a JavaScript confirm dialog. It records the click with the
 * tracker and the GrowingIO agent, then confirms the JsResult, so the page's confirm() call
 * returns true.
 */
package ad.player;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import tracking.ClickTracker;

/** Positive button click listener for JS confirm dialog ("\u786e\u5b9a" = OK). */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
  public JsResult result;

  public ConfirmClickListener(DialogWebChromeClient client, JsResult result) {
    this.result = result;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    ClickTracker.trackDialogClick(dialog, which);
    VdsAgent.onClick(this, dialog, which);
    result.confirm();
  }
}
