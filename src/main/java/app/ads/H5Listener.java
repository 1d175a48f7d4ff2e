package app.ads;

/**
 * Listener of an HTML5 banner's page (kept for callers; the banner reports nothing to it).
 */
public interface H5Listener {
}
