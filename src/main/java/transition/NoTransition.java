/*
 * Keeps one shared no-op transition and one shared factory that returns it; the generic getters
 * cast these single instances to the caller's R, which works because neither instance reads its
 * resource.
 */
package transition;

import com.bumptech.glide.load.DataSource;

/** A {@link Transition} that does nothing. */
public class NoTransition<R> implements Transition<R> {
  public static final NoTransition<?> noTransition = new NoTransition<>();
  public static final TransitionFactory<?> noTransitionFactory = new NoTransitionFactory<>();

  /** Returns a no-op transition. */
  @SuppressWarnings("unchecked")
  public static <R> Transition<R> getNoTransition() {
    return (Transition<R>) noTransition;
  }

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> getNoTransitionFactory() {
    return (TransitionFactory<R>) noTransitionFactory;
  }

  @Override
  public boolean transition(R current, Transition.ViewAdapter adapter) {
    // Returns false and uses neither the resource nor the adapter.
    return false;
  }

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {
    @Override
    public Transition<R> createTransition(DataSource dataSource,
                                             boolean isFirstResource) {
      return getNoTransition();
    }
  }
}
