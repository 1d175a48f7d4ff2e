/*
 * Abstract data-binding base that holds six view references (two drawable-text buttons, an icon
 * and three text views) and four bindable variables: a theme state, a host fragment, a recommended
 * item and a position. Subclasses must implement the four abstract setters. This layer only stores
 * the references it is given and reads one of them back through getTheme.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.info.AudioRecommendItemInfo;
import com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment;
import com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView;
import theme.ThemeState;

public abstract class AddColumnToPlayListBinding2 extends ViewDataBinding {
    @NonNull
    public final DrawableTextView firstButton;

    @NonNull
    public final DrawableTextView secondButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView durationView;

    @Bindable
    public ThemeState state;

    @Bindable
    public AddColumnToPlayListFragment fragment;

    @Bindable
    public AudioRecommendItemInfo item;

    @Bindable
    public Integer position;

    /**
     * The views arrive already resolved and are kept as final references. The local field count
     * goes to the base binding, which uses it to size its table of observed fields.
     */
    public AddColumnToPlayListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , DrawableTextView firstButton
        , DrawableTextView secondButton
        , ImageView icon
        , TextView titleView
        , TextView subtitleView
        , TextView durationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
    }

    public abstract void setFragment(@Nullable AddColumnToPlayListFragment fragment);

    public abstract void setItem(@Nullable AudioRecommendItemInfo item);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setState(@Nullable ThemeState theme);

    /**
     * Reads the bindable state field directly, so it is null until something assigns that field.
     */
    @Nullable
    public ThemeState getTheme() {
        return state;
    }

}
