/*
 * Row holder that can inflate its own layout and caches views looked up by id, so repeated binds
 * of the same row skip findViewById.
 */
package com.mirilor.widgets.recycler.item;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that inflates its layout into the given parent and keeps the views found by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public ViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        // The parent only supplies layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        // An id that is not in the row is stored as null, which reads back as a miss, so it is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
