/*
 * Declares the abstract binding for an interest list item. It holds the bindable info and view
 * model plus final references to the item's four views, and leaves both setters to
 * InterestItemBindingImpl, which fills the views from these fields.
 */
package pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.info.InterestListInfo;
import pay.vm.SubscribeViewModel;

public abstract class InterestItemBinding extends ViewDataBinding {

    @Bindable
    public InterestListInfo interestInfo;
    @Bindable
    public SubscribeViewModel viewModel;

    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout container;

    public abstract void setInterestInfo(@Nullable InterestListInfo interestInfo);

    public abstract void setViewModel(@Nullable SubscribeViewModel viewModel);

    /**
     * Receives views already looked up by the subclass. localFieldCount is the number of
     * observables the subclass may register.
     */
    public InterestItemBinding(Object _bindingComponent, View _root,
            int localFieldCount, ImageView logo, TextView descText, 
            TextView titleText, LinearLayout container) {
        super(_bindingComponent, _root, localFieldCount);
        this.logo = logo;
        this.descText = descText;
        this.titleText = titleText;
        this.container = container;
    }
}
