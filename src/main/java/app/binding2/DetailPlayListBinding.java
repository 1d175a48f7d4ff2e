/*
 * Declares the binding type for the play list detail layout. It holds nine view references
 * supplied by a concrete subclass and three bindable variables, viewModel, fragment and detail,
 * whose setters that subclass implements. It has no inflate helpers, so every instance is built by
 * a subclass constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.generated2.FmViewModel;

public abstract class DetailPlayListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public FmViewModel viewModel;
    public abstract void setViewModel(@Nullable FmViewModel viewModel);

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.TextView playText;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView descText;


    @Bindable
    public com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment fragment;
    public abstract void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment fragment);

    /**
     * Third bindable variable, holding the play list Detail; setDetail is the entry point for
     * supplying it.
     */
    @Bindable
    public com.zenmenix.android.component_fm.playlist.info.Detail detail;
    public abstract void setDetail(@Nullable com.zenmenix.android.component_fm.playlist.info.Detail detail);

    /**
     * Stores the views exactly as passed; _localFieldCount sizes the runtime's table of observed
     * data slots.
     */
    public DetailPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText , android.widget.ImageView coverImage , android.widget.TextView countText , android.widget.ImageView shareIcon , android.widget.TextView playText , android.widget.ImageView moreIcon , android.widget.ImageView backIcon , android.widget.TextView subtitleText , android.widget.TextView descText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.countText = countText;
        this.shareIcon = shareIcon;
        this.playText = playText;
        this.moreIcon = moreIcon;
        this.backIcon = backIcon;
        this.subtitleText = subtitleText;
        this.descText = descText;
    }
}
