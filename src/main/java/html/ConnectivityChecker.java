/*
 * Renders HTML markup into a TextView through one shared instance.
 */
package html;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows HTML text (rich board messages) in a text view.
 */
public final class ConnectivityChecker {
    private static final ConnectivityChecker INSTANCE = new ConnectivityChecker();

    private ConnectivityChecker() {
    }

    public static ConnectivityChecker getInstance() {
        return INSTANCE;
    }

    public void setHtml(Context context, TextView textView, String html) {
        // A null string is treated as empty, which clears the view; legacy mode puts blank lines
        // between block elements.
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
