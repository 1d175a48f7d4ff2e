/*
 * Declares the base binding for one area-code list row. It holds the row's two text views, which
 * the constructor sets once, and two bindable variables. A subclass implements both setters; the
 * one shown stores the value, marks it dirty and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import areacode.AreaCodeChooseViewModel;

import com.zenmenix.android.component_usercenter.areacode.service.AreaCodeInfo;

public abstract class AreaCodeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView areaCodeText;
    @NonNull
    public final TextView countryNameText;

    @Bindable
    public AreaCodeInfo areaCodeInfo;
    @Bindable
    public AreaCodeChooseViewModel viewModel;

    public AreaCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView areaCodeText,
                               TextView countryNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCodeText = areaCodeText;
        this.countryNameText = countryNameText;
    }

    /**
     * Accepts null; AreaCodeItemBindingImpl then applies null to both texts on the next pass.
     */
    public abstract void setAreaCodeInfo(@Nullable AreaCodeInfo areaCodeInfo);

    public abstract void setViewModel(@Nullable AreaCodeChooseViewModel viewModel);
}
