/*
 * Keeps an adapter's row delegates keyed by view type, where a delegate's type is the delegate
 * count at the moment it was added, so types run 0, 1, 2 in order. getItemType picks a type for an
 * item, and the create and bind calls look the delegate up again from that type; bind takes the
 * type from the holder itself.
 */
package com.mirilor.widgets.recycler.item;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

/**
 * The row delegates of one adapter; a delegate's view type is the order it was added in, and an
 * item takes the first delegate that accepts it.
 */
public class ItemDelegateManager<T> {

    private final SparseArrayCompat<ItemDelegate<T>> mDelegates = new SparseArrayCompat<>();

    public ItemDelegateManager<T> addItemDelegate(@NonNull ItemDelegate<T> delegate) {
        // With three delegates already added, the next one gets key 3. Adding the same delegate
        // twice gives it two types, but only the first can ever match.
        mDelegates.put(mDelegates.size(), delegate);
        return this;
    }

    public int getItemDelegateCount() {
        return mDelegates.size();
    }

    public int getItemType(T item, int position) {
        // Delegates are asked in the order they were added, so an earlier one that accepts an item
        // hides any later one. If no delegate accepts the item, this throws instead of returning a
        // type.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemDelegate added that matches position=" + position);
    }

    @NonNull
    public ItemDelegate<T> getItemDelegate(int viewType) {
        ItemDelegate<T> delegate = mDelegates.get(viewType);
        if (delegate == null) {
            throw new IllegalArgumentException("No ItemDelegate for viewType " + viewType);
        }
        return delegate;
    }

    public void onCreateViewHolder(@NonNull ViewHolder holder, int viewType) {
        getItemDelegate(viewType).onCreateViewHolder(holder);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, T item, int position) {
        getItemDelegate(holder.getItemViewType()).onBindViewHolder(holder, item, position);
    }
}
