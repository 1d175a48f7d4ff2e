/*
 * Dialog button listener that cancels a pending JavaScript prompt after passing the click to two
 * click-tracking hooks.
 */
package ad.player;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class JsCancelListener
	implements DialogInterface.OnClickListener
{
	public JsPromptResult result;

	/**
	 * The web chrome client argument is not kept; only the prompt result is stored.
	 */
	public JsCancelListener(DialogWebChromeClient webChromeView, JsPromptResult result) {
		this.result = result;
	}

	@Override
	@Instrumented
	public final void onClick(DialogInterface dialog, int which) {
		ClickTracker.trackClick(dialog, which);
		VdsAgent.onClick(this, dialog, which);
		// Cancelling answers the pending prompt without a value.
		this.result.cancel();
	}
}
