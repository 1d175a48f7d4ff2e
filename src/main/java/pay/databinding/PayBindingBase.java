/*
 * Abstract base for a binding that holds a root RelativeLayout, a title TextView and a subtitle
 * TextView, plus a bindable RewardViewModel. Subclasses resolve the three views and pass them,
 * with their observed-field count, to ViewDataBinding.
 */
package pay.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pay.vm.RewardViewModel;

public abstract class PayBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public RewardViewModel viewModel;

    public PayBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView titleText, TextView subtitleText) {
        // localFieldCount sets how many observed-field slots ViewDataBinding keeps for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
