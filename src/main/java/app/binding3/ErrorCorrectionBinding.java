/*
 * Base binding for the error-correction dialog layout: it holds the submit button, close icon,
 * clear icon, advice input and hint text, plus the bindable dialog and view model. The view
 * references are fixed at construction. The setters are abstract, so a subclass decides how
 * setting a variable marks its bind state.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.content.dialog.ErrorCorrectionDialog;
import dialog.viewmodel.PairedReadingViewModel;

public abstract class ErrorCorrectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnSubmitFeedback;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final AppCompatImageView ivInputClear;
    @NonNull
    public final EditText inputAdvice;
    @NonNull
    public final AppCompatTextView tvHintInput;
    /**
     * Read by the subclass when a button is tapped, not while binding; may be null until set.
     */
    @Bindable
    public ErrorCorrectionDialog mDialog;
    @Bindable
    public PairedReadingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the views are
     * stored as passed.
     */
    public ErrorCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView btnSubmitFeedback
            , ImageView ivClose
            , AppCompatImageView ivInputClear
            , EditText inputAdvice
            , AppCompatTextView tvHintInput
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitFeedback = btnSubmitFeedback;
        this.ivClose = ivClose;
        this.ivInputClear = ivInputClear;
        this.inputAdvice = inputAdvice;
        this.tvHintInput = tvHintInput;
    }
    public abstract void setDialog(@Nullable ErrorCorrectionDialog dialog);

    @Nullable
    public ErrorCorrectionDialog getDialog() {
        return mDialog;
    }
    public abstract void setViewModel(@Nullable PairedReadingViewModel viewModel);

    @Nullable
    public PairedReadingViewModel getViewModel() {
        return mViewModel;
    }
}
