/*
 * Adds a left swipe to rows through an ItemTouchHelper attached in the constructor. The swipe menu
 * creator decides for each view type whether a row may be swiped. The click listener receives the
 * swiped position together with a bridge that redraws the row when the menu is closed. Dragging
 * rows is turned off.
 */
package com.zenmenix.android.lib_core.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import swipe.OnItemMenuClickListener;
import swipe.SwipeMenu;
import swipe.SwipeMenuBridge;
import swipe.SwipeMenuCreator;

/**
 * A RecyclerView with a right-hand swipe menu: an item whose view type gets right menu buttons from
 * the {@link SwipeMenuCreator} can be swiped to the left, which chooses its first button; the
 * listener's bridge puts the item back.
 */
public class RecyclerViewExtend extends RecyclerView {
    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener itemMenuClickListener;
    /**
     * Starts as true, so swiping works as soon as a creator is set; turning it off stops new
     * swipes for every view type.
     */
    private boolean swipeItemMenuEnabled = true;

    public RecyclerViewExtend(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewExtend(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sets no drag directions and only LEFT as the default swipe direction; getSwipeDirs then
        // narrows this for each row.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                return hasRightMenu(viewHolder.getItemViewType()) ? ItemTouchHelper.LEFT : 0;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                // Captured here so that the bridge restores the row that was actually swiped. It
                // is NO_POSITION (-1) when the holder no longer belongs to the adapter.
                int position = viewHolder.getBindingAdapterPosition();
                SwipeMenuBridge bridge = new SwipeMenuBridge(() -> {
                    Adapter<?> adapter = getAdapter();
                    // The list can change before the menu is closed, so a position that has fallen
                    // out of range is skipped instead of notifying an item that is no longer
                    // there.
                    if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
                        adapter.notifyItemChanged(position);
                    }
                }, 0);
                // Without a listener, or for a holder with no position, the row is put back at
                // once so it does not stay swiped off the screen.
                if (itemMenuClickListener != null && position != NO_POSITION) {
                    itemMenuClickListener.onItemClick(bridge, position);
                } else {
                    bridge.closeMenu();
                }
            }
        }).attachToRecyclerView(this);
    }

    private boolean hasRightMenu(int viewType) {
        // Called whenever ItemTouchHelper asks for a row's swipe directions, so the creator is
        // asked afresh each time with throwaway menus. Only whether the right menu has items
        // decides the answer.
        if (!swipeItemMenuEnabled || swipeMenuCreator == null) return false;
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        swipeMenuCreator.onCreateMenu(left, right, viewType);
        return right.hasMenuItems();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.itemMenuClickListener = listener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeItemMenuEnabled = enabled;
    }

    public boolean isSwipeItemMenuEnabled() {
        return swipeItemMenuEnabled;
    }
}
