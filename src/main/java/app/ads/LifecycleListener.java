/*
 * Declares six component lifecycle callbacks, from create through destroy.
 */
package app.ads;

public interface LifecycleListener {
   void onCreate();

   void onDestroy();

   void onPause();

   void onStop();

   void onResume();

   void onStart();
}
