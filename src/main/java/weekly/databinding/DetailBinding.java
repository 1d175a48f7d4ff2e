/*
 * Abstract data-binding base for a detail layout. It holds one ImageView passed in by the subclass
 * constructor, plus two @Bindable fields: the fragment and a WeeklyDetailViewModel. Only
 * setFragment is left for subclasses to implement.
 */
package weekly.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weekly.WeeklyDetailViewModel;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment;

public abstract class DetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @Bindable
    public WeeklyDetailFragment mFragment;
    @Bindable
    public WeeklyDetailViewModel mDetailItem;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setFragment(@Nullable WeeklyDetailFragment Fragment);
}
