package ad.player;

import android.view.View;

/**
   * Callback interface for video playback and lifecycle events.
   */
public interface VideoControl {

     void play();

     void reset();

     void pause();

     void release();

     void onViewAction(View view);

     void refresh();

     void onResume();

     void onStart();

     // The same events under the names the video views use.

     default void onPrepared() {
          release();
     }

     default void onCancel() {
          play();
     }

     default void onPause() {
          pause();
     }

     default void onRelease() {
          reset();
     }

     default void onViewCreated(View view) {
          onViewAction(view);
     }

     default void onStop() {
          refresh();
     }
}
