/*
 * Declares the abstract binding for the product selection screen. It keeps the bindable fragment
 * and view model plus final references to the twelve views the layout exposes, and leaves the
 * setters to SelectProductBindingImpl. The subclass passes the views into the constructor after
 * looking them up. It then reads fragment when handling clicks and viewModel when binding.
 */
package pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_pay.fragment.SelectProductFragmentGoogle;
import com.google.android.material.appbar.AppBarLayout;
import pay.vm.SelectProductViewModelGoogle;

public abstract class SelectProductBinding extends ViewDataBinding {

    /**
     * Read by the subclass at click time to forward close and action taps.
     */
    @Bindable
    public SelectProductFragmentGoogle fragment;
    /**
     * Supplies the LiveData and values the subclass binds to texts, colors, padding and
     * visibility.
     */
    @Bindable
    public SelectProductViewModelGoogle viewModel;

    @NonNull
    public final TextView comeFromText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View background;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView actionButton;

    public abstract void setFragment(@Nullable SelectProductFragmentGoogle fragment);

    public abstract void setViewModel(@Nullable SelectProductViewModelGoogle viewModel);

    /**
     * Stores the views in the order the subclass passes them. localFieldCount is how many
     * observables it may register.
     */
    public SelectProductBinding(Object _bindingComponent, View _root,
            int localFieldCount, TextView comeFromText, ImageView closeIcon, 
            TextView messageText, LinearLayout contentLayout, View background, 
            RecyclerView recyclerView, ConstraintLayout bottomBar, 
            RelativeLayout footerLayout, AppBarLayout appBarLayout, TextView titleText, 
            TextView priceText, TextView actionButton) {
        super(_bindingComponent, _root, localFieldCount);
        this.comeFromText = comeFromText;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.background = background;
        this.recyclerView = recyclerView;
        this.bottomBar = bottomBar;
        this.footerLayout = footerLayout;
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.actionButton = actionButton;
    }
}
