package ad.player;

/**
 * Interface for URL checks.
 */
public interface UrlFilter {
  /**
   * @param url The URL to check
   */
  boolean matchesBlockList(String url);
  
  /**
   * @param url The URL to check
   */
  boolean matchesAllowList(String url);
}
