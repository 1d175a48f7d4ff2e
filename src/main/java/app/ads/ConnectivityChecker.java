package app.ads;

/**
 * Whether a banner checks the network before it requests its layout (an offline banner then
 * reports error 501 to its listener instead of loading from the cache).
 */
public final class ConnectivityChecker {
    public static boolean checkNetwork = true;

    public static boolean shouldCheckNetwork() {
        return checkNetwork;
    }
}
