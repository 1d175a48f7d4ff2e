/*
 * Abstract binding for a personal-data screen. It holds the back image and the title TextView as
 * final view fields and the fragment and view model as bindable variables. A subclass must supply
 * the setters for the two variables so setVariable and other callers can change them.
 */
package pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.fragment.PaySetPersonalDataFragment;

import pay.vm.WebUrlViewModel;

public abstract class PaySetPersonalDataBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final TextView textTitle;

    @Bindable
    public PaySetPersonalDataFragment fragment;
    @Bindable
    public WebUrlViewModel viewModel;

    /**
     * localFieldCount is forwarded unchanged. The two views arrive already resolved by the
     * subclass.
     */
    public PaySetPersonalDataBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageBack, TextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
        this.textTitle = textTitle;

    }

    public abstract void setFragment(@Nullable com.zenmenix.android.component_pay.fragment.PaySetPersonalDataFragment fragment);
    public abstract void setViewModel(@Nullable pay.vm.WebUrlViewModel viewModel);

}
