/*
 * Dialog key listener that logs every key event and consumes it.
 */
package ad.player;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

public final class JsKeyListener
	implements DialogInterface.OnKeyListener
{
	public JsKeyListener(DialogWebChromeClient webChromeView)
	{
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);

		// Returning true consumes each key, back included, so keys cannot dismiss the dialog.
		return true;
	}
}
