/*
 * Abstract data-binding base for a feedback screen: it keeps final references to ten views of its
 * layout, including two EditTexts, a RecyclerView, a CheckedTextView and the root
 * ConstraintLayout, plus two bindable variables, a FeedbackActivity and a FeedbackViewModel. The
 * views are fixed once the constructor runs, while activity and viewModel can be replaced later
 * through the two abstract setters a subclass implements.
 */
package feedback.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_feedback.FeedbackActivity;

import feedback.FeedbackViewModel;

public abstract class FeedbackActivityBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final CheckedTextView checkbox;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    public FeedbackActivity activity;
    @Bindable
    public FeedbackViewModel viewModel;

    /**
     * Passes bindingComponent, the root view and the observed-field count to ViewDataBinding, then
     * stores each view; the rootLayout argument becomes the root field, and parameter order
     * differs from field order, so callers must match positions.
     */
    public FeedbackActivityBindingBase(Object bindingComponent, View view, int localFieldCount, EditText inputEdit,
            ImageView imageView, TextView titleText, RecyclerView recyclerView, EditText contentEdit,
            RelativeLayout layout, ConstraintLayout rootLayout, TextView hintText, TextView footerText,
            CheckedTextView checkbox) {
        super(bindingComponent, view, localFieldCount);
        this.inputEdit = inputEdit;
        this.imageView = imageView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.contentEdit = contentEdit;
        this.layout = layout;
        this.root = rootLayout;
        this.hintText = hintText;
        this.footerText = footerText;
        this.checkbox = checkbox;
    }

    public abstract void setActivity(@Nullable FeedbackActivity activity);

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);
}
