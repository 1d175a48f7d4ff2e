/*
 * Holds seven views handed in through a subclass constructor plus two @Bindable variables, a
 * ShareSettingViewModel and a ShareSettingFragment, whose abstract setters a concrete subclass
 * must implement.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_setting.option.ShareSettingFragment;
import component.setting.option.ShareSettingViewModel;

public abstract class ShareSettingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final TextView labelText;

    @Bindable
    public ShareSettingViewModel viewModel;
    @Bindable
    public ShareSettingFragment fragment;

    public ShareSettingFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView imageBack, TextView titleText, ImageView imageArrow, TextView subtitleText, RelativeLayout layoutRoot,
        ConstraintLayout layoutContainer, TextView labelText) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from
        // it; the views are stored as given, without null checks.
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
        this.titleText = titleText;
        this.imageArrow = imageArrow;
        this.subtitleText = subtitleText;
        this.layoutRoot = layoutRoot;
        this.layoutContainer = layoutContainer;
        this.labelText = labelText;
    }

    /**
     * Both setters accept null per their annotations; how a new value triggers a rebind is left to
     * the subclass.
     */
    public abstract void setViewModel(@Nullable ShareSettingViewModel viewModel);

    public abstract void setFragment(@Nullable ShareSettingFragment fragment);

}
