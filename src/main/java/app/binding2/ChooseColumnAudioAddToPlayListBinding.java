/*
 * Declares the binding for the layout LayoutIds.chooseColumnAudioAddToPlayList, holding nine views
 * taken from the inflated tree and two bindable variables, a
 * ChooseColumnAudioAddToPlayListFragment and an FmViewModel handler. inflate builds one through
 * DataBindingUtil's default component, and a concrete subclass implements the two setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment;
import com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.generated2.FmViewModel;
import app.generated2.LayoutIds;

public abstract class ChooseColumnAudioAddToPlayListBinding extends ViewDataBinding {
    /**
     * Changed through setFragment and setHandler, which the concrete binding implements.
     */
    @Bindable public  ChooseColumnAudioAddToPlayListFragment fragment;
    @Bindable public  FmViewModel handler;


    @NonNull public final DrawableTextView addButton; 
    @NonNull public final ImageView coverImage; 
    @NonNull public final TextView titleText; 
    @NonNull public final ClassicsFooter footer; 
    @NonNull public final SmartRefreshLayout refreshLayout; 
    @NonNull public final RecyclerView recyclerView; 
    @NonNull public final ConstraintLayout rootLayout; 
    @NonNull public final FrameLayout container; 
    @NonNull public final TextView emptyText; 

    /**
     * Delegates with DataBindingUtil's default component; attachToRoot decides whether the new
     * view is added to root.
     */
    @NonNull
    public static  ChooseColumnAudioAddToPlayListBinding inflate(@NonNull  LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return ChooseColumnAudioAddToPlayListBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull   ChooseColumnAudioAddToPlayListBinding inflateWithComponent(@NonNull  LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object component) {
        return (ChooseColumnAudioAddToPlayListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.chooseColumnAudioAddToPlayList, root, attachToRoot, component
        );
    }

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the concrete
     * binding tracks; the views are stored as passed.
     */
    public ChooseColumnAudioAddToPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableTextView addButton, ImageView coverImage, TextView titleText, ClassicsFooter footer, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ConstraintLayout rootLayout, FrameLayout container, TextView emptyText) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.container = container;
        this.emptyText = emptyText;
    }

    public abstract void setHandler(@Nullable FmViewModel value);
    public abstract void setFragment(@Nullable ChooseColumnAudioAddToPlayListFragment value);
}
