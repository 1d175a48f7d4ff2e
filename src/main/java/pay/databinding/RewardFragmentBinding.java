/*
 * Declares the view handles and two bindable variables for the reward screen, and leaves the
 * variable setters to a subclass. The constructor receives each view already located by the caller
 * and stores it in a final field. The view model and fragment sit in plain fields that the
 * abstract setters fill and the getters read back.
 */
package pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.fragment.RewardFragment;
import pay.vm.RewardViewModel;

public abstract class RewardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView amountView;
    /**
     * Read by the subclass whenever it refreshes views; stays null until setViewModel is called,
     * so getViewModel returns null before that.
     */
    @Bindable
    public RewardViewModel mViewModel;
    /**
     * Holds the fragment that click handlers call into; while it is null, the subclass ignores
     * clicks.
     */
    @Bindable
    public RewardFragment mFragment;

    public RewardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editText, GridView gridView, ImageView imageView, LinearLayout payLayout,
        LinearLayout rewardLayout, RelativeLayout rootLayout, ScrollView scrollView,
        RelativeLayout titleLayout, TextView titleView, TextView subtitleView, TextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.gridView = gridView;
        this.imageView = imageView;
        this.payLayout = payLayout;
        this.rewardLayout = rewardLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable RewardViewModel viewModel);

    public abstract void setFragment(@Nullable RewardFragment fragment);

    @Nullable
    public RewardViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public RewardFragment getFragment() {
        return mFragment;
    }
}
