package ad.player;

import android.view.View;

/**
   * Callback interface for video playback and lifecycle events.
   */
public interface VideoControl {

     void onPrepared();

     void onCancel();

     void onPause();

     void onRelease();

     void onViewCreated(View view);

     void onStop();

     void onResume();

     void onStart();
}
