/*
 * Abstract data-binding base for a feedback upload dialog layout: it keeps final references to
 * four text views, a progress bar and a container, plus two bindable variables, the
 * FeedbackUploadDialog and its FeedbackUploadViewModel. FeedbackUploadBindingImpl fills the views
 * from the mapped layout and implements both setters.
 */
package feedback.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_feedback.dialog.FeedbackUploadDialog;

import feedback2.FeedbackUploadViewModel;

public abstract class FeedbackUploadBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView footerText;
    @Bindable
    public FeedbackUploadDialog dialog;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    public FeedbackUploadViewModel viewModel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView titleText;

    /**
     * Forwards the observed-field count to ViewDataBinding and stores the six views; argument
     * order differs from field declaration order, so the subclass must pass them by position.
     */
    public FeedbackUploadBindingBase(Object bindingComponent, View view, int localFieldCount, TextView titleText,
            TextView submitText, TextView contentText, ProgressBar progressBar, ConstraintLayout container,
            TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.submitText = submitText;
        this.contentText = contentText;
        this.progressBar = progressBar;
        this.container = container;
        this.footerText = footerText;
    }

    public abstract void setDialog(@Nullable FeedbackUploadDialog dialog);

    public abstract void setViewModel(@Nullable FeedbackUploadViewModel viewModel);
}
