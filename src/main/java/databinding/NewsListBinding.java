/*
 * Abstract binding for a news list layout: it keeps final references to an image view, a
 * RecyclerView and title and time text views, and holds a view model and a DataNewsInfo as
 * bindable fields. A subclass supplies the views through the constructor and implements the two
 * abstract setters.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_data.info.DataNewsInfo;
import app.news.viewmodel.DataTabPagerNewsViewModel;

public abstract class NewsListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    @Bindable
    public DataTabPagerNewsViewModel mViewModel;
    @Bindable
    public DataNewsInfo mNewsInfo;

    public NewsListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView titleView
        , TextView timeView
        ) {
        // localFieldCount is passed on to ViewDataBinding, which sizes its observable registration
        // slots from it before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.timeView = timeView;
    }
    public abstract void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel) ;

    /**
     * Declared abstract so that each subclass decides how a new item marks its bindings dirty.
     */
    public abstract void setNewsInfo(@Nullable DataNewsInfo newsInfo) ;
}
