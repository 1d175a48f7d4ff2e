/*
 * Holds the views of one article row, as the constructor receives them, together with the bound
 * article item. A concrete subclass supplies the inflated views and decides through setItem how a
 * new item reaches the screen.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

public abstract class ArticleItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EllipsizeTextView summaryText;
    /**
     * Current article model; the subclass reads it on every binding pass and on each click, and it
     * may be null.
     */
    @Bindable
    public ArticleInfoOptions mItem;

    public ArticleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, View divider, ImageView icon, ImageView thumbnail, ConstraintLayout container, EllipsizeTextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.container = container;
        this.summaryText = summaryText;
    }

    /**
     * The implementation stores the item and schedules a rebind of the row.
     */
    public abstract void setItem(@Nullable ArticleInfoOptions item);
}
