/*
 * Provides a paging RecyclerView that snaps one item at a time, horizontally or vertically, with
 * an adapter that can show a list as an endless cycle and an optional timer that advances pages.
 * In cycle mode the adapter reports Integer.MAX_VALUE items and folds each position back into the
 * real list with a modulo. A scroll listener turns raw pixel deltas into a real page index plus a
 * fractional offset and passes them to an OnPageScrollListener. Touches pause the timer and
 * releasing resumes it, attaching and detaching start and stop it, and data changes reset the
 * tracked index.
 */
package com.mirilor.widgets.recycler.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.mirilor.widgets.R;
import com.mirilor.widgets.recycler.item.ItemDelegate;
import com.mirilor.widgets.recycler.item.ItemDelegateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:Swipe Items RecyclerView
 */
public class RecyclerViewPager extends RecyclerView {

    /**
     * Posts mRun on the thread that builds the view; start and stop only add or remove that one
     * callback.
     */
    private Handler mHandler = new Handler();

    /**
     * Auto-scroll step built in init; it reschedules itself through start, so it repeats every
     * mTime milliseconds while start's conditions hold.
     */
    private Runnable mRun;

    private int mTime = 3000;
    /**
     * Read only in init, before any adapter can be attached, and handed to the adapter by
     * setAdapter.
     */
    private boolean isCycle = false;
    private boolean isAutoScroll = false;

    /**
     * 0 selects a horizontal layout and tracking on dx; any other value selects vertical and dy.
     */
    private int mDirection = 0;

    /**
     * Real page index last reported to the listener; -1 means unknown and makes the next scroll
     * event recompute it from the layout.
     */
    private int mScrollListenerPosition = -1;

    private MLinearLayoutManager mLinearLayoutManager;

    private OnPageScrollListener mListener;

