/*
 * Wraps another adapter and, while that adapter has no items and a non-zero empty layout id was
 * given, shows a single row built from that layout in place of the inner rows. Each adapter
 * callback first asks isEmpty. It then either serves the empty row itself or forwards the call
 * unchanged to the inner adapter, so positions and view types pass straight through when data
 * exists. Subclasses must bind the empty row in onBindHolder and may prepare it right after
 * creation in onCreateHolder. The wrapperNotify methods report the same change on this adapter and
 * then on the inner one.
 */
package com.mirilor.widgets.recycler.wrapper;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.widgets.recycler.item.ViewHolder;

/**
 * @desc 空布局
 */
public abstract class WrapperEmpty extends RecyclerView.Adapter<ViewHolder> {
    /**
     * A value of 0 switches the empty row off entirely, because isEmpty requires a non-zero id.
     */
    private int mEmptyLayoutId;
    private RecyclerView.Adapter<ViewHolder> mInnerAdapter;

    public WrapperEmpty(@NonNull RecyclerView.Adapter<ViewHolder> innerAdapter, @LayoutRes int emptyLayoutId) {
        mInnerAdapter = innerAdapter;
        mEmptyLayoutId = emptyLayoutId;
    }

    /**
     * 是否显示空数据
     */
    private boolean isEmpty() {
        // Recomputed on every call rather than cached, so the outcome follows the inner adapter's
        // current count.
        return mEmptyLayoutId != 0 && mInnerAdapter.getItemCount() == 0;
    }


    @Override
    public int getItemCount() {
        if (isEmpty()) {
            // Example: with a layout set and an inner count of 0 this gives exactly one row at
            // position 0; an inner count of 4 returns 4.
            return 1;
        }
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            // The empty row's fixed type, 2147483646, stays distinct from inner types only as long
            // as the inner adapter never uses that value itself.
            return Integer.MAX_VALUE - 1;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // In a grid the empty row takes every column; otherwise the previous lookup
                // decides, and without one each row takes a single column.
                if (isEmpty()) {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    /**
     * Optional hook, empty by default, run once on each newly created empty-row holder before it
     * is bound.
     */
    public void onCreateHolder(ViewHolder holder) {

    }

    public abstract void onBindHolder(ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isEmpty()) {
            // Here position is always 0, since the empty state reports a single row.
            onBindHolder(holder, position);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Decides by the current isEmpty result, not by viewType.
        if (isEmpty()) {
            ViewHolder holder = new ViewHolder(parent, mEmptyLayoutId);
            onCreateHolder(holder);
            return holder;
        } else {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        // The inner adapter is told about every attached holder, the empty-row holder included.
        mInnerAdapter.onViewAttachedToWindow(holder);
        if (isEmpty()) {
            WrapperUtils.setFullSpan(holder);
        }
    }


    /**
     * 列表刷新
     */
    public void wrapperNotifyDataSetChanged() {
        // This adapter is notified first, then the inner one with the same arguments.
        notifyDataSetChanged();
        mInnerAdapter.notifyDataSetChanged();
    }

    /**
     * 列表刷新
     */
    public void wrapperNotifyItemChanged(int position) {
        notifyItemChanged(position);
        mInnerAdapter.notifyItemChanged(position);
    }

    /**
     * 列表刷新
     */
    public void wrapperNotifyItemChanged(int position, @Nullable Object payload) {
        notifyItemChanged(position, payload);
        mInnerAdapter.notifyItemChanged(position, payload);
    }

    /**
     * 列表刷新
     */
    public void wrapperNotifyItemInserted(int position) {
        notifyItemInserted(position);
        mInnerAdapter.notifyItemInserted(position);
    }

    public void wrapperNotifyItemMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
        mInnerAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    public void wrapperNotifyItemRangeChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
        mInnerAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    public void wrapperNotifyItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        notifyItemRangeChanged(positionStart, itemCount, payload);
        mInnerAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    public void wrapperNotifyItemRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
        mInnerAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void wrapperNotifyItemRangeRemoved(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
        mInnerAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void wrapperNotifyItemRemoved(int position) {
        notifyItemRemoved(position);
        mInnerAdapter.notifyItemRemoved(position);
    }
}
