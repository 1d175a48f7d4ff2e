/*
 * Declares the views of the magazine index layout and its two bindable variables, a
 * MagazineIndexViewModel and a MagaIndexFragment, for a concrete subclass. The constructor only
 * stores the eight views it is given and passes the binding component, root and local field count
 * to ViewDataBinding. The subclass picks the views out of its mapped array and implements the two
 * abstract setters, which store the variables and schedule a rebind.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MagaIndexBinding extends ViewDataBinding {

        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
        @NonNull
        public final android.widget.ImageView imageView;
        @NonNull
        public final android.widget.TextView titleView;
        @NonNull
        public final com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend recyclerView;
        @NonNull
        public final android.widget.RelativeLayout relativeLayout;
        @NonNull
        public final android.widget.TextView subtitleView;
        @NonNull
        public final android.widget.TextView timeView;
        @NonNull
        public final android.widget.TextView countView;
    /**
     * Written by the subclass's setViewModel and setFragment. The view model is read while binding
     * and the fragment when a click arrives.
     */
    @Bindable
    public app.magazine.MagazineIndexViewModel mViewModel;
    @Bindable
    public com.zenmenix.android.component_download.magazine.MagaIndexFragment mFragment;

    public MagaIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.ImageView imageView
        , android.widget.TextView titleView
        , com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend recyclerView
        , android.widget.RelativeLayout relativeLayout
        , android.widget.TextView subtitleView
        , android.widget.TextView timeView
        , android.widget.TextView countView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.countView = countView;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable app.magazine.MagazineIndexViewModel viewModel);
    public abstract void setFragment(@Nullable com.zenmenix.android.component_download.magazine.MagaIndexFragment fragment);
}
