/*
 * Re-exports two R.id view IDs under constant names, marked @IdRes so lint checks that they are
 * used as view IDs.
 */
package app.res;

import androidx.annotation.IdRes;

public final class ViewIds {

    @IdRes
    public final static int VIEW_PRIMARY = R.id.primaryAreaView;
    @IdRes
    public final static int VIEW_SECONDARY = R.id.secondaryAreaView;
}
