/*
 * Holds one animation segment: a start and end value, the frame where it starts, an optional end
 * frame and interpolator, plus public progress fields and control points that other code may fill
 * in.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import composition.Composition;

public class Keyframe<T> {
  @Nullable public final Composition keyPath;
  public final float startFrame;
  @Nullable public Float endFrame;
  @Nullable public final Interpolator interpolator;
  @Nullable public final T startValue;
  @Nullable public final T endValue;

  /**
   * Both progress fields start at Float.MIN_VALUE, the smallest positive float rather than the
   * most negative one, and nothing in this class changes them.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public PointF startControlPoint = null;
  public PointF endControlPoint = null;

  public Keyframe(Composition keyPath, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.keyPath = keyPath;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Builds a constant keyframe: the end value is the same object as the start value, with no
   * interpolator or key path, and frames span Float.MIN_VALUE to Float.MAX_VALUE.
   */
  public Keyframe(@Nullable T startValue) {
    this.keyPath = null;
    this.startValue = startValue;
    this.endValue = startValue;
    this.interpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  @Override public String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
