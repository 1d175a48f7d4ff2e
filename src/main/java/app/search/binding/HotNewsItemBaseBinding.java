/*
 * Base for the hot-news row binding. It holds the bindable news item and view model, exposes them
 * through getters and keeps the row's icon, title, subtitle and background views for the subclass
 * to bind.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_search.search.service.HotNewsInfo;

import app.search.SearchHotViewModel;

public abstract class HotNewsItemBaseBinding extends ViewDataBinding {
    @Bindable
    public HotNewsInfo mHotNews;
    @Bindable
    public SearchHotViewModel mViewModel;


    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A plain View whose background the subclass sets from a theme colour.
     */
    @NonNull
    public final View backgroundView;

    public HotNewsItemBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconView,
            TextView titleText,
            TextView subtitleText,
            View backgroundView
    ) {
        // localFieldCount sizes the observer slots the subclass uses for LiveData.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backgroundView = backgroundView;
    }

    public abstract void setHotNews(@Nullable HotNewsInfo item);

    @Nullable
    public HotNewsInfo getHotNews() {
        return mHotNews;
    }

    @Nullable
    public SearchHotViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SearchHotViewModel viewModel);
}
