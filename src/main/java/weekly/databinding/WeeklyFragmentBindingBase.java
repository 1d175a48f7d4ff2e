/*
 * Holds the weekly screen's ImageView and its bindable fragment variable for a subclass that binds
 * the click.
 */
package weekly.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_weekly.fragment.WeeklyFragment;

public abstract class WeeklyFragmentBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @Bindable
    public WeeklyFragment fragment;

    public WeeklyFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * The subclass implementation marks the binding dirty; writing the field directly does not.
     */
    public abstract void setFragment(@Nullable WeeklyFragment fragment);

}
