/*
 * Declares the views of a layout: a LinearLayout, a HorizontalScrollView, a label, a content
 * ConstraintLayout, a subtitle and a divider. It also declares two bindable inputs, FmInfoOptions
 * and SubjectsData, that subclasses store through the abstract setters. The getters return the
 * stored fields directly, so they return null until a subclass has stored a value.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fm.home.item.FmInfoOptions;
import fm.home.item.SubjectsData;

public abstract class ScrollTabsBinding extends ViewDataBinding  {
    
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View divider;
    @Bindable
    public FmInfoOptions mViewModel;
    @Bindable
    public SubjectsData mState;
    
    public abstract void setViewModel(@Nullable FmInfoOptions Variable);public abstract void setState(@Nullable SubjectsData Variable);

    /**
     * Stores the six views as given and passes localFieldCount to ViewDataBinding to size the
     * subclass's observable slots.
     */
    public ScrollTabsBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container, HorizontalScrollView scrollView, TextView label, ConstraintLayout content, TextView subtitle, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.scrollView = scrollView;
        this.label = label;
        this.content = content;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    public @Nullable FmInfoOptions getViewModel() {
        return mViewModel;
    }
    public @Nullable SubjectsData getState() {
        return mState;
    }
    
};
