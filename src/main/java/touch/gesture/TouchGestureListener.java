/*
 * Receives gesture results: scale with focus deltas, double-tap zoom, fling velocity and pan
 * deltas.
 */
package touch.gesture;

public interface TouchGestureListener {
  void onScale(float factor, float x, float y, float vX, float vY);

  void onDoubleTapZoom(float x, float y, float factor);

  void onFling(float x, float y, float vX, float vY);

  void onPan(float dx, float dy);
}
