/*
 * Re-exports three view ids from the package's generated R class under plain alias names.
 */
package app.download2;

public final class ViewResIds {
    public static final int primaryId = R.id.download_length_text;
    public static final int secondaryId = R.id.speed_text;
    public static final int tertiaryId = R.id.none_image;
}
