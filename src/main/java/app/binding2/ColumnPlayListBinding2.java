/*
 * Abstract binding for a column playlist item with an image, a title and a subtitle. It exposes an
 * FmViewModel, the ColumnPlayList and the column playlist fragment as bindable variables.
 * Subclasses implement the setters and bind these values to the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.generated2.FmViewModel;

public abstract class ColumnPlayListBinding2 extends ViewDataBinding {

    @Bindable
    public FmViewModel viewModel;
    @Bindable
    public com.zenmenix.android.component_fm.playlist.info.ColumnPlayList columnPlayList;
    @Bindable
    public com.zenmenix.android.component_fm.playlist.pager.ColumnPlayListFragment fragment;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The subclass passes titleView before subtitleView. Both are TextView, so swapping them still
     * compiles and silently binds each field to the other view.
     */
    public ColumnPlayListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable FmViewModel viewModel);
    public abstract void setColumnPlayList(@Nullable com.zenmenix.android.component_fm.playlist.info.ColumnPlayList columnPlayList);
    public abstract void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.pager.ColumnPlayListFragment fragment);
}
