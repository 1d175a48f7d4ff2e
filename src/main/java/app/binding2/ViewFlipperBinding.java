/*
 * Declares the binding for a layout built around a GabrielleViewFlipper, a LinearLayout inside a
 * HorizontalScrollView and a title row with an icon and an arrow, driven by an AiItemHolder and an
 * FmInfoOptions. It exposes the nine views and plain getters for the two variables, while a
 * concrete binding implements their setters.
 */
package app.binding2;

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

import fm.home.item.AiItemHolder;
import fm.home.item.FmInfoOptions;

public abstract class ViewFlipperBinding extends ViewDataBinding {
    @Bindable public  AiItemHolder flipperItem;
    @Bindable public  FmInfoOptions columnItem;


    @NonNull public final GabrielleViewFlipper flipper; 
    @NonNull public final View divider; 
    @NonNull public final LinearLayout tabsLayout; 
    @NonNull public final HorizontalScrollView scrollView; 
    @NonNull public final ImageView icon; 
    @NonNull public final ImageView arrow; 
    @NonNull public final ConstraintLayout rootLayout; 
    @NonNull public final TextView titleText; 
    @NonNull public final View bottomDivider; 

    /**
     * Returns the field as it stands, null until something assigns it; calling it starts no
     * binding.
     */
    public  @Nullable FmInfoOptions getColumnItem(){
        return columnItem;
    }

    public  @Nullable AiItemHolder getFlipperItem(){
        return flipperItem;
    }


    /**
     * _localFieldCount goes to ViewDataBinding; the nine views are stored as passed.
     */
    public ViewFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount, GabrielleViewFlipper flipper, View divider, LinearLayout tabsLayout, HorizontalScrollView scrollView, ImageView icon, ImageView arrow, ConstraintLayout rootLayout, TextView titleText, View bottomDivider) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.flipper = flipper;
        this.divider = divider;
        this.tabsLayout = tabsLayout;
        this.scrollView = scrollView;
        this.icon = icon;
        this.arrow = arrow;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Implemented by the concrete binding; both accept null.
     */
    public abstract void setFlipperItem(@Nullable AiItemHolder value);
    public abstract void setColumnItem(@Nullable FmInfoOptions value);

}
