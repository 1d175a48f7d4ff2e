/*
 * Re-exports the weekly download and picture-setting string ids as constants under the same names
 * as their R.string entries.
 */
package weekly;

/**
 * Strings of the weekly pages.
 */
public final class StringIds {

    public static final int str_download = R.string.str_download;

    public static final int str_downloading = R.string.str_downloading;

    public static final int str_filed_picture = R.string.str_filed_picture;

    public static final int str_filed_picture_download = R.string.str_filed_picture_download;

    public static final int str_filed_setting = R.string.str_filed_setting;
}
