package app.ads;

/**
 * Listener of a banner's size changes (kept for callers; the banner reports nothing to it).
 */
public interface SizeChangeListener {
}
