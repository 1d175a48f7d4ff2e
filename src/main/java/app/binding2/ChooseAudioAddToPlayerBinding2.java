/*
 * Base binding for a screen where the user picks audio to add to a player. It exposes an add
 * button, a cover, a title, a pull-to-refresh list with a footer and an empty-state text, plus
 * view model and fragment variables. The static inflate methods turn the layout into a concrete
 * instance through the base binding's inflateInternal, and a subclass fills in the view fields and
 * implements the setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.generated2.LayoutIds;

public abstract class ChooseAudioAddToPlayerBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView addButton;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter footer;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout containerLayout;
    // variables
    @Bindable
    public app.generated2.FmViewModel viewModel;
    @Bindable
    public com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment fragment;

    /**
     * The parameters arrive in a different order from the field declarations, with emptyText last
     * here, so a subclass must follow this signature and not the field order.
     */
    public ChooseAudioAddToPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView addButton
            , android.widget.ImageView coverImage
            , android.widget.TextView titleText
            , com.scwang.smart.refresh.footer.ClassicsFooter footer
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.FrameLayout containerLayout
            , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.emptyText = emptyText;
    }

    /**
     * Inflates the layout identified by LayoutIds.chooseAudioAddToPlayer with an explicit binding
     * component. The cast assumes that layout maps to this binding type and throws
     * ClassCastException otherwise.
     */
    @Deprecated
    @NonNull
    public static ChooseAudioAddToPlayerBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChooseAudioAddToPlayerBinding2) inflateInternal(inflater, LayoutIds.chooseAudioAddToPlayer, root, attachToRoot, component);
    }

    /**
     * Delegates to inflateWithComponent with the component registered through
     * DataBindingUtil.getDefaultComponent(). attachToRoot follows the usual LayoutInflater rules
     * and only takes effect with a non-null root.
     */
    @NonNull
    public static ChooseAudioAddToPlayerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setFragment(
            @Nullable com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment Fragment);

    public abstract void setViewModel(@Nullable app.generated2.FmViewModel ViewModel);

}
