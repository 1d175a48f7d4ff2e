package pool;

import androidx.annotation.NonNull;

/**
 * A class that can be used to verify that a certain class performs certain state transitions on
 * specific objects.
 */
public abstract class StateVerifier {

    /** Returns a new {@link StateVerifier}. */
    @NonNull
    public static StateVerifier create() {
        // Returns the volatile-flag implementation below.
        return new DefaultStateVerifier();
    }

    public StateVerifier() {}

    /**
     * Sets whether or not the current object has been recycled.
     *
     * @param isRecycled Value indicating whether the object has been recycled.
     */
    public abstract void setRecycled(boolean isRecycled);

    /** Throws an {@link IllegalStateException} if the object has been recycled. */
    public abstract void throwIfRecycled();

    /** Keeps the recycled state in a volatile flag. */
    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile, so a release on one thread is seen by throwIfRecycled on another without
         * locking. It starts false, so a new object reads as not recycled.
         */
        public volatile boolean isReleased = false;

        public DefaultStateVerifier() {
            super();
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            isReleased = isRecycled;
        }

        @Override
        public void throwIfRecycled() {
            // Keeps throwing after release until the next acquire clears the flag.
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
