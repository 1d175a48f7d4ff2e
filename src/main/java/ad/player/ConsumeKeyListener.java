package ad.player;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Key listener that consumes all key events (returns true). */
public final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
  public ConsumeKeyListener(DialogWebChromeClient client) {
  }

  /**
   * Returning true consumes every key, back included, so no key can dismiss the dialog.
   */
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return true;
  }
}
