/*
 * Declares the abstract binding for a center item row. It exposes a list view and a name label,
 * and keeps the bindable view model and info object, which subclasses store through the two
 * abstract setters before rebinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.news.viewmodel.DataTabPagerNewsViewModel;

import com.zenmenix.android.component_data.info.CalvaVioInfo;

public abstract class BaseCenterItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView nameView;

    @Bindable
    public DataTabPagerNewsViewModel viewModel;

    @Bindable
    public CalvaVioInfo centerInfo;

    /**
     * Both views come from the subclass's mapped view array and remain fixed for the life of the
     * binding.
     */
    public BaseCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerList
            , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.nameView = nameView;
    }

    public abstract void setViewModel(@Nullable DataTabPagerNewsViewModel DataTabPagerNewsViewModel);

    public abstract void setCenterInfo(@Nullable CalvaVioInfo CalvaVioInfo);
}
