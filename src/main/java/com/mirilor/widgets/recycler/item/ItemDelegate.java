package com.mirilor.widgets.recycler.item;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * One kind of row: its layout, the items it shows, and how its holder is set up and bound.
 */
public interface ItemDelegate<T> {

    @LayoutRes
    int getItemLayoutId();

    boolean isForViewType(T item, int position);

    void onCreateViewHolder(@NonNull ViewHolder holder);

    void onBindViewHolder(@NonNull ViewHolder holder, T item, int position);
}
