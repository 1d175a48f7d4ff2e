/*
 * Cancels the pending JsResult whenever its dialog is cancelled, so the page's confirm() call is
 * not left waiting.
 */
package ad.player;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public JsResult result;

  public DialogCancelListener(DialogWebChromeClient client, JsResult result) {
    this.result = result;
  }

  public void onCancel(DialogInterface dialog) {
    result.cancel();
  }
}
