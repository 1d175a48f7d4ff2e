/*
 * Abstract base binding for a news info layout. It holds three text views given by a subclass
 * constructor and two @Bindable variables: a view model and a DataNewsInfo. A subclass implements
 * the setters for both variables.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView linkView;
    @Bindable
    public app.news.viewmodel.DataTabPagerNewsViewModel mViewModel;
    @Bindable
    public com.zenmenix.android.component_data.info.DataNewsInfo mNewsInfo;

    public NewsInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView timeView
        , android.widget.TextView linkView
        ) {
        // _localFieldCount sizes the base binding's table of observable slots for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.timeView = timeView;
        this.linkView = linkView;
    }
    public abstract void setViewModel(@Nullable app.news.viewmodel.DataTabPagerNewsViewModel viewModel);
    public abstract void setNewsInfo(@Nullable com.zenmenix.android.component_data.info.DataNewsInfo NewsInfo);
}
