/*
 * Declares the binding for a screen holding a progress bar, a content ConstraintLayout and a
 * NestedScrollWebView, plus two bindable variables: a DataPlusWebViewFragment and a
 * NightModeViewModel. A subclass provides the views and implements both setters, and the getters
 * return the stored values.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.dataplus.DataPlusWebViewFragment;
import com.zenmenix.android.component_content.view.NestedScrollWebView;
import app.dataplus.viewmodel.NightModeViewModel;

/**
 * Offers no inflate method, so an instance comes from a subclass or from a general DataBindingUtil
 * call.
 */
public abstract class DataPlusWebViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollWebView webView;

    @Bindable
    public DataPlusWebViewFragment mFragment;

    @Bindable
    public NightModeViewModel mViewModel;

    /**
     * The parameter order (progress bar, content layout, web view) differs from the field order
     * above, so a subclass must pass arguments in this order or the fields get the wrong views.
     */
    public DataPlusWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, ConstraintLayout layoutContent, NestedScrollWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.layoutContent = layoutContent;
        this.webView = webView;
    }

    public abstract void setFragment(@Nullable DataPlusWebViewFragment fragment);

    @Nullable
    public DataPlusWebViewFragment getFragment() {
        // Null until the subclass setter has stored a fragment.
        return mFragment;
    }

    public abstract void setViewModel(@Nullable NightModeViewModel viewModel);

    @Nullable
    public NightModeViewModel getViewModel() {
        return mViewModel;
    }

}
