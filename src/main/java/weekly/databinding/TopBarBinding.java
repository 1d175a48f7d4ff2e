/*
 * Abstract data-binding base for the top bar. It holds eight views passed in by the subclass
 * constructor and a @Bindable WeeklyFragmentViewModel. A subclass decides which inflated view goes
 * into each field, and it implements setItem to store the view model and schedule a rebind.
 */
package weekly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weekly.WeeklyFragmentViewModel;

public abstract class TopBarBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView moreView;
    @Bindable
    public WeeklyFragmentViewModel mItem;

    /**
     * A subclass must pass the views in the order topLayout, leftIcon, rightIcon, contentLayout,
     * titleView, subtitleView, dateView, moreView. Each view is kept in a final field and never
     * reassigned.
     */
    public TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout topLayout, ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout, TextView titleView, TextView subtitleView, TextView dateView, TextView moreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.moreView = moreView;
    }

    public abstract void setItem(@Nullable WeeklyFragmentViewModel item);
}
