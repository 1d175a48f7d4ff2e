/*
 * Ties one fixed position to a click callback. Each click is first reported to two tracking hooks,
 * then the position and the clicked view go to the callback.
 */
package listener;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * 点击时把位置和被点击的视图交给回调
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * 回调
     */
    public final OnItemClickCallback callback;
    /**
     * Final and captured at construction, so the listener always reports this position even if the
     * item later moves.
     */
    public final int position;

    /**
     * 初始化
     *
     * @param callback {@link #callback}
     * @param position {@link #position}
     */
    public PositionClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        ClickTracker.onViewClick(view);
        VdsAgent.onClick(this, view);
        callback.onItemClick(position, view);
    }

    public interface OnItemClickCallback {
        /**
         * 点击事件处理
         *
         * @param position 被点击的位置
         * @param view     被点击的视图
         */
        void onItemClick(int position, View view);
    }
}
