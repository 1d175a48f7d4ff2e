/*
 * Declares the binding surface for the finished-image pager screen: a back icon, a title and a
 * container exposed to callers, plus three bindable variables: the Page being shown, the
 * ContentViewModel and the hosting ImageFinishPagerFragment. The concrete subclass implements the
 * three setters that feed these values into the views.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.content.image.ImageFinishPagerFragment;
import com.zenmenix.android.component_content.content.info.Page;
import app.content.ui.ContentViewModel;

public abstract class ImageFinishPagerBinding extends ViewDataBinding {

    @Bindable
    public Page page;
    @Bindable
    public ContentViewModel viewModel;
    @Bindable
    public ImageFinishPagerFragment fragment;
    @NonNull
    public final AppCompatImageView backView;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Keeps the three located views in final fields; _localFieldCount reserves the base class's
     * observable slots.
     */
    public ImageFinishPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backView, LinearLayoutCompat container, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * All three setters accept null and are implemented by the concrete binding for this layout.
     */
    public abstract void setPage(@Nullable Page page);

    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    public abstract void setFragment(@Nullable ImageFinishPagerFragment fragment);

}
