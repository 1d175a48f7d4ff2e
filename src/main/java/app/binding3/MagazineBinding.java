/*
 * Holds the magazine item layout's views and two bindable variables: a view model and a magazine
 * entity. The only way in is inflate, which inflates LayoutIds.magazine with no parent and casts
 * the result. The setters are abstract so the concrete binding can mark the layout for rebinding,
 * and the getters return the stored fields, null until set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.content.info.MagazineEntity;

import app.resources2.LayoutIds;
import app.content.ui.ContentViewModel;

public abstract class MagazineBinding extends ViewDataBinding {

    @Bindable
    public ContentViewModel mViewModel;
    @Bindable
    public MagazineEntity mMagazine;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final View bottomDivider;

    /**
     * The seven views arrive already resolved. _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass may register.
     */
    public MagazineBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, LinearLayout container, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout footer, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    @Nullable
    public ContentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass decides how storing a new entity triggers a rebind. getMagazine returns the
     * last value stored, or null.
     */
    public abstract void setMagazine(@Nullable MagazineEntity magazine);

    @Nullable
    public MagazineEntity getMagazine() {
        return mMagazine;
    }

    @NonNull
    public static MagazineBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, unlike the other bindings' inflate. The root's layout_ attributes
        // therefore get no parent LayoutParams until the caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MagazineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with a null root and attachToRoot false. The cast requires
        // LayoutIds.magazine to map to this binding type.
        return (MagazineBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.magazine, null, false, component);
    }
}
