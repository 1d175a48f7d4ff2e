/*
 * Helps wrapper adapters that add rows around an inner adapter. onAttachedToRecyclerView forwards
 * the attach to the inner adapter first. Then, on a GridLayoutManager, it replaces the span lookup
 * with one that asks the callback for every position and hands it the earlier lookup, so the
 * callback can defer to that lookup for the inner adapter's rows. setFullSpan makes a row full
 * width under a StaggeredGridLayoutManager.
 */
package com.mirilor.widgets.recycler.wrapper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Span handling shared by the wrapper adapters: on a grid their own rows decide the span size
 * through a callback, and on a staggered grid their rows take the full width.
 */
public final class WrapperUtils {

    /**
     * oldLookup is the lookup installed before the wrapper's, so positions the wrapper does not
     * own can be answered through oldLookup.getSpanSize.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    private WrapperUtils() {
    }

    public static void onAttachedToRecyclerView(@NonNull RecyclerView.Adapter<?> innerAdapter,
                                                @NonNull RecyclerView recyclerView,
                                                @NonNull final SpanSizeCallback callback) {
        // The inner adapter is attached first, so any lookup it installs is already in place when
        // oldLookup is captured and stays reachable.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, oldLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public static void setFullSpan(@NonNull RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered-grid layout params have a full-span flag. For any other params, including
        // none yet, this does nothing.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
