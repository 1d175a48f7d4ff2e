/*
 * Declares the binding for the item_contributor layout: four views (an avatar and three text
 * views) and two bindable variables, a Contributor and a ContentViewModel. A subclass implements
 * the setters. The static inflate methods always create the layout with no parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.content.info.Contributor;
import app.content.ui.ContentViewModel;
import app.resources2.LayoutIds;

/**
 * A subclass supplies the four views and implements setContributor and setViewModel.
 */
public abstract class ContributorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Read directly by getContributor and written through the subclass setter; it is null until
     * that setter runs.
     */
    @Bindable
    public Contributor mContributor;

    @Bindable
    public ContentViewModel mViewModel;

    public ContributorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAvatar, TextView tvDescription, TextView tvName, TextView tvTitle) {
        // The four views are stored under the parameter names, so callers must pass them in the
        // order avatar, description, name, title.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    public abstract void setContributor(@Nullable Contributor contributor);

    @Nullable
    public Contributor getContributor() {
        return mContributor;
    }

    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    @Nullable
    public ContentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContributorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContributorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attach false, the layout is inflated alone and any layout params
        // meant for a parent are not applied; the caller must add the root view to a container.
        return (ContributorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_contributor, null, false, component);
    }
}
