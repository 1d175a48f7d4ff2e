/*
 * Adapts a Drawable transition factory to resources of type R: each createTransition call asks the
 * wrapped factory for a Drawable transition and wraps it in a BitmapTransition. That transition
 * turns the resource into a Bitmap through the subclass's toBitmap, wraps it in a BitmapDrawable
 * built with the target view's resources, and returns whatever the wrapped transition returns.
 */
package transition;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/** A factory for handling {@link android.graphics.Bitmap}s by wrapping them in drawables. */
public abstract class BitmapTransitionFactory<R> implements TransitionFactory<R> {
  public final TransitionFactory<Drawable> factory;

  /**
   * @param factory The drawable transitionFactory that the bitmap transitionFactory should wrap.
   */
  public BitmapTransitionFactory(TransitionFactory<Drawable> factory) {
    this.factory = factory;
  }

  @Override
  public Transition<R> createTransition(DataSource dataSource,
                                           boolean isFirstResource) {
    Transition<Drawable> drawableTransition =
        factory.createTransition(dataSource, isFirstResource);
    return new BitmapTransition(drawableTransition);
  }

  public abstract Bitmap toBitmap(R resource);

  public final class BitmapTransition implements Transition<R> {

    public final Transition<Drawable> drawableTransition;

    public BitmapTransition(Transition<Drawable> drawableTransition) {
      this.drawableTransition = drawableTransition;
    }

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
      // A new BitmapDrawable is built on every transition call.
      Drawable currentDrawable =
          new BitmapDrawable(adapter.getView().getResources(), toBitmap(current));

      return drawableTransition.transition(currentDrawable, adapter);
    }
  }
}
