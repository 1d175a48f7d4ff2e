/*
 * Abstract base binding for the AI read dialog layout. It stores the two bindable variables and
 * final references to thirteen of its views, which a subclass constructor passes in after
 * mapBindings has located them. Subclasses implement the two setters so they also flag the change
 * and request a rebind, while the getters here only return whatever the fields hold.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AiReadDialogBinding extends ViewDataBinding {
    // variables
    @Bindable
    public dialog.viewmodel.PairedReadingViewModel mViewModel;
    /**
     * Target of every click callback. It is read at click time, so it may be null at first and set
     * later.
     */
    @Bindable
    public com.zenmenix.android.component_content.content.dialog.AiReadDialog mAiReadDialog;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageCopy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageListen;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubtitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSummary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textWordCount;
    @NonNull
    public final com.zenmenix.android.component_content.content.dialog.WatermarkView watermark;

    public AiReadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageBack
        , androidx.appcompat.widget.AppCompatImageView imageClose
        , androidx.appcompat.widget.AppCompatImageView imageCopy
        , androidx.appcompat.widget.AppCompatImageView imageListen
        , androidx.appcompat.widget.AppCompatTextView textTitle
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
        , androidx.appcompat.widget.AppCompatTextView textSubtitle
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , androidx.core.widget.NestedScrollView scrollContent
        , androidx.appcompat.widget.AppCompatTextView textSummary
        , androidx.appcompat.widget.AppCompatTextView textWordCount
        , com.zenmenix.android.component_content.content.dialog.WatermarkView watermark
        ) {
        // _localFieldCount is the number of observable slots the subclass registers through
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageClose = imageClose;
        this.imageCopy = imageCopy;
        this.imageListen = imageListen;
        this.textTitle = textTitle;
        this.layoutContent = layoutContent;
        this.layoutBottom = layoutBottom;
        this.textSubtitle = textSubtitle;
        this.layoutRoot = layoutRoot;
        this.scrollContent = scrollContent;
        this.textSummary = textSummary;
        this.textWordCount = textWordCount;
        this.watermark = watermark;
    }
    /**
     * Implementations set the view model's dirty bit and request a rebind as well as storing the
     * field.
     */
    public abstract void setViewModel(@Nullable dialog.viewmodel.PairedReadingViewModel ViewModel);

    /**
     * Returns the stored field, which is null until a view model is set.
     */
    @Nullable
    public dialog.viewmodel.PairedReadingViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Assigning the public mAiReadDialog field directly skips notifyPropertyChanged and the dirty
     * bit that this setter's implementation adds.
     */
    public abstract void setAiReadDialog(@Nullable com.zenmenix.android.component_content.content.dialog.AiReadDialog AiReadDialog);

    @Nullable
    public com.zenmenix.android.component_content.content.dialog.AiReadDialog getAiReadDialog() {
        return mAiReadDialog;
    }
}
