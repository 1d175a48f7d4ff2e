/*
 * Declares the binding surface for the AI-reading login dialog layout: six views the dialog code
 * can reach directly, plus two bindable variables, the view model and the dialog. The concrete
 * subclass implements the two setters, which store the variable and schedule a rebind; view
 * colours, visibility and click routing come from those two values.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.content.dialog.AiReadLoginDialog;
import dialog.viewmodel.PairedReadingViewModel;

public abstract class AiReadLoginDialogBinding extends ViewDataBinding {

    @Bindable
    public PairedReadingViewModel viewModel;
    @Bindable
    public AiReadLoginDialog dialog;
    @NonNull
    public final AppCompatImageView closeView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView loginButton;
    @NonNull
    public final AppCompatTextView registerButton;
    @NonNull
    public final AppCompatTextView agreementView;

    /**
     * Receives views already located in the inflated layout and keeps them in final fields, so
     * each reference is fixed for the life of the binding. _localFieldCount tells the base class
     * how many observable slots to reserve.
     */
    public AiReadLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView loginButton, AppCompatTextView registerButton, AppCompatTextView agreementView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.agreementView = agreementView;
    }

    /**
     * Implementations store the model and mark the theme and loading state for re-reading on the
     * next rebind.
     */
    public abstract void setViewModel(@Nullable PairedReadingViewModel viewModel);

    /**
     * A null dialog is accepted; clicks are then ignored because there is no dialog to act on.
     */
    public abstract void setDialog(@Nullable AiReadLoginDialog dialog);

}
