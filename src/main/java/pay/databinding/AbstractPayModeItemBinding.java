/*
 * Holds the seven views of one pay-mode item and the two values its layout binds, a PayModeInfo
 * and a PayViewModel. The constructor stores each view once in a final @NonNull field and passes
 * its first three arguments up to ViewDataBinding unchanged. The bound values arrive later through
 * the abstract setters; their bodies, and so how the views refresh, belong to the concrete
 * subclass.
 */
package pay.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.info.PayModeInfo;
import pay.vm.PayViewModel;

public abstract class AbstractPayModeItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView payTypeNameText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView sublogoImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView upopText;
    @Bindable
    public PayModeInfo payModeInfo;
    @Bindable
    public PayViewModel payViewModel;

    public AbstractPayModeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, View bgView, TextView payTypeNameText, ImageView logoImage,
            ImageView sublogoImage, TextView labelText, TextView upopText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.bgView = bgView;
        this.payTypeNameText = payTypeNameText;
        this.logoImage = logoImage;
        this.sublogoImage = sublogoImage;
        this.labelText = labelText;
        this.upopText = upopText;
    }

    public abstract void setPayModeInfo(@Nullable PayModeInfo payModeInfo);

    public abstract void setViewModel(@Nullable PayViewModel viewModel);
}
