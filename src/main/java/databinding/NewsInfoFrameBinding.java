/*
 * Abstract base for a binding whose layout is one FrameLayout, holding a view model and a
 * DataNewsInfo as bindable fields; unlike the other abstract bases here, it declares no abstract
 * setters.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_data.info.DataNewsInfo;
import app.news.viewmodel.DataTabPagerNewsViewModel;

public abstract class NewsInfoFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @Bindable
    public DataTabPagerNewsViewModel mViewModel;
    @Bindable
    public DataNewsInfo mNewsInfo;

    public NewsInfoFrameBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        // The subclass passes in the view it cast from slot 0 of its mapped bindings array.
        this.frameLayout = frameLayout;
    }
}
