/*
 * Holds the view references of a dialog layout (title, subtitle, content and footer areas, two
 * dividers, four buttons with labels, an icon, a fifth label and a seek bar) along with two
 * bindable variables, a ContentDialog and a SettingsViewModel. Storing those variables and
 * refreshing the views is left to a concrete subclass through the two abstract setters.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.ui.SettingsViewModel;

import com.zenmenix.android.component_content.content.ContentDialog;

/**
 * Provides the view fields and variable slots only. executeBindings and the setters must come from
 * a subclass.
 */
public abstract class ContentDialogBinding extends ViewDataBinding {

    /**
     * Concrete bindings keep the current value in these fields, as ContentItemTextBinding does
     * with its own viewModel.
     */
    @Bindable
    public ContentDialog dialog;
    @Bindable
    public SettingsViewModel viewModel;
    @NonNull
    public final View buttonView1;
    @NonNull
    public final View buttonView2;
    @NonNull
    public final View buttonView3;
    @NonNull
    public final View buttonView4;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View dividerView2;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView1;
    @NonNull
    public final TextView labelView2;
    @NonNull
    public final TextView labelView3;
    @NonNull
    public final TextView labelView4;
    @NonNull
    public final TextView labelView5;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * localFieldCount sizes ViewDataBinding's table of observed fields. The parameter order
     * differs from the field order, so callers must pass views in this exact sequence.
     */
    public ContentDialogBinding(Object component, View root, int localFieldCount, TextView titleView,
                                   TextView subtitleView, ConstraintLayout contentLayout, View dividerView,
                                   View dividerView2, ConstraintLayout footerLayout, View buttonView1,
                                   View buttonView2, View buttonView3, View buttonView4, TextView labelView1,
                                   TextView labelView2, TextView labelView3, TextView labelView4, ImageView iconView,
                                   TextView labelView5, SeekBar seekBar) {

        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.dividerView2 = dividerView2;
        this.footerLayout = footerLayout;
        this.buttonView1 = buttonView1;
        this.buttonView2 = buttonView2;
        this.buttonView3 = buttonView3;
        this.buttonView4 = buttonView4;
        this.labelView1 = labelView1;
        this.labelView2 = labelView2;
        this.labelView3 = labelView3;
        this.labelView4 = labelView4;
        this.iconView = iconView;
        this.labelView5 = labelView5;
        this.seekBar = seekBar;
    }

    /**
     * Each subclass decides how a new dialog or view model marks its views for rebinding.
     */
    public abstract void setDialog(@Nullable ContentDialog dialog);

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
