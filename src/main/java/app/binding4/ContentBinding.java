/*
 * Abstract data-binding class that exposes the content layout's views as non-null final fields and
 * holds the bindable GeneratePosterViewModel; a concrete subclass maps the views and implements
 * setViewModel to push view-model state into them.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import poster.dialog.GeneratePosterViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconSixth;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Written by the subclass's setViewModel and read on each binding pass; it may be null, in
     * which case every bound flag falls back to false.
     */
    @Bindable
    public GeneratePosterViewModel viewModel;

    /**
     * The parameter order differs from the field order: titleText comes before subtitleText and
     * footerLayout is last, so callers must follow this signature rather than the field list.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, ImageView iconFifth, ImageView iconFirst, ImageView iconFourth, ImageView iconSecond, ImageView iconSixth, ImageView iconThird, TextView titleText, TextView subtitleText, RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconFifth = iconFifth;
        this.iconFirst = iconFirst;
        this.iconFourth = iconFourth;
        this.iconSecond = iconSecond;
        this.iconSixth = iconSixth;
        this.iconThird = iconThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(@Nullable GeneratePosterViewModel viewModel);
}
