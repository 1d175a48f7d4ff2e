package appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 滚动状态监听器。
 *
 * <p>将 {@link AppBarLayout.BaseOnOffsetChangedListener#onOffsetChanged} 封装为
 * {@link #onStateChanged} 回调，直接返回 {@link AppBarState} 枚举，
 * 无需手写 verticalOffset 判断。
 *
 * <pre>{@code
 * appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
 *     @Override
 *     public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
 *         arrow.setRotation(state == EXPANDED ? 0 : 180);
 *     }
 * });
 * }</pre>
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    public AppBarState currentState = AppBarState.IDLE;

    /**
     * 滚动状态变化回调，仅在状态真正切换时触发。
     *
     * @param appBarLayout 目标 AppBarLayout
     * @param state        当前状态：{@link AppBarState#EXPANDED} /
     *                     {@link AppBarState#COLLAPSED} /
     *                     {@link AppBarState#IDLE}
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState newState;
        // The offset is 0 when the bar is fully expanded and negative while it collapses. With a
        // scroll range of 300, an offset of -300 gives COLLAPSED and -120 gives IDLE.
        if (verticalOffset == 0) {
            newState = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = AppBarState.COLLAPSED;
        } else {
            newState = AppBarState.IDLE;
        }
        // The state starts as IDLE, so a first offset that falls between the ends fires no
        // callback.
        if (newState != currentState) {
            onStateChanged(appBarLayout, newState);
            // The state is updated after the callback, so inside onStateChanged currentState still
            // holds the previous state.
            currentState = newState;
        }
    }
}