    public RecyclerViewPager(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Reads the pager attributes, then installs the layout manager and a PagerSnapHelper so a drag
     * or fling settles on one item, and wires up the timer step, the page tracker and the touch
     * pause.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, com.mirilor.widgets.R.styleable.RecyclerViewPager, defStyleAttr, 0
            );
            isCycle = a.getBoolean(R.styleable.RecyclerViewPager_rvp_cycle, false);
            isAutoScroll = a.getBoolean(R.styleable.RecyclerViewPager_rvp_auto_scroll, false);
            mTime = a.getInt(R.styleable.RecyclerViewPager_rvp_time, 3000);
            mDirection = a.getInt(R.styleable.RecyclerViewPager_rvp_direction, 0);
            a.recycle();
        }
        //水平或垂直滚动
        if (mDirection == 0) {
            mLinearLayoutManager = new MLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        } else {
            mLinearLayoutManager = new MLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        }
        // Also kept in mLinearLayoutManager so setScrollEnabled can reach the subclass flag.
        setLayoutManager(mLinearLayoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);

        mRun = new Runnable() {
            @Override
            public void run() {
                // Skips the step while the view is hidden or fully off screen, but still
                // reschedules, so auto-scroll resumes once it is visible again.
                if (isShown() && getGlobalVisibleRect(new Rect())) {
                    if (getLayoutManager() instanceof LinearLayoutManager) {
                        smoothScrollToPosition(((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() + 1);
                    }
                }
                start();
            }
        };
        addOnScrollListener(new OnScrollListener() {

            // Pixels scrolled since the last whole page change; negative when scrolling backward.
            private int mDx = 0;
            private int mDy = 0;

            // Content size minus padding, used as the length of one page.
            private float width = 0;
            private float height = 0;
            // Real item count from the adapter; -1 until first read.
            private int mSize = -1;

            // Re-syncs size and page from the layout: the first fully visible adapter position
            // modulo the real count gives the real page, e.g. 50003 with 5 items gives 3. When no
            // item is fully visible the result is -1, since Java keeps the sign, and the old index
            // stays.
            private void initData() {
                width = getWidth() - getPaddingStart() - getPaddingEnd();
                height = getHeight() - getPaddingTop() - getPaddingBottom();
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    if (getAdapter() instanceof RecyclerViewPagerAdapter) {
                        mSize = ((RecyclerViewPagerAdapter) getAdapter()).getRealItemCount();
                        if (mSize > 0) {
                            int position = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() % mSize;
                            if (position >= 0) {
                                mScrollListenerPosition = position;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mListener != null) {
                    // Once the snap settles, the page is read afresh and reported with offset 0
                    // and the accumulators restart, so drift from onScrolled does not carry past
                    // the settled page.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        initData();
                        if (mScrollListenerPosition >= 0) {
                            mListener.onScrollListener(mSize, mScrollListenerPosition, 0);
                        }
                        mDx = 0;
                        mDy = 0;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After a data change, or before the first idle state, the index is unknown, so it
                // is read from the layout before any delta is applied.
                if (mSize == -1 || mScrollListenerPosition == -1) {
                    initData();
                }
                if (mListener != null && mScrollListenerPosition >= 0) {
                    if (mDirection == 0) {
                        mDx += dx;
                        // Only more than one full page of accumulated pixels moves the index;
                        // anything less is reported as offset.
                        float px = mDx / width;
                        // Example: width 1000, mDx 2300, index 3 of 5 gives px 2.3, so the index
                        // becomes (3 + 2) % 5 = 0 and mDx keeps 300, reported as offset 0.3.
                        if (px > 1) {
                            mScrollListenerPosition += (int) px;
                            mScrollListenerPosition %= mSize;
                            mDx = (int) (mDx % width);
                        } else if (px < -1) {
                            mScrollListenerPosition += (int) px;
                            if (mScrollListenerPosition < 0) {
                                mScrollListenerPosition %= mSize;
                                mScrollListenerPosition += mSize;
                            }
                            mDx = (int) (mDx % width);
                        }
                        // Offset is the signed fraction of a page past the reported index,
                        // positive toward higher positions.
                        mListener.onScrollListener(mSize, mScrollListenerPosition, mDx / width);
                    } else {
                        // Vertical mode repeats the horizontal steps using dy and the content
                        // height.
                        mDy += dy;
                        float py = mDy / height;
                        if (py > 1) {
                            mScrollListenerPosition += (int) py;
                            mScrollListenerPosition %= mSize;
                            mDy = (int) (mDy % height);
                        } else if (py < -1) {
                            mScrollListenerPosition += (int) py;
                            if (mScrollListenerPosition < 0) {
                                mScrollListenerPosition %= mSize;
                                mScrollListenerPosition += mSize;
                            }
                            mDy = (int) (mDy % height);
                        }
                        mListener.onScrollListener(mSize, mScrollListenerPosition, mDy / height);
                    }
                }
            }
        });
        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // A press or drag cancels the pending step so no page change fires under the
                // finger; release or cancel reposts it with a full mTime delay.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        stop();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        start();
                        break;
                }
                // Returning false leaves every event to the RecyclerView's own scrolling; this
                // listener only observes.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rvp, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Each data mutator forwards to a RecyclerViewPagerAdapter and marks the tracked index
     * unknown, because the real count or the page under it may have moved; null data, empty lists
     * and other adapter types are ignored.
     */
    public void addData(int position, Object data) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerViewPagerAdapter) {
            if (data != null) {
                ((RecyclerViewPagerAdapter) adapter).addData(position, data);
                mScrollListenerPosition = -1;
            }
        }
    }

    public void addData(int position, List data) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerViewPagerAdapter) {
            if (data != null && data.size() > 0) {
                ((RecyclerViewPagerAdapter) adapter).addData(position, data);
                mScrollListenerPosition = -1;
            }
        }
    }

    public void addData(Object data) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerViewPagerAdapter) {
            if (data != null) {
                ((RecyclerViewPagerAdapter) adapter).addData(data);
                mScrollListenerPosition = -1;
            }
        }
    }

    public void addData(List data) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerViewPagerAdapter) {
            if (data != null && data.size() > 0) {
                ((RecyclerViewPagerAdapter) adapter).addData(data);
                mScrollListenerPosition = -1;
            }
        }
    }

    /**
     * With no items left, the next initData keeps the index at -1, so no page events are reported
     * until data returns.
     */
    public void clearData() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerViewPagerAdapter) {
            ((RecyclerViewPagerAdapter) adapter).clearData();
            mScrollListenerPosition = -1;
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Cycle mode reaches the adapter before super.setAdapter, so the RecyclerView sees the
        // cycled item count from the start.
        if (adapter instanceof RecyclerViewPagerAdapter) {
            ((RecyclerViewPagerAdapter) adapter).setCycle(isCycle);
        }
        super.setAdapter(adapter);
    }

    /**
     * In cycle mode with more than one item, the jump target is a multiple of the real count and
     * so maps to the first real item, e.g. 30000 for 3 items; auto-scroll then starts.
     */
    public void setData(List data) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerViewPagerAdapter) {
            ((RecyclerViewPagerAdapter) adapter).setData(data);
            if (isCycle && data != null && getAdapter().getItemCount() == Integer.MAX_VALUE) {
                // start far from position 0 so the cycle can be scrolled in both directions
                int realSize = ((RecyclerViewPagerAdapter) getAdapter()).getRealItemCount();
                scrollToPosition(10000 * realSize);
                // Invalidates the tracked index, so the next scroll event re-reads both the size
                // and the position from the layout.
                mScrollListenerPosition = -1;
                start();
            }
        }
    }

    public void setOnPageScrollListener(OnPageScrollListener listener) {
        mListener = listener;
    }

    public void setScrollEnabled(boolean isEnabled) {
        mLinearLayoutManager.setScrollEnabled(isEnabled);
    }

    /**
     * Runs only in cycle plus auto-scroll mode with more than one real item; removing any pending
     * step first keeps one scheduled callback despite repeated calls from attach, touch release
     * and mRun.
     */
    public void start() {
        if (isCycle && isAutoScroll) {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter instanceof RecyclerViewPagerAdapter) {
                if (((RecyclerViewPagerAdapter<?>) adapter).mDataList.size() > 1) {
                    stop();
                    mHandler.postDelayed(mRun, mTime);
                }
            }
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mRun);
    }

    /**
     * Auto-scroll lives only while attached; detaching removes the callback before the view leaves
     * the window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Receives the real item count, the real page index from 0 to size - 1, and the signed
     * fraction of a page scrolled past it; idle events carry offset 0.
     */
    public interface OnPageScrollListener {
        void onScrollListener(int size, int position, float offset);
    }

    /**
     * Linear layout manager whose scrolling along its axis can be switched off via
     * setScrollEnabled.
     */
    public static class MLinearLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public MLinearLayoutManager(Context context) {
            super(context);
        }

        public MLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public MLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Both vertical and horizontal scrolling are gated by this flag.
         */
        @Override
        public boolean canScrollVertically() {
            boolean a = super.canScrollVertically();
            return isScrollEnabled && a;
        }

        @Override
        public boolean canScrollHorizontally() {
            boolean a = super.canScrollHorizontally();
            return isScrollEnabled && a;
        }

        public void setScrollEnabled(boolean scrollEnabled) {
            isScrollEnabled = scrollEnabled;
        }
    }

    /**
     * Holds the real list and renders items through an ItemDelegateManager, which picks the layout
     * and binding per view type.
     */
    public static class RecyclerViewPagerAdapter<T> extends RecyclerView.Adapter<com.mirilor.widgets.recycler.item.ViewHolder> {

        private boolean isCycle;
        private ItemDelegateManager mItemDelegateManager = new ItemDelegateManager();
        private ArrayList<T> mDataList = new ArrayList<>();

        /**
         * Renders a view at its current size into an RGB_565 bitmap, painting its background or
         * plain white first; Bitmap.createBitmap throws for a zero width or height, so the view
         * must already be laid out.
         */
        public static Bitmap getBitmapFromView(View view) {
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(returnedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            return returnedBitmap;
        }

        /**
         * Inserts and refreshes the whole list; ArrayList throws IndexOutOfBoundsException for a
         * position outside 0 to size.
         */
        public void addData(int position, T data) {
            if (data != null) {
                mDataList.add(position, data);
                notifyDataSetChanged();
            }
        }

        public void addData(int position, List<T> data) {
            if (data != null) {
                mDataList.addAll(position, data);
                notifyDataSetChanged();
            }
        }

        public void addData(T data) {
            if (data != null) {
                mDataList.add(data);
                notifyDataSetChanged();
            }
        }

        public void addData(List<T> data) {
            if (data != null) {
                mDataList.addAll(data);
                notifyDataSetChanged();
            }
        }

        /**
         * Returns this so delegates can be chained.
         */
        public RecyclerViewPagerAdapter<T> addItemDelegate(ItemDelegate<T> itemDelegate) {
            mItemDelegateManager.addItemDelegate(itemDelegate);
            return this;
        }

        public void clearData() {
            mDataList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            int size = mDataList.size();
            // A single item does not cycle, so it shows as one page without wrapping; with two or
            // more, the huge count lets positions run far in both directions from the starting
            // offset.
            return isCycle && size > 1 ? Integer.MAX_VALUE : size;
        }

        @Override
        public int getItemViewType(int position) {
            if (isCycle) {
                int size = mDataList.size();
                if (size > 0) {
                    // Folds the virtual position to a real index, e.g. 30004 with 3 items gives 1;
                    // delegates receive the folded index.
                    position %= size;
                }
            }
            return mItemDelegateManager.getItemType(mDataList.get(position), position);
        }

        public int getRealItemCount() {
            return mDataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull com.mirilor.widgets.recycler.item.ViewHolder holder, int position) {
            if (isCycle) {
                int size = mDataList.size();
                if (size > 0) {
                    position %= size;
                }
            }
            mItemDelegateManager.onBindViewHolder(holder, mDataList.get(position), position);
        }

        @NonNull
        @Override
        public com.mirilor.widgets.recycler.item.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type picks the delegate whose layout is inflated, then the manager gets a
            // hook to set up the new holder.
            com.mirilor.widgets.recycler.item.ViewHolder viewHolder = new com.mirilor.widgets.recycler.item.ViewHolder(parent,
                    mItemDelegateManager.getItemDelegate(viewType).getItemLayoutId());
            mItemDelegateManager.onCreateViewHolder(viewHolder, viewType);
            return viewHolder;
        }

        public void setCycle(boolean cycle) {
            isCycle = cycle;
        }

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list do
         * not show; null just empties it.
         */
        public void setData(List<T> data) {
            mDataList.clear();
            if (data != null) {
                mDataList.addAll(data);
            }
            notifyDataSetChanged();
        }
    }
}
