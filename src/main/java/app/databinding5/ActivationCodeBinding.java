/*
 * Declares the view references and bindable variables for the activation-code dialog and leaves
 * the setters to a concrete subclass. The constructor stores the six views that the subclass casts
 * out of its mapped view array. The getters return whatever the last setter call stored, so they
 * stay null until setFragment or setViewModel has run.
 */
package app.databinding5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.buy.ActivationCodeViewModel;

import com.zenmenix.android.component_buy.buy.ActivationCodeFragment;

public abstract class ActivationCodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView cancelButton;

    /**
     * The concrete subclass reads this field only when a click arrives, then forwards the click to
     * a method on it.
     */
    @Bindable
    public ActivationCodeFragment mFragment;

    @Bindable
    public ActivationCodeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers through
     * updateLiveDataRegistration; the views arrive already cast from that subclass's mapped array.
     */
    public ActivationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIcon, ImageView helpIcon, RelativeLayout rootLayout, EditText codeInput,
        TextView confirmButton, TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.rootLayout = rootLayout;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setFragment(@Nullable ActivationCodeFragment fragment);

    public abstract void setViewModel(@Nullable ActivationCodeViewModel viewModel);

    @Nullable
    public ActivationCodeFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public ActivationCodeViewModel getViewModel() {
        return mViewModel;
    }
}
