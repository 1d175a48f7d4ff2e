package transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/** A factory that produces cross-fade transitions for drawables. */
public class DrawableTransitionFactory implements TransitionFactory<Drawable> {
  public final int duration;
  public final boolean crossFadeEnabled;

  public DrawableCrossFadeTransition crossFadeTransition;

  public DrawableTransitionFactory(int duration, boolean crossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = crossFadeEnabled;
  }

  /**
   * Returns a transition for replacing the current drawable with the given drawable, or an object
   * that does nothing if the current resources are from the memory cache.
   */
  @Override
  public Transition<Drawable> createTransition(DataSource dataSource,
                                                  boolean isFirstResource) {
    // Resources served from the memory cache get the shared no-op transition. isFirstResource does
    // not affect the choice.
    return dataSource == DataSource.MEMORY_CACHE ? NoTransition.<Drawable>getNoTransition() : buildTransition();
  }

  /**
   * Creates the cross-fade on first use and returns that same instance on later calls.
   */
  public final Transition<Drawable> buildTransition() {
    if (crossFadeTransition == null) {
      crossFadeTransition = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
    }
    return crossFadeTransition;
  }

  public static class Builder {
    public final int duration;
    public boolean crossFadeEnabled;

    /**
     * The default duration is 300. crossFadeEnabled starts as false.
     */
    public Builder() {
      this(300);
    }

    public Builder(int duration) {
      this.duration = duration;
    }

    public DrawableTransitionFactory build() {
      return new DrawableTransitionFactory(duration, crossFadeEnabled);
    }
  }
}
