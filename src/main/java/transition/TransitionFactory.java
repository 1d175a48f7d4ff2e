package transition;

import com.bumptech.glide.load.DataSource;

/** Factory for building transitions between particular kinds of resources. */
public interface TransitionFactory<R> {
  /**
   * Returns a transition for a resource.
   *
   * @param dataSource The data source the resource was loaded from.
   */
  public Transition<R> createTransition(DataSource dataSource, boolean isFirstResource);
}
