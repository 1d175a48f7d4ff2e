/*
 * Binds a dialog layout of fourteen views to two variables: a reading view model and the dialog
 * object that handles clicks. Setters and LiveData callbacks OR bits into mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits and
 * reapplies only the parts they cover. Text colors come from the view model's colorScheme
 * LiveData, which is observed in slot 0. The four click listeners are attached only on a full
 * rebind, and each click comes back through a PositionClickListener to onPositionClick, which
 * picks the dialog action by the listener's number.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.BR;
import app.resources2.ViewIds;

public class AiReadDialogAltBindingImpl extends AiReadDialogBinding implements app.content.listener.PositionClickListener.PositionCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots 8 to 13 in the
        // array built by mapBindings; slots 0 to 7 hold the views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.watermark, 8);
        sViewsWithIds.put(ViewIds.scrollContent, 9);
        sViewsWithIds.put(ViewIds.layoutContent, 10);
        sViewsWithIds.put(ViewIds.imageClose, 11);
        sViewsWithIds.put(ViewIds.imageBack, 12);
        sViewsWithIds.put(ViewIds.imageCopy, 13);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textStatus;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AiReadDialogAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot array, one slot per view, and the casts
        // in the next constructor depend on each view sitting at the index the layout and
        // sViewsWithIds give it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public AiReadDialogAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds the colorScheme
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.zenmenix.android.component_content.content.dialog.WatermarkView) bindings[8]
            );
        // Clearing the tag removes the binding tag that mapBindings used to find each bound view.
        this.imageListen.setTag(null);
        this.textTitle.setTag(null);
        this.layoutBottom.setTag(null);
        this.textSubtitle.setTag(null);
        this.layoutRoot.setTag(null);
        // textStatus sits at index 5 and is held by this subclass rather than the base binding.
        this.textStatus = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.textStatus.setTag(null);
        this.textSummary.setTag(null);
        this.textWordCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.content.listener.PositionClickListener(this, 3);
        // Each listener carries the number that onPositionClick switches on: 1 for layoutRoot, 2
        // for layoutBottom, 3 for imageListen and 4 for textSubtitle, as wired in executeBindings.
        mCallback1 = new app.content.listener.PositionClickListener(this, 1);
        mCallback4 = new app.content.listener.PositionClickListener(this, 4);
        mCallback2 = new app.content.listener.PositionClickListener(this, 2);
        // The field initializer's all-ones value is replaced here by 0x8 alone, so the first pass
        // attaches listeners and applies colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because every block in executeBindings
                // also runs on the 0x8 full-rebind bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller knows this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((dialog.viewmodel.PairedReadingViewModel) variable);
        }
        else if (BR.aiReadDialog == variableId) {
            setAiReadDialog((com.zenmenix.android.component_content.content.dialog.AiReadDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dialog.viewmodel.PairedReadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xb, so a new view model re-reads colorScheme and moves
            // the slot 0 observation to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAiReadDialog(@Nullable com.zenmenix.android.component_content.content.dialog.AiReadDialog AiReadDialog) {
        this.mAiReadDialog = AiReadDialog;
        synchronized(this) {
            // Bit 0x4 is outside both masks tested in executeBindings, so no view is touched; the
            // click handlers read mAiReadDialog when a click arrives, so the new value still takes
            // effect.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.aiReadDialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeColorScheme((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeColorScheme(theme.ThemeState colorScheme, int fieldId) {
        // Only a whole-value change (BR._all) sets 0x1; returning true lets ViewDataBinding
        // schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that lands while views update
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData colorScheme = null;
        theme.ThemeColors colorSchemeGetValue = null;
        model.BaseViewModel viewModel = mViewModel;
        int colorSchemeSecondaryColor = 0;
        int colorSchemePrimaryColor = 0;

        // 0xb is 0x1 | 0x2 | 0x8: a colorScheme value change, a new view model, or a full rebind.
        // Example: after setViewModel the bits are 0x2, and 0x2 & 0xb is 0x2, so colors are
        // recomputed.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.colorScheme
                    colorScheme = viewModel.getColorScheme();
                }
                // Runs even when colorScheme is null, so losing the view model also drops the
                // earlier observation.
                updateLiveDataRegistration(0, colorScheme);

                if (colorScheme != null) {
                    // read viewModel.colorScheme.getValue()
                    colorSchemeGetValue = (theme.ThemeColors) colorScheme.getValue();
                }
                // With no view model or no current value, both colors stay 0, which as a color int
                // is fully transparent.
                if (colorSchemeGetValue != null) {
                    // light / dark mode text colors
                    colorSchemeSecondaryColor = colorSchemeGetValue.getColor("#FF666666", "#FF666666");
                    colorSchemePrimaryColor = colorSchemeGetValue.getColor("#FF181818", "#FF181818");
                }
        }
        // The listener fields never change after construction, so they are set only on the
        // full-rebind bit.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageListen.setOnClickListener(mCallback3);
            this.layoutBottom.setOnClickListener(mCallback2);
            this.textSubtitle.setOnClickListener(mCallback4);
            this.layoutRoot.setOnClickListener(mCallback1);
        }
        // Title and summary take the secondary color, while status and word count take the primary
        // one.
        if ((dirtyFlags & 0xbL) != 0) {

            this.textTitle.setTextColor(colorSchemeSecondaryColor);
            this.textStatus.setTextColor(colorSchemePrimaryColor);
            this.textSummary.setTextColor(colorSchemeSecondaryColor);
            this.textWordCount.setTextColor(colorSchemePrimaryColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // sourceId is the number each PositionClickListener was built with, and ids 1 and 3 both
        // dismiss. A null mAiReadDialog makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.zenmenix.android.component_content.content.dialog.AiReadDialog aiReadDialog = mAiReadDialog;
                if (aiReadDialog != null) {
                    aiReadDialog.onDismissClicked();
                }
                break;
            }
            case 2: {
                com.zenmenix.android.component_content.content.dialog.AiReadDialog aiReadDialog = mAiReadDialog;
                if (aiReadDialog != null) {
                    aiReadDialog.onCloseClicked();
                }
                break;
            }
            case 3: {
                com.zenmenix.android.component_content.content.dialog.AiReadDialog aiReadDialog = mAiReadDialog;
                if (aiReadDialog != null) {
                    aiReadDialog.onDismissClicked();
                }
                break;
            }
            case 4: {
                com.zenmenix.android.component_content.content.dialog.AiReadDialog aiReadDialog = mAiReadDialog;
                if (aiReadDialog != null) {
                    aiReadDialog.openOutline();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.colorScheme
        0x2L: viewModel
        0x4L: aiReadDialog
        0x8L: full rebind
    flag mapping end*/
}
