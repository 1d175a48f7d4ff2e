/*
 * Abstract data-binding holder for the history_played layout. It keeps final references to its
 * cover image, refresh footer, refresh layout, recycler view, the ConstraintLayout rootLayout5 and
 * a frame layout. It also declares a bindable fragment and item view model, set through abstract
 * setters. Instances come from inflate, which resolves the binding registered for
 * LayoutIds.history_played.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated2.FmViewModel;
import app.generated2.LayoutIds;
import com.zenmenix.android.component_fm.playlist.pager.history.HistoryPlayedFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HistoryPlayedBinding extends ViewDataBinding {

    @Bindable
    public HistoryPlayedFragment historyFragment;

    @Bindable
    public FmViewModel itemViewModel;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout5;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Each view argument fills the same-named final field in the order given.
     */
    public HistoryPlayedBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ImageView cover
            , ClassicsFooter footer, SmartRefreshLayout refreshLayout,
                                   RecyclerView recyclerView
            , ConstraintLayout rootLayout5, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootLayout5 = rootLayout5;
        this.frameLayout = frameLayout;
    }

    /**
     * Delegates to the four-argument overload with the default DataBindingComponent.
     */
    @NonNull
    public static HistoryPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static HistoryPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root and attached only when attachToRoot is true. The
        // returned binding is cast to this type, so the cast fails if the layout id maps to
        // another binding class.
        return (HistoryPlayedBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.history_played, root, attachToRoot, component);
    }

    /**
     * Implementations set a dirty bit and request a rebind; HistoryPlayedBindingImpl uses bit 2
     * here and bit 4 for the view model.
     */
    public abstract void setHistoryFragment(@Nullable HistoryPlayedFragment historyFragment);

    public abstract void setItemViewModel(@Nullable FmViewModel itemViewModel);

}
