/*
 * Shows a WebView's JavaScript alert, confirm and prompt dialogs as native AlertDialogs and passes
 * other chrome events to the base class. alert() is answered as soon as its dialog opens.
 * confirm() and prompt() hand their JsResult to button listeners, so the page waits until the user
 * chooses. Every dialog shown and every progress change is also reported to the GrowingIO agent.
 */
package ad.player;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import tracking.ClickTracker;

/**
   * Custom WebChromeClient that shows JavaScript alert/confirm/prompt dialogs.
   * Provides Android Dialog versions of JS dialogs with Chinese labels.
   */
public final class DialogWebChromeClient extends WebChromeClient {
    
  /** {@inheritDoc} */
  @Override
  public void onCloseWindow(WebView webview) {
    super.onCloseWindow(webview);
  }

  /** {@inheritDoc} */
  @Override
  public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    super.onConsoleMessage(message, lineNumber, sourceID);
  }

  /** {@inheritDoc} */
  @Override
  public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture,
      Message resultMsg) {
    return super.onCreateWindow(view, dialog, userGesture, resultMsg);
  }

  /** Shows JavaScript alert() as Android AlertDialog. */
  @Override
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
    dialogBuilder
        .setTitle("")
        .setMessage(message)
        .setPositiveButton("\u786e\u5b9a", null);
    // ConsumeKeyListener swallows every key, and setCancelable(false) blocks cancelling. Only the
    // positive button, whose listener is null, dismisses the alert.
    dialogBuilder.setOnKeyListener(new ConsumeKeyListener(this));
    dialogBuilder.setCancelable(false);
    AlertDialog alertDialog = dialogBuilder.create();
    alertDialog.show();
    VdsAgent.showDialog(alertDialog);
    // The result is confirmed right after show(), so the page's script continues while the dialog
    // is still on screen.
    result.confirm();
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public boolean onJsBeforeUnload(WebView webview, String s1, String s2, JsResult result) {
    return super.onJsBeforeUnload(webview, s1, s2, result);
  }
  
  /** Shows JavaScript confirm() as Android AlertDialog. */
  @Override
  public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
    AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
    String title = "";
    final String messageStr;
    // A message in the form "title#body" becomes a title and a body; any text after a second '#'
    // is dropped. For "Notice#Delete?" the title is "Notice". For "Delete?" the title stays empty.
    // "Notice#" splits to one part, because trailing empty strings are removed, so the whole
    // string is used as the body.
    String[] combinedMessage = message.split("#");
    if (combinedMessage.length > 1) {
      title = combinedMessage[0];
      messageStr = combinedMessage[1];
    } else {
      messageStr = message;
    }
    // Build confirm dialog with OK and Cancel buttons
    alert
        .setTitle(title)
        .setMessage(messageStr)
        .setPositiveButton("\u786e\u5b9a", new ConfirmClickListener(this, result))
        .setNeutralButton("\u53d6\u6d88", new CancelClickListener(this, result));
    // If the dialog is cancelled without a button, this still answers the JsResult, so the page is
    // not left blocked.
    alert.setOnCancelListener(new DialogCancelListener(this, result));
    // LogKeyListener logs every key and consumes it, so keys never reach the dialog.
    alert.setOnKeyListener(new LogKeyListener(this));
    AlertDialog alertDialog = alert.create();
    alertDialog.show();
    VdsAgent.showDialog(alertDialog);
    return true;
  }

  /** Shows JavaScript prompt() as Android AlertDialog with EditText. */
  @Override
  public boolean onJsPrompt(WebView view, String url, String message, 
      String defaultValue, final JsPromptResult result) {
    AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
    alert.setTitle("").setMessage(message);
    // Create EditText for user input
    final EditText param = new EditText(view.getContext());
    param.setSingleLine();
    param.setText(defaultValue);
    // The single-line field starts with the page's default value and is passed to
    // JsConfirmListener together with the result.
    alert.setView(param);
    alert
        .setPositiveButton("\u786e\u5b9a", new JsConfirmListener(this, result, param))
        .setNeutralButton("\u53d6\u6d88", new JsCancelListener(this, result));
    alert.setOnKeyListener(new JsKeyListener(this));
    AlertDialog alertDialog = alert.create();
    alertDialog.show();
    VdsAgent.showDialog(alertDialog);
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public void onProgressChanged(WebView view, int progress) {
    // The tracker and the GrowingIO start and end hooks surround the base call, so the agent sees
    // both sides of the default handling.
    ClickTracker.trackProgressChanged(this, view, progress);
    VdsAgent.onProgressChangedStart(view, progress);
    super.onProgressChanged(view, progress);
    VdsAgent.onProgressChangedEnd(view, progress);
  }

  /** {@inheritDoc} */
  @Override
  public void onReceivedIcon(WebView view, Bitmap icon) {
    super.onReceivedIcon(view, icon);
  }

  /** {@inheritDoc} */
  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
  }

  /** {@inheritDoc} */
  @Override
  public void onRequestFocus(WebView view) {
    super.onRequestFocus(view);
  }
}
