/*
 * Re-exports four view ids from the package's generated R class under alias names, so callers
 * reach them through this class.
 */
package app.history;

public final class TextResIds {
    public static final int captionId = R.id.header_text;
    public static final int summaryId = R.id.summary_text;
    public static final int thumbId = R.id.none_image;
    public static final int badgeId = R.id.total_price_text;
}
