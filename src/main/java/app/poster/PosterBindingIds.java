package app.poster;

import com.zenmenix.android.R;

/**
 * Layouts of the poster component, under the names that its data-binding mapper uses.
 */
public final class PosterBindingIds {
    public static final int componentPosterDialogLayout = R.layout.component_poster_dialog_layout;
    public static final int componentPosterPosterLayout = R.layout.component_poster_poster_layout;
}
