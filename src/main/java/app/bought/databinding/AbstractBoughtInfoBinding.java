/*
 * Holds the cover ImageView and two bindable fields, a BoughtFragmentViewModel and a
 * UserBoughtInfo, that BoughtInfoBinding reads when it binds a row. The fields stay null until
 * their setters run.
 */
package app.bought.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bought.list.BoughtFragmentViewModel;

import com.zenmenix.android.component_bought.bought.service.UserBoughtInfo;

public abstract class AbstractBoughtInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cover;
    @Bindable
    public BoughtFragmentViewModel mViewModel;
    @Bindable
    public UserBoughtInfo mBoughtInfo;

public AbstractBoughtInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cover
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.cover = cover;
        }

    /**
     * Abstract so the implementation can store the value, set its dirty bit and request a rebind
     * in one call.
     */
    public abstract void setViewModel(@Nullable BoughtFragmentViewModel viewModel);

    public abstract void setBoughtInfo(@Nullable UserBoughtInfo boughtInfo);

    @Nullable
    public BoughtFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public UserBoughtInfo getBoughtInfo() {
        return mBoughtInfo;
    }
}
