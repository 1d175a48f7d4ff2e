/*
 * Holds the views of a flipper item: a GabrielleViewFlipper, top and bottom dividers, a
 * horizontally scrolling label container, and a content layout with a badge, icon, title and
 * subtitle. It also holds two bindable variables, an article item and a header holder. A subclass
 * implements both setters, and the getters return whatever value was last stored in the fields.
 */
package app.binding5;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.lib_core.widgets.GabrielleViewFlipper;

import app.article.ArticleInfoOptions;
import app.article.IndexDataHolder;

public abstract class ViewFlipperBinding extends ViewDataBinding {
    @NonNull
    public final GabrielleViewFlipper flipper;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout labelsContainer;
    @NonNull
    public final HorizontalScrollView tagScroll;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View badge;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Article shown in the item; null until a value is stored.
     */
    @Bindable
    public ArticleInfoOptions mItem;
    /**
     * Header data for the item; null until a value is stored.
     */
    @Bindable
    public IndexDataHolder mHeader;

    public ViewFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount, GabrielleViewFlipper flipper, View topDivider, View bottomDivider, LinearLayout labelsContainer, HorizontalScrollView tagScroll, ConstraintLayout contentLayout, View badge, ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipper = flipper;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.labelsContainer = labelsContainer;
        this.tagScroll = tagScroll;
        this.contentLayout = contentLayout;
        this.badge = badge;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The subclass decides how the item is stored and when the views refresh.
     */
    public abstract void setItem(@Nullable ArticleInfoOptions item);

    /**
     * The subclass decides how the header is stored and when the views refresh.
     */
    public abstract void setHeader(@Nullable IndexDataHolder header);

    @Nullable
    public ArticleInfoOptions getItem() {
        // Returns the field directly, which may be null.
        return mItem;
    }

    @Nullable
    public IndexDataHolder getHeader() {
        // Returns the field directly, which may be null.
        return mHeader;
    }
}
