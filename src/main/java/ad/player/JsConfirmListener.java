/*
 * Dialog button listener that answers a pending JavaScript prompt with the text of an input field,
 * after passing the click to two click-tracking hooks.
 */
package ad.player;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class JsConfirmListener
	implements DialogInterface.OnClickListener
{
	public JsPromptResult result;
	public EditText input;

	public JsConfirmListener(DialogWebChromeClient webChromeView, JsPromptResult result, EditText input) {
		this.result = result;
		this.input = input;
	}

	@Override
	@Instrumented
	public final void onClick(DialogInterface dialog, int which) {
		ClickTracker.trackClick(dialog, which);
		VdsAgent.onClick(this, dialog, which);
		// The field is read when the button is pressed, so the page gets the text as it stands at
		// that moment.
		this.result.confirm(this.input.getText().toString());
	}
}
