/*
 * Declares the binding type for the layout that adds channel audio to a play list. It holds the
 * nine views a concrete subclass pulls out of the inflated layout, plus bindable viewModel and
 * fragment fields whose setters that subclass implements. Callers get an instance through inflate,
 * which asks the data binding runtime to inflate LayoutIds.chooseChannelAudioAddToPlayList and
 * build the binding class mapped to it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.generated2.FmViewModel;
import app.generated2.LayoutIds;

public abstract class ChooseChannelAudioAddToPlayListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public FmViewModel viewModel;
    public abstract void setViewModel(@Nullable FmViewModel viewModel);

    @NonNull
    public final com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView titleButton;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter footer;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView emptyText;


    /**
     * Click handlers read this field at the moment of a tap, so the setter only needs to store it
     * and announce the change.
     */
    @Bindable
    public com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment fragment;
    public abstract void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment fragment);

    /**
     * The views arrive already found and cast by the subclass; _localFieldCount sizes the
     * runtime's table of observed data slots.
     */
    public ChooseChannelAudioAddToPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView titleButton , android.widget.ImageView backIcon , android.widget.TextView titleText , com.scwang.smart.refresh.footer.ClassicsFooter footer , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout , androidx.recyclerview.widget.RecyclerView recyclerView , androidx.constraintlayout.widget.ConstraintLayout rootLayout , android.widget.FrameLayout container , android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleButton = titleButton;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.container = container;
        this.emptyText = emptyText;
    }

    @NonNull
    public static ChooseChannelAudioAddToPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was installed
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooseChannelAudioAddToPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding; the cast throws ClassCastException if the layout id maps
        // to another binding class.
        return ((ChooseChannelAudioAddToPlayListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.chooseChannelAudioAddToPlayList, root, attachToRoot, bindingComponent));
    }


}
