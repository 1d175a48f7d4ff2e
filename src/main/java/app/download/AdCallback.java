package app.download;

/**
 * Hears the result of a download or a load (a file name, a view, or null).
 */
public interface AdCallback {
    void onResult(Object result);

    default void onLoadOver(Object result) {
        onResult(result);
    }

    default void onLoaded(Object result) {
        onResult(result);
    }
}
