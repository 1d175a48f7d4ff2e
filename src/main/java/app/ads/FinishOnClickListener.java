/*
 * Click listener that records the click with both tracking hooks and then closes the player by
 * calling its finish().
 */
package app.ads;

import android.view.View;

import com.quabevik.main.QuabevikMediaPlayer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import tracking.ClickTracker;

// finishes the player on click
public final class FinishOnClickListener implements View.OnClickListener {
    public QuabevikMediaPlayer player;
    
    public FinishOnClickListener(QuabevikMediaPlayer player) {
        this.player = player;
    }

	@Override
	@Instrumented
	public void onClick(View v) {
        // Tracking runs before finish(), so the click is recorded even though the player closes.
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        this.player.finish();
        
    }
}
