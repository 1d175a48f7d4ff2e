/*
 * Binds a login dialog's views to a FastLoginViewModel and sends clicks on six of its views to a
 * FastLoginDialog. Setters and LiveData observers only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * LiveData whose bits (or the viewModel or full-refresh bits) are set, and pushes the values into
 * views. Click listeners are attached on a full refresh and read the current dialog at click time,
 * so setting a dialog needs no view update.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.generated.BR;
import fastlogin.FastLoginViewModel;
import app.callback.ClickHandler;

import com.zenmenix.android.component_usercenter.fast.FastLoginDialog;

/**
 * Implementing ClickHandler.ClickCallback lets each ClickHandler created in the constructor hand
 * its click to _internalCallbackOnClick with its own number.
 */
public class FastLoginDialogBindingImpl extends FastLoginBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no extra views found only
     * by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-work bits: 0x1 to 0x20 are LiveData slots 0 to 5, 0x40 a new viewModel, 0x80 a new
     * dialog and 0x100 a full refresh. The field starts at -1 (every bit set) until the
     * constructor's invalidateAll replaces it with 0x100. Every read and write happens under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView labelText;
    /**
     * Each listener is a final ClickHandler built with a fixed number that matches one case in
     * _internalCallbackOnClick, so executeBindings only attaches the listeners and never rebuilds
     * them.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;

    /**
     * Collects the layout's ten bound views, array indices 0 to 9, from root and passes them to
     * the array constructor.
     */
    public FastLoginDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FastLoginDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching slots 0 to 5 that executeBindings
        // registers with updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (android.widget.CheckedTextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        this.closeButton.setTag(null);
        this.checkText.setTag(null);
        this.checkIcon.setTag(null);
        this.thirdChannelIcon.setTag(null);
        this.moreButton.setTag(null);
        this.phoneButton.setTag(null);
        this.wechatButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[7];
        this.labelText.setTag(null);
        // Tags root with this binding object so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        clickListener5 = new ClickHandler(this, 5);
        clickListener4 = new ClickHandler(this, 4);
        clickListener2 = new ClickHandler(this, 2);
        clickListener6 = new ClickHandler(this, 6);
        clickListener3 = new ClickHandler(this, 3);
        clickListener1 = new ClickHandler(this, 1);
        // Sets the full-refresh bit and requests a rebind, so the first executeBindings attaches
        // all listeners and reads all six LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment loses no work: 0x100 is inside every mask in executeBindings, so
            // it covers any bits it replaces.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the lone dialog bit 0x80, even though
        // executeBindings updates no view for it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id. Ids other than viewModel and dialog change nothing and return
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FastLoginViewModel) variable);
        } else if (BR.dialog == variableId) {
            setDialog((FastLoginDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FastLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every read mask. On the next pass, all six LiveData are re-read and
            // re-registered from the new viewModel, and null is registered for each slot when the
            // viewModel is null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable FastLoginDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // 0x80 is outside 0x17f and every view mask, so a dialog change only causes an empty
            // pass; clicks read mDialog directly.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Slots 0 to 5 go to
        // the six onChange methods, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2:
                return onChangeMessage((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 3:
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5:
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks slot 0 (bit 0x1) only for the whole-object notification BR._all and returns true to
     * report the change. Any other field id is ignored and returns false.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeTitle, for slot 1 (bit 0x2), the getCheckIcon source.
     */
    public final boolean onChangeIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 2 (bit 0x4), the getCheckText source.
     */
    public final boolean onChangeMessage(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 3 (bit 0x8), the getWxInstalled source.
     */
    public final boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 4 (bit 0x10), the getTipIcon source.
     */
    public final boolean onChangeBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 5 (bit 0x20), the getShowThirdChannel source.
     */
    public final boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        android.graphics.drawable.Drawable viewModelIconGetValue = null;
        android.graphics.drawable.Drawable viewModelBackgroundGetValue = null;
        boolean safeUnboxViewModelEnabledGetValue = false;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelIconGet = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        // mViewModel is read once, so the whole pass works on one instance even if setViewModel
        // runs at the same time.
        FastLoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabledGet = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        android.text.SpannableString viewModelMessageGetValue = null;
        boolean safeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingGet = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelBackgroundGet = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> viewModelMessageGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleGet1 = null;
        android.graphics.drawable.Drawable viewModelIconGetValue1 = null;

        // 0x17f is every bit except the dialog bit 0x80, so a pass with only 0x80 set reads no
        // LiveData.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Runs for 0x100, 0x40 or 0x1. Example: after setViewModel, dirtyFlags is 0x40, and
            // 0x40 & 0x141 = 0x40, so getTipText is read again.
            if ((dirtyFlags & 0x141L) != 0) {

                    // read viewModel.title
                    if (viewModel != null) {
                        viewModelTitleGet1 = viewModel.getTipText();
                    }
                    // Ties slot 0 to the current LiveData, which is null when there is no
                    // viewModel, so later emits come back as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelTitleGet1);


                    // With no viewModel or no LiveData the text stays null, and titleText is given
                    // null below.
                    if (viewModelTitleGet1 != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitleGet1.getValue();
                    }
            }
            // Slot 1 reads the getCheckIcon drawable, which later becomes checkIcon's image.
            if ((dirtyFlags & 0x142L) != 0) {

                    // read viewModel.icon
                    if (viewModel != null) {
                        viewModelIconGet = viewModel.getCheckIcon();
                    }
                    updateLiveDataRegistration(1, viewModelIconGet);


                    if (viewModelIconGet != null) {
                        // read viewModel.icon.getValue()
                        viewModelIconGetValue1 = viewModelIconGet.getValue();
                    }


                    // read viewModel.icon.getValue()
                    viewModelIconGetValue = viewModelIconGetValue1;
            }
            // Slot 2 reads getCheckText, whose SpannableString becomes checkText's text.
            if ((dirtyFlags & 0x144L) != 0) {

                    // read viewModel.message
                    if (viewModel != null) {
                        viewModelMessageGet = viewModel.getCheckText();
                    }
                    updateLiveDataRegistration(2, viewModelMessageGet);


                    if (viewModelMessageGet != null) {
                        // read viewModel.message.get()
                        viewModelMessageGetValue = viewModelMessageGet.getValue();
                    }
            }
            // Slot 3 reads getWxInstalled. safeUnbox turns a null Boolean into false, so a missing
            // viewModel or unset value passes false for wechatButton and labelText.
            if ((dirtyFlags & 0x148L) != 0) {

                    // read viewModel.loading
                    if (viewModel != null) {
                        viewModelLoadingGet = viewModel.getWxInstalled();
                    }
                    updateLiveDataRegistration(3, viewModelLoadingGet);


                    if (viewModelLoadingGet != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGetValue = viewModelLoadingGet.getValue();
                    }


                    // read safeUnbox(viewModel.loading.get())
                    safeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // Slot 4 reads getTipIcon, which becomes thirdChannelIcon's drawable.
            if ((dirtyFlags & 0x150L) != 0) {

                    // read viewModel.background
                    if (viewModel != null) {
                        viewModelBackgroundGet = viewModel.getTipIcon();
                    }
                    updateLiveDataRegistration(4, viewModelBackgroundGet);


                    if (viewModelBackgroundGet != null) {
                        // read viewModel.background.getValue()
                        viewModelBackgroundGetValue = viewModelBackgroundGet.getValue();
                    }
            }
            // Slot 5 reads getShowThirdChannel, which drives the visibility of both
            // thirdChannelIcon and titleText. Null unboxes to false.
            if ((dirtyFlags & 0x160L) != 0) {

                    // read viewModel.enabled
                    if (viewModel != null) {
                        viewModelEnabledGet = viewModel.getShowThirdChannel();
                    }
                    updateLiveDataRegistration(5, viewModelEnabledGet);


                    if (viewModelEnabledGet != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGetValue = viewModelEnabledGet.getValue();
                    }


                    // read safeUnbox(viewModel.enabled.get())
                    safeUnboxViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
                }
            }
        // Listeners are attached only on a full refresh, because the handler objects never change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.closeButton.setOnClickListener(clickListener1);
            this.checkIcon.setOnClickListener(clickListener6);
            this.thirdChannelIcon.setOnClickListener(clickListener3);
            this.moreButton.setOnClickListener(clickListener5);
            this.phoneButton.setOnClickListener(clickListener2);
            this.wechatButton.setOnClickListener(clickListener4);
        }
        // Each view update uses the same mask as the read that produced its value. A view is
        // touched only when its source may have changed, and never with a default left by a
        // skipped read.
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, viewModelIconGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // One Boolean shows or hides both views together.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.thirdChannelIcon, safeUnboxViewModelEnabledGetValue);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.titleText, safeUnboxViewModelEnabledGetValue);
        }
        // thirdChannelIcon's drawable comes from getTipIcon, separately from its visibility, which
        // comes from getShowThirdChannel.
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thirdChannelIcon, viewModelBackgroundGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // getWxInstalled's unboxed value shows or hides wechatButton and labelText together.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.wechatButton, safeUnboxViewModelLoadingGetValue);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.labelText, safeUnboxViewModelLoadingGetValue);
        }
        // titleText's text comes from getTipText, even though the view's visibility follows
        // getShowThirdChannel.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        FastLoginDialog dialog = mDialog;

        // mDialog was copied to a local, so each null check and the call after it use the same
        // reference. Cases: 1 closeButton calls dismissDialog, 2 phoneButton calls onClickPhone, 3
        // thirdChannelIcon calls onClickFastThird, 4 wechatButton calls onClickFastWX, 5
        // moreButton calls onClickMore, and 6 checkIcon calls toggleAgreement. With no dialog set
        // a click does nothing, and an unknown id matches no case.
        switch (sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.dismissDialog();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.onClickPhone();
                }
                break;
            }
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.onClickFastThird();
                }
                break;
            }
            case 4: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.onClickFastWX();
                }
                break;
            }
            case 5: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.onClickMore();
                }
                break;
            }
            case 6: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.toggleAgreement();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel.background
        flag 5 (0x20L): viewModel.enabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): dialog
        flag 8 (0x100L): null
    flag mapping end*/
}
