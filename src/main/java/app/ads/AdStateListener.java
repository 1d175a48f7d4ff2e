/*
 * Declares three callbacks: cancel, release, and a boolean validity query.
 */
package app.ads;

public interface AdStateListener {
   void onCancel();

   boolean isValid();

   void onRelease();
}
