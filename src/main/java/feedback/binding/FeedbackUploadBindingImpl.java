/*
 * Concrete binding for the feedback upload dialog: it observes eight LiveData values from
 * FeedbackUploadViewModel and copies them into the title, submit, content and footer texts, the
 * progress bar, visibilities and theme colors. Setters and LiveData callbacks only set bits in
 * mDirtyFlags under this object's lock (the setters also request a rebind); executeBindings later
 * snapshots and clears those bits and updates just the views whose bits are set. The constructor
 * maps the views, creates the click listener and calls invalidateAll in that order, so the first
 * pass wires everything. Clicks on submitText call dismissWithResult on the bound dialog.
 */
package feedback.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_feedback.dialog.FeedbackUploadDialog;

import adapters.BindingAdaptersKt;
import feedback.BindingVariables;
import listener.ClickHandler;
import theme.ThemeColors;
import theme.ThemeState;
import feedback2.FeedbackUploadViewModel;

public class FeedbackUploadBindingImpl extends FeedbackUploadBindingBase implements ClickHandler.Callback {

    /**
     * Both null, so mapBindings gets no included layouts and no id lookup table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll replaces
     * it with 0x400; zero means nothing to rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * The seventh mapped view, at bindings[6]; it has no field in the base class and only receives
     * the divider color background.
     */
    @NonNull
    public final View mboundView6;
    /**
     * Click listener for submitText, built once in the constructor with id 1 and this object as
     * its ClickHandler.Callback, so clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Maps the seven views under the inflated root into an array and delegates to the array
     * constructor.
     */
    public FeedbackUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the array by index (0 container, 1 footerText, 2 titleText, 3 progressBar, 4
     * contentText, 5 submitText, 6 the divider view) and reserves eight observer slots, one per
     * LiveData read in executeBindings.
     */
    public FeedbackUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.mboundView6 = (View) bindings[6];
        // Clears each mapped view's tag, then setRootTag marks the root with this binding.
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.submitText.setTag(null);
        this.contentText.setTag(null);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the 0x400 pass attaches it to
        // submitText.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use; any non-zero
        // value, including the initial -1, means a rebind is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x400 and drops any other bits; every mask in executeBindings includes
                // 0x400, so all views are refreshed and every LiveData is re-registered.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic binding variable by id; any other id returns false and leaves both
        // variables unchanged.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FeedbackUploadViewModel) variable);
        }
        else if (BindingVariables.dialog == variableId) {
            setDialog((FeedbackUploadDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x100, which every per-LiveData mask from 0x501 to 0x580 contains, so the next pass
     * re-reads all eight LiveData from the new model and moves the observers to them; a null model
     * clears the texts and gives 0 or false values.
     */
    @Override
    public void setViewModel(@Nullable FeedbackUploadViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    /**
     * Sets 0x200, which no mask in executeBindings tests, so a dialog change alone updates no
     * view; the dialog is only read when submitText is clicked.
     */
    @Override
    public void setDialog(@Nullable FeedbackUploadDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.dialog);
        super.requestRebind();
    }

    /**
     * Receives the observer slot that fired and dispatches it to the handler that sets that slot's
     * bit; slots follow the same numbering as the updateLiveDataRegistration calls in
     * executeBindings, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onThemeChanged((ThemeState) object, fieldId);
            case 3 :
                return onProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onFooterChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onContentChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onHintChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, getMessage: marks 0x1 only when fieldId equals BindingVariables._all and returns
     * true so a rebind follows; any other field id is ignored. The other seven handlers follow the
     * same rule.
     */
    public final boolean onTitleChanged(MutableLiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, getMsgVisible: bit 0x2, drives titleText visibility.
     */
    public final boolean onLoadingChanged(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, getTheme: bit 0x4, drives the four color assignments.
     */
    public final boolean onThemeChanged(ThemeState ViewModelTheme, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, getProgress: bit 0x8, drives progressBar.setProgress.
     */
    public final boolean onProgressChanged(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, getProgressText: bit 0x10, drives the text of contentText.
     */
    public final boolean onFooterChanged(MutableLiveData<String> ViewModelProgressText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, getLoading: bit 0x20, shows or hides contentText and progressBar together.
     */
    public final boolean onEnabledChanged(MutableLiveData<Boolean> ViewModelProgressVisible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, getAccount: bit 0x40, drives the text of footerText.
     */
    public final boolean onContentChanged(MutableLiveData<String> ViewModelAccount, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, getResultMessage: bit 0x80, drives the text of submitText.
     */
    public final boolean onHintChanged(MutableLiveData<String> ViewModelResultMessage, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so one pass works against a single model even if setViewModel
        // runs meanwhile.
        FeedbackUploadViewModel viewModel = this.viewModel;
        int containerColor;
        int textColor;
        int viewModelProgressValue;
        String viewModelAccountValue;
        String viewModelProgressTextValue;
        String viewModelTitleValue;
        boolean progressVisible;
        String viewModelResultMessageValue;
        boolean titleVisible;
        int dividerColor;

        // bits 0x1-0x80 track the view model's live data, 0x100 the view model, 0x200 the dialog, 0x400 a full rebind
        if ((dirtyFlags & 0x5ffL) != 0) {
            // Each block runs when its own LiveData bit, the view-model bit 0x100 or the full bit
            // 0x400 is set; for example, a new message sets 0x1, and 0x1 & 0x501 is non-zero, so
            // only this block and the matching setText below run.
            if ((dirtyFlags & 0x501L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getMessage();
                } else {
                    viewModelTitle = null;
                }
                // Points observer slot 0 at the current LiveData and drops the previous one after
                // a model change; a null argument leaves the slot observing nothing.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getMsgVisible();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(1, viewModelLoading);
                // Title visibility follows getMsgVisible; a null view model, LiveData or value
                // unboxes to false.
                titleVisible = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                titleVisible = false;
            }
            // A null model, LiveData or theme value leaves all three colors at 0.
            if ((dirtyFlags & 0x504L) != 0) {
                LiveData viewModelTheme;
                if (viewModel != null) {
                    viewModelTheme = viewModel.getTheme();
                } else {
                    viewModelTheme = null;
                }
                updateLiveDataRegistration(2, viewModelTheme);
                ThemeColors themeColors;
                if (viewModelTheme != null) {
                    themeColors = (ThemeColors) viewModelTheme.getValue();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    // Each getColor call receives two color strings; the results feed the divider
                    // view, the container background, and the text color of both titleText and
                    // footerText.
                    dividerColor = themeColors.getColor("#FFDDDDDD", "#FF535353");
                    containerColor = themeColors.getColor("#FFF8F8F8", "#FF242424");
                    textColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                } else {
                    textColor = 0;
                    dividerColor = 0;
                    containerColor = 0;
                }
            } else {
                textColor = 0;
                dividerColor = 0;
                containerColor = 0;
            }
            if ((dirtyFlags & 0x508L) != 0) {
                LiveData viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                } else {
                    viewModelProgress = null;
                }
                updateLiveDataRegistration(3, viewModelProgress);
                // safeUnbox turns a missing progress value into 0.
                viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
            } else {
                viewModelProgressValue = 0;
            }
            if ((dirtyFlags & 0x510L) != 0) {
                LiveData viewModelProgressText;
                if (viewModel != null) {
                    viewModelProgressText = viewModel.getProgressText();
                } else {
                    viewModelProgressText = null;
                }
                updateLiveDataRegistration(4, viewModelProgressText);
                if (viewModelProgressText != null) {
                    viewModelProgressTextValue = (String) viewModelProgressText.getValue();
                } else {
                    viewModelProgressTextValue = null;
                }
            } else {
                viewModelProgressTextValue = null;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                LiveData viewModelProgressVisible;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.getLoading();
                } else {
                    viewModelProgressVisible = null;
                }
                updateLiveDataRegistration(5, viewModelProgressVisible);
                // A null loading value unboxes to false, which is passed to setVisibleOrGone for
                // both progress views.
                progressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? (Boolean) viewModelProgressVisible.getValue() : null);
            } else {
                progressVisible = false;
            }
            if ((dirtyFlags & 0x540L) != 0) {
                LiveData viewModelAccount;
                if (viewModel != null) {
                    viewModelAccount = viewModel.getAccount();
                } else {
                    viewModelAccount = null;
                }
                updateLiveDataRegistration(6, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountValue = (String) viewModelAccount.getValue();
                } else {
                    viewModelAccountValue = null;
                }
            } else {
                viewModelAccountValue = null;
            }
            if ((dirtyFlags & 0x580L) != 0) {
                LiveData viewModelResultMessage;
                if (viewModel != null) {
                    viewModelResultMessage = viewModel.getResultMessage();
                } else {
                    viewModelResultMessage = null;
                }
                updateLiveDataRegistration(7, viewModelResultMessage);
                if (viewModelResultMessage != null) {
                    viewModelResultMessageValue = (String) viewModelResultMessage.getValue();
                } else {
                    viewModelResultMessageValue = null;
                }
            } else {
                viewModelResultMessageValue = null;
            }
        } else {
            // With only 0x200 or no bits set, every value keeps its default, and none of the
            // setters below run, because each tests a subset of 0x5ff.
            titleVisible = false;
            progressVisible = false;
            textColor = 0;
            viewModelResultMessageValue = null;
            containerColor = 0;
            viewModelProgressValue = 0;
            viewModelProgressTextValue = null;
            viewModelAccountValue = null;
            dividerColor = 0;
            viewModelTitleValue = null;
        }
        // Colors are applied under the same mask that computed them, so a null theme applies color
        // 0 instead of keeping the old colors.
        if ((dirtyFlags & 0x504L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(dividerColor));
            this.titleText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
            this.footerText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.titleText, titleVisible);
        }
        // Only a full rebind (0x400) attaches the click listener and sets corner radius 8.0f on
        // the container; setViewModel alone does not repeat this.
        if ((dirtyFlags & 0x400L) != 0) {
            this.submitText.setOnClickListener(mCallback1);
            BindingAdaptersKt.setCoRadius(this.container, 8.0f);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            // submitText shows the getResultMessage value.
            TextViewBindingAdapter.setText(this.submitText, viewModelResultMessageValue);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // contentText shows getProgressText, while footerText below shows getAccount.
            TextViewBindingAdapter.setText(this.contentText, viewModelProgressTextValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // One loading value drives both views, so they are always shown or hidden together.
            BindingAdaptersKt.setVisibleOrGone(this.contentText, progressVisible);
            BindingAdaptersKt.setVisibleOrGone(this.progressBar, progressVisible);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // Receives 0 when the progress LiveData or its value is null.
            this.progressBar.setProgress(viewModelProgressValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelAccountValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        FeedbackUploadDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismissWithResult();
        }
    }
}
