/*
 * Lays out registered header layouts first, then the inner adapter's rows, then registered footer
 * layouts, and maps each outer position into one of those three regions. Headers and footers sit
 * in two sorted sparse maps keyed by view type, the caller's position plus 800000 or 900000, with
 * layout ids as values. A row's rank inside its region picks a key through keyAt, so rows appear
 * in ascending order of the position argument. Inner rows are forwarded with the header count
 * subtracted. Subclasses bind headers and footers through convertHeader and convertFooter, which
 * get the caller's position back, and may use the optional creation hooks.
 */
package com.mirilor.widgets.recycler.wrapper;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.widgets.recycler.item.ViewHolder;

/**
 * @desc 头部和底部
 */
public abstract class WrapperHeaderAndFooter extends RecyclerView.Adapter<ViewHolder> {
    private RecyclerView.Adapter<ViewHolder> mInnerAdapter;
    /**
     * Key is a header view type, value is the layout id to inflate for it.
     */
    private SparseArrayCompat<Integer> mHeaderViewIds = new SparseArrayCompat<>();//头部
    private SparseArrayCompat<Integer> mFooterViewIds = new SparseArrayCompat<>();//底部

    public WrapperHeaderAndFooter(RecyclerView.Adapter<ViewHolder> adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * 添加底部
     *
     * @param position 相同底部，一样的{@code position}
     */
    public void addFooterView(int position, @LayoutRes int footerResId) {
        // Example: addFooterView(2, id) stores key 900002; adding position 2 again replaces the
        // layout instead of adding a second footer.
        mFooterViewIds.put(position + 900000, footerResId);
    }

    /**
     * 添加头部
     */
    public void addHeaderView(int position, @LayoutRes int headerResId) {
        // Keys are ordered, so headers added at positions 5 then 1 display with the position-1
        // header on top.
        mHeaderViewIds.put(position + 800000, headerResId);
    }

    /**
     * bottom_layout
     */
    public abstract void convertFooter(ViewHolder holder, int viewType);


    /**
     * header_layout
     */
    public abstract void convertHeader(ViewHolder holder, int viewType);

    /**
     * 获取底部数量
     */
    public int getFootersCount() {
        return mFooterViewIds.size();
    }

    /**
     * 获取头部数量
     */
    public int getHeadersCount() {
        return mHeaderViewIds.size();
    }

    @Override
    public int getItemCount() {
        //头部数量 + 底部数量 + 原来数量
        return getHeadersCount() + getFootersCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        //头部
        if (isHeaderViewPos(position)) {
            // keyAt reads the sorted keys by index: with headers at positions 1 and 5, outer
            // position 0 gets type 800001 and position 1 gets 800005.
            return mHeaderViewIds.keyAt(position);
        }
        //底部
        if (isFooterViewPos(position)) {
            // In the 6-row example, position 5 becomes footer index 5 - 2 - 3 = 0.
            return mFooterViewIds.keyAt(position - getHeadersCount() - mInnerAdapter.getItemCount());
        }
        //原列表
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    /**
     * 是否是底部
     */
    public boolean isFooterViewPos(int position) {
        // Everything past the headers and inner rows counts as footer, so callers pass positions
        // below getItemCount.
        return position >= getHeadersCount() + mInnerAdapter.getItemCount();
    }

    /**
     * 是否是头部
     */
    public boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // Header and footer rows are recognized by finding their view type in either map,
                // and they take every grid column.
                int viewType = getItemViewType(position);
                if (mHeaderViewIds.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (mFooterViewIds.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                // Inner rows keep the lookup that was in place before, or a single column when
                // there was none.
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // Subtracting the offset hands back the position given to addHeaderView: type 800001
            // yields 1.
            convertHeader(holder, getItemViewType(position) - 800000);
        } else if (isFooterViewPos(position)) {
            // Likewise, footer type 900002 yields 2.
            convertFooter(holder, getItemViewType(position) - 900000);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }
    }

    /**
     * Optional hooks, empty by default, called once right after a header or footer holder is
     * created.
     */
    public void onCreateFooter(ViewHolder holder, int viewType) {

    }

    public void onCreateHeader(ViewHolder holder, int viewType) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //头部
        if (mHeaderViewIds.get(viewType) != null) {
            // The view type maps directly to its layout id; the hook then receives the full type,
            // offset still included.
            ViewHolder holder = new ViewHolder(parent, mHeaderViewIds.get(viewType));
            onCreateHeader(holder, viewType);
            return holder;
        }
        //底部
        if (mFooterViewIds.get(viewType) != null) {
            ViewHolder holder = new ViewHolder(parent, mFooterViewIds.get(viewType));
            onCreateFooter(holder, viewType);
            return holder;
        }
        // Types found in neither map are treated as the inner adapter's own.
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // The holder's layout position tells whether it lies in the header or footer region.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    /**
     * 移除底部
     *
     * @param position 相同底部，一样的{@code position}
     */
    public void removeFooterView(int position) {
        // Only edits the map: the row count shrinks at once, but no notification is sent from
        // here.
        mFooterViewIds.remove(position + 900000);
    }

    /**
     * 移除头部
     *
     * @param position 相同头部，一样的{@code position}
     */
    public void removeHeaderView(int position) {
        mHeaderViewIds.remove(position + 800000);
    }

    /**
     * 列表刷新
     */
    public void wrapperNotifyDataSetChanged() {
        // This adapter is notified first, then the inner one, both with the same unchanged
        // arguments.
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
