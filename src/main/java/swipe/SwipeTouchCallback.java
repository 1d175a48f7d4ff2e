/*
 * Drives ItemTouchHelper gestures for a list and forwards their results to an ItemTouchAdapter:
 * drags become onItemMoved calls and swipes become onItemDismissed calls. Long-press dragging
 * follows the dragEnabled flag, while the helper's own swipe start is turned off. Holders
 * implementing ItemTouchViewHolder are told when they are picked up and when the gesture ends, and
 * swiped rows fade with their horizontal offset.
 */
package swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeTouchCallback extends ItemTouchHelper.Callback {
        public final ItemTouchAdapter adapter;
        /**
         * False by default; while false, a drag starts only if something calls
         * ItemTouchHelper.startDrag.
         */
        public boolean dragEnabled;

        public SwipeTouchCallback(ItemTouchAdapter adapter) {
            this.adapter = adapter;
        }

        public void setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Restores the full opacity that onChildDraw lowers during a swipe, since holders are
            // reused.
            viewHolder.itemView.setAlpha(1.0f);
            if (viewHolder instanceof ItemTouchViewHolder) {
                ((ItemTouchViewHolder) viewHolder).onItemCleared();
            }
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            int swipeFlags;

            // Grids allow dragging in all four directions and no swiping; other layouts drag
            // vertically and swipe sideways.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                swipeFlags = 0;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return dragEnabled;
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Alpha falls linearly with distance: on a 400 px wide row, dX of -100 gives 1 -
                // 100/400 = 0.75.
                float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Returning false for differing view types keeps items of one type from being swapped
            // with another.
            if (source.getItemViewType() != target.getItemViewType()) {
                return false;
            }

            return adapter.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The idle state is skipped because it marks the end of a gesture, which clearView
            // handles.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
                ((ItemTouchViewHolder) viewHolder).onItemSelected();
            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            adapter.onItemDismissed(viewHolder.getAdapterPosition());
        }
    }
