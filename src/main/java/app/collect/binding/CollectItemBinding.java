/*
 * Declares the binding for one collected item row: final references to the row's root layout, two
 * images and two text views, plus the bindable view model and CollectInfo that drive them.
 * CollectItemBindingImpl and CollectItemBindingVariantImpl fill these view fields from a mapped
 * view array and override the setters to mark their part of the row dirty.
 */
package app.collect.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_collect.collect.service.CollectInfo;

import collect.CollectFragmentViewModel;

public abstract class CollectItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView timeView;

    /**
     * Both fields start null, and the shown implementations treat a null value as empty data
     * rather than failing.
     */
    @Bindable
    public CollectFragmentViewModel viewModel;

    @Bindable
    public CollectInfo collectInfo;

    public CollectItemBinding(Object mComponent, View mRoot, int mRebindCallbackId, @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull TextView titleView, @NonNull TextView timeView) {
        super(mComponent, mRoot, mRebindCallbackId);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    public abstract void setViewModel(@Nullable CollectFragmentViewModel vm);

    public abstract void setCollectInfo(@Nullable CollectInfo collectInfo);
}
