package fm;

import com.zenmenix.android.R;

/**
 * Layouts of the FM playlist screens, under the names their bindings use.
 */
public final class Layouts {
    public static final int fragment_detail_play_list = R.layout.component_fm_playlist_detail;
}
