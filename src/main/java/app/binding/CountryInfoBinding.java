/*
 * Declares the abstract binding for one country row, holding its four views and three bindable
 * variables: a CountriesInfo record, the location fragment and the location view model. A subclass
 * locates the views, passes them up through the constructor, and implements the two abstract
 * setters so that they store the value and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment;
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo;

import usercenter.UserLocationViewModel;

public abstract class CountryInfoBinding extends ViewDataBinding {
    @Bindable
    protected CountriesInfo mCountriesInfo;
    /**
     * The fragment is a public bindable field with no setter declared here, so a subclass decides
     * whether assigning it has any effect on the views.
     */
    @Bindable
    public UserLocationFragment locationFragment;
    @Bindable
    protected UserLocationViewModel mViewModel;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView codeText;

    /**
     * Implementations must store the value in mCountriesInfo, because getCountriesInfo reads that
     * field and nothing else.
     */
    public abstract void setCountriesInfo(@Nullable CountriesInfo countriesInfo);

    @Nullable
    public CountriesInfo getCountriesInfo() {
        return mCountriesInfo;
    }

    public abstract void setViewModel(@Nullable UserLocationViewModel viewModel);

    /**
     * The caller must pass the views in this order (flag, root, name, code); the local field count
     * goes straight to ViewDataBinding.
     */
    public CountryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView flagImage, ConstraintLayout rootLayout, TextView nameText, TextView codeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagImage = flagImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.codeText = codeText;
    }
}
