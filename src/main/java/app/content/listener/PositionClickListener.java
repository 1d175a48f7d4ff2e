/*
 * Binds a fixed position to a view's clicks. Each click is first reported to ClickTracker and
 * VdsAgent, then forwarded to the callback with the stored position and the clicked view.
 */
package app.content.listener;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class PositionClickListener implements View.OnClickListener {
  public final PositionCallback callback;
  public final int              position;

  public PositionClickListener(PositionCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    ClickTracker.trackClick(v);
    VdsAgent.onClick(this, v);
    callback.onPositionClick(position, v);
  }

  public interface PositionCallback {
    void onPositionClick(int position, View view);
  }
}
