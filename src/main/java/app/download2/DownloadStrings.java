package app.download2;

import com.zenmenix.android.R;

/**
 * Texts of the download pages.
 */
public final class DownloadStrings {
    public static final int available_size = R.string.component_download_available_size;
}
