/*
 * Turns AppBarLayout offset callbacks into three coarse states and calls onStateChanged only when
 * the state changes. An offset of zero counts as expanded. An offset whose size reaches the total
 * scroll range counts as collapsed, and anything between counts as idle. The state field remembers
 * the last state, so repeated offsets that stay in one state fire no callback.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State newState;
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                newState = State.EXPANDED;
                onStateChanged(appBarLayout, State.EXPANDED);
            } else {
                newState = State.EXPANDED;
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                newState = State.COLLAPSED;
                onStateChanged(appBarLayout, State.COLLAPSED);
            } else {
                newState = State.COLLAPSED;
            }
        } else {
            if (state != State.IDLE) {
                newState = State.IDLE;
                onStateChanged(appBarLayout, State.IDLE);
            } else {
                newState = State.IDLE;
            }
        }
        // This assignment comes after the callback, so inside onStateChanged the state field still
        // holds the previous state.
        state = newState;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED, // 展开状态
        COLLAPSED, // 折叠状态
        IDLE;   // 中间状态

        /**
         * Builds a new array on each call, so callers may change the result freely.
         */
        public static State[] all() {
            return new State[]{EXPANDED, COLLAPSED, IDLE};
        }
    }
}
