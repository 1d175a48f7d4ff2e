/*
 * Abstract base for a news list item binding. It keeps final references to the row's named views,
 * holds the view model and DataNewsInfo as bindable fields, and declares their setters.
 * NewsItemBindingImpl casts the views out of its mapped bindings array and passes them through the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_data.info.DataNewsInfo;
import app.news.viewmodel.DataTabPagerNewsViewModel;

public abstract class NewsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final AppCompatImageView bookmarkView;
    @NonNull
    public final TextView titleView;
    /**
     * In NewsItemBindingImpl this container is reached through the id table at slot 10 and
     * receives no bound values.
     */
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView sourceView;
    @NonNull
    public final View divider;
    @Bindable
    public DataTabPagerNewsViewModel mViewModel;
    @Bindable
    public DataNewsInfo mNewsInfo;

    /**
     * The views arrive already cast in the subclass's chosen slot order; this constructor only
     * stores them after ViewDataBinding has reserved localFieldCount observable slots.
     */
    public NewsItemBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView thumbnailView
        , AppCompatImageView bookmarkView
        , TextView titleView
        , LinearLayout tagContainer
        , LinearLayout infoContainer
        , TextView timeView
        , TextView sourceView
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailView = thumbnailView;
        this.bookmarkView = bookmarkView;
        this.titleView = titleView;
        this.tagContainer = tagContainer;
        this.infoContainer = infoContainer;
        this.timeView = timeView;
        this.sourceView = sourceView;
        this.divider = divider;
    }
    public abstract void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel) ;

    public abstract void setNewsInfo(@Nullable DataNewsInfo newsInfo) ;
}
