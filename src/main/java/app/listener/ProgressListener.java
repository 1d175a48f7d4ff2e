/*
 * Callback that receives a non-null state, its new progress and whether progress runs backward.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ProgressListener<S> {

  void onProgress(@NonNull S state, float newProgress, boolean isBackward);
}
