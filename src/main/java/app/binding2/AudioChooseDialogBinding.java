/*
 * Abstract binding for a chooser dialog layout with an image, a title and a RecyclerView. It
 * exposes a DefaultViewModel and the dialog fragment as bindable variables, and subclasses
 * implement the two setters and their binding to the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fm.playlist.DefaultViewModel;

public abstract class AudioChooseDialogBinding extends ViewDataBinding {

    @Bindable
    public DefaultViewModel model;
    @Bindable
    public com.zenmenix.android.component_fm.dialog.AudioChooseDialogFragment fragment;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The ViewDataBinding base sets up the root and local field count first. The caller passes the
     * views positionally, so argument order must match image, RecyclerView, title.
     */
    public AudioChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    public abstract void setModel(@Nullable DefaultViewModel model);
    public abstract void setFragment(@Nullable com.zenmenix.android.component_fm.dialog.AudioChooseDialogFragment fragment);
}
