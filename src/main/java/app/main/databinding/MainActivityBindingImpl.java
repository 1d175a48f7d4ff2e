/*
 * Binds the main screen layout to a MainViewModel and an activity. It looks up the inflated views,
 * observes sixteen view-model values, and pushes their current values into icons, tints,
 * visibility and backgrounds. A change arrives through onFieldChange or one of the two setters,
 * which ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. Six click listeners
 * are attached on a full pass, and each click comes back through _internalCallbackOnClick to a
 * method of whichever activity is set at that moment.
 */
package app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_main.MainActivity;

import adapters.BindingAdaptersKt;
import app.main.click.ClickHandler;
import main.bus.BindingIds;
import main.bus.MainViewModel;
import main.bus.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Implements the bindable setters and also serves as the ClickHandler.Listener that every click
 * callback below reports back to.
 */
public class MainActivityBindingImpl extends GoogleMainBinding implements ClickHandler.Listener{

    /**
     * There are no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array. It is filled once in the static block.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root layout at bindings slot 0. Only its background is bound, from the theme's bottom
     * color.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view in slot 16. It takes only a background, from the theme's header color.
     */
    @NonNull
    public final android.view.View mboundView16;
    // listener fields
    public final android.view.View.OnClickListener mCallback4;
    /**
     * The digit in each callback's name is the sourceId that _internalCallbackOnClick switches on.
     * Each listener is attached to one view when bit 0x40000 is set.
     */
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;
    // dirty flags, one bit per observed field and variable
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 20 is the last slot of the 21-entry bindings array that the first constructor asks
        // mapBindings to fill.
        sViewsWithIds.put(ViewIds.spacer_view, 20);
    }

    /**
     * Inflation entry point. mapBindings walks root and returns 21 slots, indexed 0 to 20, and the
     * next constructor casts them into typed view fields.
     */
    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed up is the number of observed local fields. It matches registration indices
        // 0 to 15 used by updateLiveDataRegistration and onFieldChange. Each slot is cast to the
        // type the super constructor expects, so a slot that holds a different view type fails
        // here with ClassCastException.
        super(bindingComponent, root, 16
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // mapBindings finds bound views through their tags. Once the lookup is done, each bound
        // view's tag is reset to null.
        this.dividerView.setTag(null);
        this.backIcon.setTag(null);
        this.contentFrame.setTag(null);
        this.tabBar.setTag(null);
        this.titleText.setTag(null);
        this.actionIcon.setTag(null);
        this.bottomBar.setTag(null);
        // mboundView0 and mboundView16 have no field in the parent class, so they are stored here
        // and their tags are cleared the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.tabTitle.setTag(null);
        this.tabIcon.setTag(null);
        this.tabLabel.setTag(null);
        this.tabImage.setTag(null);
        this.indicatorView.setTag(null);
        this.menuIcon.setTag(null);
        this.menuText.setTag(null);
        this.menuImage.setTag(null);
        this.footerView.setTag(null);
        this.footerText.setTag(null);
        this.footerImage.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        // Each ClickHandler gets this binding as its listener and a fixed id. That id must equal a
        // case in _internalCallbackOnClick, because an id with no case makes the click do nothing.
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 6);
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        // mDirtyFlags starts with every bit set. This call replaces that with the full-pass bit,
        // so the first executeBindings reads every value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Every mask in executeBindings includes 0x40000, so this single bit
     * already selects every block, and any partial bits pending before the call are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are handled by one call.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change or setter call and the
     * executeBindings that clears the bits.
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
     * Generic setter keyed by BindingIds. For any id other than viewModel or activity it returns
     * false and changes nothing. An object of the wrong type for a known id throws
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (BindingIds.activity == variableId) {
            setActivity((com.zenmenix.android.component_main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the same index given to updateLiveDataRegistration in executeBindings. That
     * is why case 3 casts to ThemeState: slot 3 registers viewModel.getThemeColors(). An id
     * outside 0 to 15 returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavSpecialColor((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNavWeeklyColor((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNavMiniIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelThemeColors((ThemeState) object, fieldId);
            case 4 :
                return onChangeViewModelDataPointShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelExpandedFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNavDataIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelNavSpecialIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelNavWeeklyIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelNavDataColor((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelNavNewsColor((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelNavWeeklySelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelNavNewsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelNavPointColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelNavSpecialSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelNavNewsIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets the single dirty bit 1 << slot, here slot 0 gives 0x1, and returns
     * true so the base class requests a rebind. A fieldId other than BindingIds._all is ignored
     * and returns false.
     */
    public final boolean onChangeViewModelNavSpecialColor(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelNavSpecialColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavWeeklyColor(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelNavWeeklyColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavMiniIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavMiniIcon, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThemeColors(ThemeState ViewModelThemeColors, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDataPointShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDataPointShown, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExpandedFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpandedFlag, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavDataIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavDataIcon, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavSpecialIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavSpecialIcon, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavWeeklyIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavWeeklyIcon, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavDataColor(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelNavDataColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavNewsColor(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelNavNewsColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavWeeklySelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNavWeeklySelected, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavNewsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNavNewsSelected, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. executeBindings applies this one value to four backgrounds at once.
     */
    public final boolean onChangeViewModelNavPointColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNavPointColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavSpecialSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNavSpecialSelected, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNavNewsIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavNewsIcon, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0 to 15 stand for the observed fields, 0x10000 for the view model, 0x20000 for the
     * activity and 0x40000 for a full invalidate.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a value is null: 0 for ints and colors,
        // false for flags and null for drawables.
        int viewModelNavSpecialColorGetValue = 0;
        int viewModelNavWeeklyColorGetValue = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelNavSpecialColor = null;
        android.graphics.drawable.Drawable viewModelNavMiniIconGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelNavMiniIcon = null;
        int viewModelThemeColorsHeaderColorColor = 0;
        int viewModelThemeColorsTabColor = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelNavWeeklyColor = null;
        int viewModelThemeColorsBottomColor = 0;
        boolean viewModelDataPointShownGetValue = false;
        boolean viewModelExpandedFlagGetValue = false;
        android.graphics.drawable.Drawable viewModelNavDataIconGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelNavDataIcon = null;
        ThemeColors viewModelThemeColorsGetValue = null;
        android.graphics.drawable.Drawable viewModelNavSpecialIconGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelNavSpecialIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDataPointShown = null;
        ThemeState viewModelThemeColors = null;
        android.graphics.drawable.Drawable viewModelNavWeeklyIconGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelNavWeeklyIcon = null;
        int viewModelNavDataColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExpandedFlag = null;
        int viewModelNavNewsColorGetValue = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelNavNewsColor = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelNavDataColor = null;
        boolean viewModelNavWeeklySelectedGetValue = false;
        boolean viewModelNavNewsSelectedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNavWeeklySelected = null;
        // The view model is read once into a local, so a setViewModel call from another thread
        // cannot change which object this pass reads from.
        MainViewModel viewModel = mViewModel;
        java.lang.Integer viewModelNavPointColorGetValue = null;
        boolean viewModelNavSpecialSelectedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNavSpecialSelected = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNavPointColor = null;
        android.graphics.drawable.Drawable viewModelNavNewsIconGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelNavNewsIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNavNewsSelected = null;

        // 0x5ffff covers slots 0 to 15, the view-model bit and the invalidate bit, so the activity
        // bit 0x20000 on its own skips every read. Each inner mask is one slot bit plus 0x50000. A
        // new view model or a full invalidate therefore re-reads everything, while a single change
        // re-reads only its own slot. For example, a change in slot 1 sets 0x2, which matches
        // 0x50002 and no other inner mask.
        if ((dirtyFlags & 0x5ffffL) != 0) {


            if ((dirtyFlags & 0x50001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navSpecialColor
                        viewModelNavSpecialColor = viewModel.getNavSpecialColor();
                    }
                    // Re-registers slot 0 against the current LiveData. When the view model is
                    // null, null is passed and the old observer is removed, so a replaced view
                    // model stops triggering this binding.
                    updateLiveDataRegistration(0, viewModelNavSpecialColor);


                    // safeUnbox turns a null Integer into 0, so a color with no value gives tint
                    // 0.
                    if (viewModelNavSpecialColor != null) {
                        // read viewModel.navSpecialColor.getValue()
                        viewModelNavSpecialColorGetValue = safeUnbox(viewModelNavSpecialColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x50002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navWeeklyColor
                        viewModelNavWeeklyColor = viewModel.getNavWeeklyColor();
                    }
                    updateLiveDataRegistration(1, viewModelNavWeeklyColor);


                    if (viewModelNavWeeklyColor != null) {
                        // read viewModel.navWeeklyColor.getValue()
                        viewModelNavWeeklyColorGetValue = safeUnbox(viewModelNavWeeklyColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x50004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navMiniIcon
                        viewModelNavMiniIcon = viewModel.getNavMiniIcon();
                    }
                    updateLiveDataRegistration(2, viewModelNavMiniIcon);


                    if (viewModelNavMiniIcon != null) {
                        // read viewModel.navMiniIcon.getValue()
                        viewModelNavMiniIconGetValue = viewModelNavMiniIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x50008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeColors
                        viewModelThemeColors = viewModel.getThemeColors();
                    }
                    // Slot 3 registers the ThemeState object itself, and its getValue supplies the
                    // ThemeColors.
                    updateLiveDataRegistration(3, viewModelThemeColors);


                    if (viewModelThemeColors != null) {
                        // read viewModel.themeColors.getValue()
                        viewModelThemeColorsGetValue = viewModelThemeColors.getValue();
                    }


                    // All three surface colors come from the theme value. Without a value they
                    // stay 0, and convertColorToDrawable(0) below produces a ColorDrawable of
                    // color 0.
                    if (viewModelThemeColorsGetValue != null) {
                        // select receives two color strings for each surface and returns the int
                        // color used for that surface's background below.
                        viewModelThemeColorsHeaderColorColor = viewModelThemeColorsGetValue.select(("#1A000820"), ("#14F1F3FA"));
                        viewModelThemeColorsTabColor = viewModelThemeColorsGetValue.select(("#FFFFFFFF"), ("#FF1F1F1F"));
                        viewModelThemeColorsBottomColor = viewModelThemeColorsGetValue.select(("#FFF8F8F8"), ("#FF242424"));
                    }
            }
            if ((dirtyFlags & 0x50010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataPointShown
                        viewModelDataPointShown = viewModel.getDataPointShown();
                    }
                    updateLiveDataRegistration(4, viewModelDataPointShown);


                    if (viewModelDataPointShown != null) {
                        // read viewModel.dataPointShown.getValue()
                        viewModelDataPointShownGetValue = safeUnbox(viewModelDataPointShown.getValue());
                    }
            }
            if ((dirtyFlags & 0x50020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expandedFlag
                        viewModelExpandedFlag = viewModel.getExpandedFlag();
                    }
                    updateLiveDataRegistration(5, viewModelExpandedFlag);


                    if (viewModelExpandedFlag != null) {
                        // read viewModel.expandedFlag.getValue()
                        viewModelExpandedFlagGetValue = safeUnbox(viewModelExpandedFlag.getValue());
                    }
            }
            if ((dirtyFlags & 0x50040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navDataIcon
                        viewModelNavDataIcon = viewModel.getNavDataIcon();
                    }
                    updateLiveDataRegistration(6, viewModelNavDataIcon);


                    if (viewModelNavDataIcon != null) {
                        // read viewModel.navDataIcon.getValue()
                        viewModelNavDataIconGetValue = viewModelNavDataIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x50080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navSpecialIcon
                        viewModelNavSpecialIcon = viewModel.getNavSpecialIcon();
                    }
                    updateLiveDataRegistration(7, viewModelNavSpecialIcon);


                    if (viewModelNavSpecialIcon != null) {
                        // read viewModel.navSpecialIcon.getValue()
                        viewModelNavSpecialIconGetValue = viewModelNavSpecialIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x50100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navWeeklyIcon
                        viewModelNavWeeklyIcon = viewModel.getNavWeeklyIcon();
                    }
                    updateLiveDataRegistration(8, viewModelNavWeeklyIcon);


                    if (viewModelNavWeeklyIcon != null) {
                        // read viewModel.navWeeklyIcon.getValue()
                        viewModelNavWeeklyIconGetValue = viewModelNavWeeklyIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x50200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navDataColor
                        viewModelNavDataColor = viewModel.getNavDataColor();
                    }
                    updateLiveDataRegistration(9, viewModelNavDataColor);


                    if (viewModelNavDataColor != null) {
                        // read viewModel.navDataColor.getValue()
                        viewModelNavDataColorGetValue = safeUnbox(viewModelNavDataColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x50400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navNewsColor
                        viewModelNavNewsColor = viewModel.getNavNewsColor();
                    }
                    updateLiveDataRegistration(10, viewModelNavNewsColor);


                    if (viewModelNavNewsColor != null) {
                        // read viewModel.navNewsColor.getValue()
                        viewModelNavNewsColorGetValue = safeUnbox(viewModelNavNewsColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x50800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navWeeklySelected
                        viewModelNavWeeklySelected = viewModel.getNavWeeklySelected();
                    }
                    updateLiveDataRegistration(11, viewModelNavWeeklySelected);


                    if (viewModelNavWeeklySelected != null) {
                        // read viewModel.navWeeklySelected.getValue()
                        viewModelNavWeeklySelectedGetValue = safeUnbox(viewModelNavWeeklySelected.getValue());
                    }
            }
            if ((dirtyFlags & 0x51000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navNewsSelected
                        viewModelNavNewsSelected = viewModel.getNavNewsSelected();
                    }
                    updateLiveDataRegistration(12, viewModelNavNewsSelected);


                    if (viewModelNavNewsSelected != null) {
                        // read viewModel.navNewsSelected.getValue()
                        viewModelNavNewsSelectedGetValue = safeUnbox(viewModelNavNewsSelected.getValue());
                    }
            }
            if ((dirtyFlags & 0x52000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navPointColor
                        viewModelNavPointColor = viewModel.getNavPointColor();
                    }
                    updateLiveDataRegistration(13, viewModelNavPointColor);


                    // This value is not unboxed, so a null Integer reaches applyBackground as null
                    // rather than 0.
                    if (viewModelNavPointColor != null) {
                        // read viewModel.navPointColor.getValue()
                        viewModelNavPointColorGetValue = viewModelNavPointColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x54000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navSpecialSelected
                        viewModelNavSpecialSelected = viewModel.getNavSpecialSelected();
                    }
                    updateLiveDataRegistration(14, viewModelNavSpecialSelected);


                    if (viewModelNavSpecialSelected != null) {
                        // read viewModel.navSpecialSelected.getValue()
                        viewModelNavSpecialSelectedGetValue = safeUnbox(viewModelNavSpecialSelected.getValue());
                    }
            }
            if ((dirtyFlags & 0x58000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navNewsIcon
                        viewModelNavNewsIcon = viewModel.getNavNewsIcon();
                    }
                    updateLiveDataRegistration(15, viewModelNavNewsIcon);


                    if (viewModelNavNewsIcon != null) {
                        // read viewModel.navNewsIcon.getValue()
                        viewModelNavNewsIconGetValue = viewModelNavNewsIcon.getValue();
                    }
            }
        }
        // The expanded flag sets the visibility of three views together.
        if ((dirtyFlags & 0x50020L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.dividerView, viewModelExpandedFlagGetValue);
            BindingAdaptersKt.setVisibleOrGone(this.backIcon, viewModelExpandedFlagGetValue);
            BindingAdaptersKt.setVisibleOrGone(this.contentFrame, viewModelExpandedFlagGetValue);
        }
        // invalidateAll sets 0x40000, so the listeners and the fixed contentFrame background are
        // applied on a full pass and not on each value change.
        if ((dirtyFlags & 0x40000L) != 0) {

            // Wiring by sourceId: backIcon 6, titleText 4, tabTitle 3, tabLabel 1, menuIcon 5,
            // footerView 2, matching the cases in _internalCallbackOnClick.
            this.backIcon.setOnClickListener(mCallback6);
            // Every argument here is a constant, so this background does not depend on the view
            // model.
            BindingAdaptersKt.applyBackgroundFromStrings(this.contentFrame, null, "#000000", 7.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.titleText.setOnClickListener(mCallback4);
            this.tabTitle.setOnClickListener(mCallback3);
            this.tabLabel.setOnClickListener(mCallback1);
            this.menuIcon.setOnClickListener(mCallback5);
            this.footerView.setOnClickListener(mCallback2);
        }
        // The tabBar, root and mboundView16 backgrounds each take one of the three colors selected
        // from the theme.
        if ((dirtyFlags & 0x50008L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsTabColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsBottomColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsHeaderColorColor));
        }
        // The icon and the tint of actionIcon have separate bits, so a color change re-tints the
        // view without setting its drawable again.
        if ((dirtyFlags & 0x50040L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionIcon, viewModelNavDataIconGetValue);
        }
        if ((dirtyFlags & 0x50200L) != 0) {

            BindingAdaptersKt.setTint(this.actionIcon, viewModelNavDataColorGetValue);
        }
        if ((dirtyFlags & 0x50010L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.bottomBar, viewModelDataPointShownGetValue);
        }
        if ((dirtyFlags & 0x52000L) != 0) {

            // The same point color and the same 2.5f value go to four views; every other argument
            // is fixed.
            BindingAdaptersKt.applyBackground(this.bottomBar, null, viewModelNavPointColorGetValue, 2.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.indicatorView, null, viewModelNavPointColorGetValue, 2.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.menuImage, null, viewModelNavPointColorGetValue, 2.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.footerImage, null, viewModelNavPointColorGetValue, 2.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x50004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tabIcon, viewModelNavMiniIconGetValue);
        }
        if ((dirtyFlags & 0x58000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tabImage, viewModelNavNewsIconGetValue);
        }
        if ((dirtyFlags & 0x50400L) != 0) {

            BindingAdaptersKt.setTint(this.tabImage, viewModelNavNewsColorGetValue);
        }
        // Each selected flag shows or hides one view.
        if ((dirtyFlags & 0x51000L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.indicatorView, viewModelNavNewsSelectedGetValue);
        }
        if ((dirtyFlags & 0x50080L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.menuText, viewModelNavSpecialIconGetValue);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            BindingAdaptersKt.setTint(this.menuText, viewModelNavSpecialColorGetValue);
        }
        if ((dirtyFlags & 0x54000L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.menuImage, viewModelNavSpecialSelectedGetValue);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.footerText, viewModelNavWeeklyIconGetValue);
        }
        if ((dirtyFlags & 0x50002L) != 0) {

            BindingAdaptersKt.setTint(this.footerText, viewModelNavWeeklyColorGetValue);
        }
        if ((dirtyFlags & 0x50800L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.footerImage, viewModelNavWeeklySelectedGetValue);
        }
    }

    // routes a click to the activity handler registered under sourceId
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each ClickHandler was built with. Each case reads mActivity when
        // the click happens, so a click is ignored while the activity is null. A newly set
        // activity receives clicks without any rebind.
        switch(sourceId) {
            case 1: {
                // activity
                MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.refreshNewsTab();
                }
                break;
            }
            case 2: {
                // activity
                MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.showWeeklyPositionBoard();
                }
                break;
            }
            case 3: {
                // activity
                MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.checkMiniPageTab();
                }
                break;
            }
            case 4: {
                // activity
                MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.selectDataTab();
                }
                break;
            }
            case 5: {
                // activity
                MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.showMinePositionBoard();
                }
                break;
            }
            case 6: {
                // activity
                MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.hideAdWithAnimation();
                }
                break;
            }
        }
    }

    /**
     * Stores the activity used for click routing and sets bit 0x20000. No view reads the activity,
     * so executeBindings updates nothing for this bit on its own.
     */
    @Override
    public void setActivity(@Nullable com.zenmenix.android.component_main.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BindingIds.activity);
        super.requestRebind();
    }
    /**
     * Setting the view model sets 0x10000, which lies in every read mask. The next pass re-reads
     * all sixteen slots from the new object and re-registers them. With null, those slots are
     * unregistered and the views get the defaults.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
}
