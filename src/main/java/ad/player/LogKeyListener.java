package ad.player;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/** Key listener that logs key events and consumes them. */
public final class LogKeyListener implements DialogInterface.OnKeyListener {
  public LogKeyListener(DialogWebChromeClient client) {
  }

  /**
   * Logs the key code and event, then consumes the key so it cannot dismiss the dialog.
   */
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
    return true;
  }
}
