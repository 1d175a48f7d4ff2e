/*
 * Declares the base binding for one row of the FM list: twelve views as final fields, plus two
 * bindable variables, the row's FmInfoOptions and its position. Subclasses pass the views in
 * declaration order and implement both setters. This class has no getters, so subclasses read the
 * protected fields directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fm.home.item.FmInfoOptions;

/**
 * Binding of one ordinary row of the FM home list: cover, title, summary, subject, date and
 * listen status, with the row's options as its variable.
 */
public abstract class FmListItemCommonBinding extends ViewDataBinding {
    @NonNull public final TextView summaryView;
    /**
     * Declared as a plain View, so any view type in the layout fits this slot.
     */
    @NonNull public final View dividerView;
    @NonNull public final TextView statusView;
    @NonNull public final ImageView coverView;
    @NonNull public final ImageView statusIconView;
    @NonNull public final ImageView audioIconView;
    @NonNull public final RelativeLayout itemLayout;
    @NonNull public final TextView titleView;
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final ImageView iconView;
    @NonNull public final TextView subjectView;
    @NonNull public final TextView dateView;

    /**
     * Nullable and null until a subclass setter assigns it.
     */
    @Bindable @Nullable protected FmInfoOptions itemViewModel;
    /**
     * A boxed Integer, so it can be null before it is set; unboxing it while null throws
     * NullPointerException.
     */
    @Bindable @Nullable protected Integer position;

    /**
     * Stores the views unchanged. The ImageView, TextView and RelativeLayout parameters must be
     * passed in order, because a swap among same-typed ones still compiles.
     */
    protected FmListItemCommonBinding(Object bindingComponent, View root, int localFieldCount,
            TextView summaryView, View dividerView, TextView statusView, ImageView coverView,
            ImageView statusIconView, ImageView audioIconView, RelativeLayout itemLayout,
            TextView titleView, RelativeLayout contentLayout, ImageView iconView,
            TextView subjectView, TextView dateView) {
        super(bindingComponent, root, localFieldCount);
        this.summaryView = summaryView;
        this.dividerView = dividerView;
        this.statusView = statusView;
        this.coverView = coverView;
        this.statusIconView = statusIconView;
        this.audioIconView = audioIconView;
        this.itemLayout = itemLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subjectView = subjectView;
        this.dateView = dateView;
    }

    public abstract void setItemViewModel(@Nullable FmInfoOptions itemViewModel);

    /**
     * Accepts null, which the position field allows.
     */
    public abstract void setPosition(@Nullable Integer position);
}
