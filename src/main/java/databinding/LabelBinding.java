/*
 * Abstract base for the label layout binding: it holds the view model and the Label as bindable
 * fields and declares their setters, which LabelBindingImpl implements.
 */
package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_data.info.Label;
import app.news.viewmodel.DataTabPagerNewsViewModel;

public abstract class LabelBinding extends ViewDataBinding {

    @Bindable
    public DataTabPagerNewsViewModel mViewModel;
    @Bindable
    public Label mLabel;

    /**
     * localFieldCount sets how many observable slots ViewDataBinding reserves; LabelBindingImpl
     * passes 1, for the theme LiveData.
     */
    public LabelBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel) ;

    public abstract void setLabel(@Nullable Label label) ;
}
