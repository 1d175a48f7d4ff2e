package adapters;

import android.view.View;
import android.widget.ImageView;

/**
 * The binding adapters of {@link BindingAdaptersKt} under the names some bindings call them by.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void bindVisibility(View view, boolean visible) {
        BindingAdaptersKt.setVisibleOrGone(view, visible);
    }

    public static void bindTint(ImageView view, int tintColor) {
        BindingAdaptersKt.setTint(view, tintColor);
    }
}
