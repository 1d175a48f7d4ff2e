/*
 * Adds one extra row, built from the given load-more layout, after all of the inner adapter's
 * rows, so the list always has one more row than the inner adapter reports. Any position at or
 * beyond the inner count is the load-more row; every other position goes to the inner adapter
 * unchanged. That row has the fixed view type Integer.MAX_VALUE - 2: onCreateViewHolder checks the
 * type, while view type, binding, span size and attach checks test the position. Subclasses bind
 * the row in onBindHolder and may prepare it in onCreateHolder. The wrapperNotify methods pass
 * identical arguments to this adapter and then to the inner one.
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
 * @desc 加载更多
 */
public abstract class WrapperLoadMore extends RecyclerView.Adapter<ViewHolder> {
    private RecyclerView.Adapter<ViewHolder> mInnerAdapter;
    private int mLoadMoreLayoutId;

    public WrapperLoadMore(@NonNull RecyclerView.Adapter<ViewHolder> innerAdapter, @LayoutRes int loadMoreLayoutId) {
        this.mInnerAdapter = innerAdapter;
        mLoadMoreLayoutId = loadMoreLayoutId;
    }

    /**
     * 是否显示加载更多
     */
    private boolean isShowLoadMore(int position) {
        // Example: with 5 inner items, positions 0 to 4 are inner rows and position 5 is the
        // load-more row; with 0 inner items, position 0 is.
        return position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // The +1 is unconditional, so the load-more row shows even when the inner adapter is
        // empty.
        return mInnerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowLoadMore(position)) {
            // This value, 2147483645, differs from the one WrapperEmpty uses for its empty row.
            return Integer.MAX_VALUE - 2;
        }
        return mInnerAdapter.getItemViewType(position);
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                if (isShowLoadMore(position)) {
                    // The load-more row takes every grid column; other rows keep the earlier
                    // lookup, or a single column without one.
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
     * Optional hook, empty by default, run once on each newly created load-more holder.
     */
    public void onCreateHolder(ViewHolder holder) {

    }

    public abstract void onBindHolder(ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isShowLoadMore(position)) {
            // The position passed on is the outer one and equals the inner item count.
            onBindHolder(holder, position);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matching by type means any inner row that reported this same value would also get a
        // load-more holder.
        if (viewType == Integer.MAX_VALUE - 2) {
            ViewHolder holder = new ViewHolder(parent, mLoadMoreLayoutId);
            onCreateHolder(holder);
            return holder;
        } else {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // The layout position decides whether this holder is the trailing load-more row.
        int position = holder.getLayoutPosition();
        if (isShowLoadMore(position)) {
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
