/*
 * Declares the abstract binding for an image grid item: eight views, from icons and a preview
 * image to a divider and a content text, plus four bindable variables. ListItemBinding implements
 * the four setters, each storing its value, setting a dirty bit and requesting a rebind.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

public abstract class ImageGridItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView2;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView4;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView previewView;
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.RelativeLayout container3;
    @NonNull
    public final com.zenmenix.android.lib_core.widgets.EllipsizeTextView contentView;
    @Bindable
    public ArticleInfoOptions mViewModel;
    /**
     * In ListItemBinding, mPosition and mListItems are drawn into no view; they are read when the
     * audio icon is clicked and passed to the view model.
     */
    @Bindable
    public java.lang.Integer mPosition;
    @Bindable
    public java.util.ArrayList mListItems;
    /**
     * ListItemBinding unboxes this value, null becoming 0, and applies it as the preview image's
     * layout height.
     */
    @Bindable
    public java.lang.Integer mBadgeCount;

    public ImageGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView2
        , android.widget.ImageView imageView
        , android.widget.TextView titleView4
        , android.view.View divider
        , android.widget.ImageView previewView
        , android.widget.ImageView closeView
        , android.widget.RelativeLayout container3
        , com.zenmenix.android.lib_core.widgets.EllipsizeTextView contentView
    ) {
        // Stores the views resolved by the subclass; the final fields cannot change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView2 = iconView2;
        this.imageView = imageView;
        this.titleView4 = titleView4;
        this.divider = divider;
        this.previewView = previewView;
        this.closeView = closeView;
        this.container3 = container3;
        this.contentView = contentView;
    }
    public abstract void setViewModel(@Nullable ArticleInfoOptions ViewModel);
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    public abstract void setListItems(@Nullable java.util.ArrayList ListItems);
    public abstract void setBadgeCount(@Nullable java.lang.Integer BadgeCount);
}
