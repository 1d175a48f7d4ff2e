/*
 * Callback pair that receives a non-null state object at start and at end.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TransitionListener<S> {

    void onStart(@NonNull S state);
    void onEnd(@NonNull S state);
  }
