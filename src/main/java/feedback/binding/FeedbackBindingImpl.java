/*
 * Binds the feedback screen's views to a FeedbackViewModel and a FeedbackActivity, following the
 * androidx data-binding pattern. Setters and LiveData observers each OR one bit into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock and
 * refreshes only the views whose mask bits are set. Six LiveData sources are watched under local
 * ids 0 to 5, the view model and activity use bits 0x40 and 0x80, and 0x100 marks a full
 * invalidation. Clicks on three views go through ClickHandler instances to onFeedbackAction, which
 * calls the activity if one is set.
 */
package feedback.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ClickHandler.Callback so the three ClickHandler listeners built in the constructor
 * can report clicks back to onFeedbackAction.
 */
public class FeedbackBindingImpl extends FeedbackActivityBindingBase implements listeners.ClickHandler.Callback {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; each entry maps a resource id to its slot
     * in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with this resource id lands in slot 12, which the second constructor casts to
        // RecyclerView.
        sViewsWithIds.put(feedback.ViewIds.resourceId, 12);
    }
    // views
    @NonNull
    public final android.view.View mBgViewA;
    @NonNull
    public final android.view.View mBgViewB;
    @NonNull
    public final android.view.View mBgViewC;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickListener2;
    @Nullable
    public final android.view.View.OnClickListener mClickListener1;
    @Nullable
    public final android.view.View.OnClickListener mClickListener3;

    /**
     * Collects the layout's views into a 13-slot array (indexes 0 to 12) via mapBindings and hands
     * it to the main constructor.
     */
    public FeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of local observable ids, matching cases 0 to 5 in
        // onFieldChange; the casts fix which array slot each base-class view comes from.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[7]
            );
        // After mapping, the binding markers stored in the view tags are no longer needed, so each
        // mapped view's tag is cleared.
        this.inputEdit.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        // The three plain background views sit in slots 10, 11 and 9 and are held as fields of
        // this class.
        this.mBgViewA = (android.view.View) bindings[10];
        this.mBgViewA.setTag(null);
        this.mBgViewB = (android.view.View) bindings[11];
        this.mBgViewB.setTag(null);
        this.mBgViewC = (android.view.View) bindings[9];
        this.mBgViewC.setTag(null);
        this.contentEdit.setTag(null);
        this.layout.setTag(null);
        this.root.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        this.checkbox.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickListener2 = new listeners.ClickHandler(this, 2);
        mClickListener1 = new listeners.ClickHandler(this, 1);
        mClickListener3 = new listeners.ClickHandler(this, 3);
        // Called last, after the listeners exist, so the first bind it schedules can attach them.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100. That bit is part of every mask checked in executeBindings, so
     * the next pass rereads all sources and resets every view, including the one-time listener
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the activity bit 0x80, which no view update
     * consumes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id; unknown ids return false so the caller knows this layout has no
     * such variable, while a null value with a known id is still stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (feedback.BindingVariables.VIEW_MODEL == variableId) {
                setViewModel((feedback.FeedbackViewModel) variable);
            }
            else if (feedback.BindingVariables.ACTIVITY == variableId) {
                setActivity((com.zenmenix.android.component_feedback.FeedbackActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable feedback.FeedbackViewModel ViewModel) {
        // Bit 0x40 is in every mask except the 0x100-only one, so a new view model rereads and
        // re-registers all six LiveData sources and the padding.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(feedback.BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.zenmenix.android.component_feedback.FeedbackActivity Activity) {
        // Bit 0x80 is in no mask: the activity is only read at click time in onFeedbackAction, so
        // setting it changes no view and the rebind it requests just clears the bit.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(feedback.BindingVariables.ACTIVITY);
        super.requestRebind();
    }

    /**
     * Called when a source registered through updateLiveDataRegistration changes. localFieldId is
     * the id it was registered under, and id n maps to bit 1<<n (id 3 gives 0x8). Returning true
     * lets the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMediatorDrawableChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1 :
                return onLiveDrawableChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onThemeChanged((theme.ThemeState) object, fieldId);
            case 3 :
                return onBooleanChanged3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onBooleanChanged4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onBooleanChanged5((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids are ignored and trigger no rebind.
        return false;
    }
    /**
     * Only a change reported for the whole object (fieldId equal to ANY) marks bit 0x1; any other
     * fieldId is ignored. The five handlers below follow the same rule for their own bits.
     */
    public final boolean onMediatorDrawableChanged(androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable> MediatorDrawable, int fieldId) {
        if (fieldId == feedback.BindingVariables.ANY) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDrawableChanged(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> LiveDrawable, int fieldId) {
        if (fieldId == feedback.BindingVariables.ANY) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThemeChanged(theme.ThemeState Theme, int fieldId) {
        if (fieldId == feedback.BindingVariables.ANY) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanChanged3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableBoolean, int fieldId) {
        if (fieldId == feedback.BindingVariables.ANY) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanChanged4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableBoolean, int fieldId) {
        if (fieldId == feedback.BindingVariables.ANY) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanChanged5(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableBoolean, int fieldId) {
        if (fieldId == feedback.BindingVariables.ANY) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads every source whose bits are dirty into locals, then it
     * writes to the views under the same masks, so a view is touched only when one of its inputs
     * changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false; when the view model or a LiveData value is null these
        // defaults are what the views receive, for example color 0 or an unchecked checkbox.
        androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable> viewModelBackgroundDrawable = null;
        int viewModelThemeColorsBgColor = 0;
        int viewModelThemeColorsIconColor = 0;
        int viewModelThemeColorsHintColor = 0;
        int viewModelThemeColorsRootColor = 0;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelUpLogCheckDrawable = null;
        android.graphics.drawable.Drawable drawableB = null;
        int viewModelThemeColorsTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabledFlag = null;
        int viewModelThemeColorsHintTextColor = 0;
        int viewModelPaddingTop = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleFlagData = null;
        boolean viewModelVisibleFlag = false;
        android.graphics.drawable.Drawable drawableA = null;
        androidx.lifecycle.LiveData viewModelThemeColors = null;
        boolean viewModelEnabledFlagAndroidDatabindingBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisible = null;
        feedback.FeedbackViewModel viewModel = this.viewModel;
        boolean viewModelProgressVisibleAndroidDatabindingBooleanTrue = false;

        // 0x17f is every bit except the activity's 0x80; with only 0x80 set nothing is read.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Mask 0x141 combines full invalidation 0x100, view model 0x40 and the background
            // LiveData bit 0x1; the masks below follow the same pattern with their own source bit.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundDrawable
                        viewModelBackgroundDrawable = viewModel.getBackgroundDrawable();
                    }
                    // Registration comes before reading the value. It observes the new LiveData
                    // under id 0 and drops any earlier one, and a null here just unregisters, so a
                    // later change reaches onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelBackgroundDrawable);


                    if (viewModelBackgroundDrawable != null) {
                        // read viewModel.backgroundDrawable.getValue()
                        drawableA = viewModelBackgroundDrawable.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upLogCheckDrawable
                        viewModelUpLogCheckDrawable = viewModel.getUpLogCheck();
                    }
                    updateLiveDataRegistration(1, viewModelUpLogCheckDrawable);


                    if (viewModelUpLogCheckDrawable != null) {
                        // read viewModel.upLogCheckDrawable.getValue()
                        drawableB = viewModelUpLogCheckDrawable.getValue();
                    }
            }
            // All six theme colors are read together here and applied together in the 0x144 block
            // below, so changing bit 0x4 repaints every themed view at once.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeColors
                        viewModelThemeColors = viewModel.getThemeColors();
                    }
                    updateLiveDataRegistration(2, viewModelThemeColors);


                    if (viewModelThemeColors != null) {
                        // read viewModel.themeColors.getValue()
                        theme.ThemeColors themeColorsGetValue = (theme.ThemeColors) viewModelThemeColors.getValue();


                        // A null ThemeColors value leaves all six colors at 0.
                        if (themeColorsGetValue != null) {
                            // resolve each color from its pair of hex values
                            viewModelThemeColorsBgColor = themeColorsGetValue.resolveColor("#1A000820", "#14F1F3FA");
                            viewModelThemeColorsIconColor = themeColorsGetValue.resolveColor("#FF222222", "#FFE0E0E0");
                            viewModelThemeColorsHintColor = themeColorsGetValue.resolveColor("#FF999999", "#FF747474");
                            viewModelThemeColorsRootColor = themeColorsGetValue.resolveColor("#FFFFFFFF", "#FF1F1F1F");
                            viewModelThemeColorsTextColor = themeColorsGetValue.resolveColor("#FF181818", "#FFE0E0E0");
                            viewModelThemeColorsHintTextColor = themeColorsGetValue.resolveColor("#FFF6F6F6", "#FFB9B9B9");
                        }
                    }
            }
            // Padding has no LiveData behind it, so it is only reread on a new view model or a
            // full invalidation, never on its own.
            if ((dirtyFlags & 0x140L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paddingTop
                        viewModelPaddingTop = viewModel.getPaddingTop();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleFlag
                        viewModelVisibleFlagData = viewModel.getVisibleFlag();
                    }
                    updateLiveDataRegistration(3, viewModelVisibleFlagData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleFlag.getValue())
                    viewModelVisibleFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleFlagData != null ? viewModelVisibleFlagData.getValue() : null);
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledFlag
                        viewModelEnabledFlag = viewModel.getEnabledFlag();
                    }
                    updateLiveDataRegistration(4, viewModelEnabledFlag);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledFlag.getValue())
                    viewModelEnabledFlagAndroidDatabindingBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.getProgressVisible();
                    }
                    updateLiveDataRegistration(5, viewModelProgressVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisible.getValue())
                    viewModelProgressVisibleAndroidDatabindingBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
            }
        }
        // The bg color is shared by the three background views, and the hint color also serves as
        // text color for the title and checkbox.
        if ((dirtyFlags & 0x144L) != 0) {

            this.inputEdit.setTextColor(viewModelThemeColorsTextColor);
            this.inputEdit.setHintTextColor(viewModelThemeColorsHintColor);
            adapters.BindingAdaptersKt.setTint(this.imageView, viewModelThemeColorsIconColor);
            this.titleText.setTextColor(viewModelThemeColorsHintColor);
            // convertColorToDrawable wraps the color int in a ColorDrawable, so color 0 gives a
            // fully transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBgViewA, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBgViewB, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBgViewC, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsBgColor));
            this.contentEdit.setTextColor(viewModelThemeColorsTextColor);
            this.contentEdit.setHintTextColor(viewModelThemeColorsHintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsRootColor));
            this.hintText.setTextColor(viewModelThemeColorsHintTextColor);
            this.footerText.setTextColor(viewModelThemeColorsTextColor);
            this.checkbox.setTextColor(viewModelThemeColorsHintColor);
        }
        // Click listeners and the 4.0f corner radius depend on no variable, so they are applied
        // only on a full invalidation: the first pass after construction or any later
        // invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            // imageView sends id 1 (close), hintText id 3 (submit), checkbox id 2 (toggle).
            this.imageView.setOnClickListener(mClickListener1);
            this.hintText.setOnClickListener(mClickListener3);
            adapters.BindingAdaptersKt.setCoRadius(this.hintText, 4.0f);
            this.checkbox.setOnClickListener(mClickListener2);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The title's visibility follows enabledFlag; a null flag counts as false.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.titleText, viewModelEnabledFlagAndroidDatabindingBooleanTrue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.layout, viewModelPaddingTop);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // A null drawable from the view model is passed through and clears the hint text's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.hintText, drawableA);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // hintText's enabled state follows progressVisible and is false when the value is
            // unset.
            this.hintText.setEnabled(viewModelProgressVisibleAndroidDatabindingBooleanTrue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.checkbox.setChecked(viewModelVisibleFlag);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // Sets the checkbox's start compound drawable; a null drawable removes it.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.checkbox, drawableB);
        }
    }
    // callback impls
    @Override
    public final void onFeedbackAction(int actionId, android.view.View view) {

        // Ids other than 1, 2 and 3 fall through and do nothing.
        switch (actionId) {
            // Id 1 comes from the image view's listener.
            case 1:
                // feedback - close page
                // feedback - this.activity
                com.zenmenix.android.component_feedback.FeedbackActivity activity3 = this.activity;
                // feedback - this.activity != null
                boolean activityAndroidDatabindingBooleanFalse = activity3 != null;
                // With no activity set the click is dropped silently; the field is read fresh on
                // each click, so setActivity takes effect without a rebind.
                if (activityAndroidDatabindingBooleanFalse) {

                    // feedback - this.activity.closePage()
                    activity3.closePage();
                }
                break;
            // Id 3 comes from the hint text's listener.
            case 3:
                // feedback - submit feedback
                // feedback - this.activity
                com.zenmenix.android.component_feedback.FeedbackActivity activity1 = this.activity;
                // feedback - this.activity != null
                boolean activityAndroidDatabindingBooleanFalse1 = activity1 != null;
                if (activityAndroidDatabindingBooleanFalse1) {

                    // feedback - this.activity.submitFeedback()
                    activity1.submitFeedback();
                }
                break;
            // Id 2 comes from the checkbox's listener.
            case 2:
                // feedback - toggle flag
                // feedback - this.activity
                com.zenmenix.android.component_feedback.FeedbackActivity activity2 = this.activity;
                // feedback - this.activity != null
                boolean activityAndroidDatabindingBooleanFalse2 = activity2 != null;
                if (activityAndroidDatabindingBooleanFalse2) {

                    // feedback - this.activity.toggleFlag()
                    activity2.toggleFlag();
                }
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
