package app.safety.verification;

import com.zenmenix.android.R;

/**
 * Id ids under the names the code uses.
 */
public final class ViewIds {
    public static final int errorLayout = R.id.errorLayout;
    public static final int reload = R.id.reload;
    public static final int webview = R.id.webview;
}
