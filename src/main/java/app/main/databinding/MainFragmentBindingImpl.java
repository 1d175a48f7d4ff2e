/*
 * Binds a main screen layout to a MainViewModel and a MainActivity. The constructor takes the
 * views out of the inflated layout and wires six click handlers, and executeBindings copies
 * view-model LiveData values into those views. All pending work is recorded in one long,
 * dirtyFlags. Bits 0 to 17 match the observed LiveData slots, bit 18 the view model, bit 19 the
 * activity and bit 20 a full invalidation. Setters and onFieldChange only set bits and request a
 * rebind; executeBindings later takes and clears the bits under the object lock and refreshes just
 * the views whose bits are set. Clicks go through _internalCallbackOnClick to whatever activity is
 * current at that moment.
 */
package app.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_main.MainActivity;

import adapters.BindingAdaptersKt;
import main.bus.BindingIds;
import main.bus.MainViewModel;
import main.bus.ViewIds;
import app.main.click.ClickHandler;
import theme.ThemeColors;

/**
 * Extends MainActivityBinding, whose constructor receives most of the views and whose mViewModel
 * and mActivity fields the setters here fill. As ClickHandler.Listener it receives the clicks from
 * the six handlers created below.
 */
public class MainFragmentBindingImpl extends MainActivityBinding implements ClickHandler.Listener {
    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. The static block gives
     * fragmentContainer index 21 in the bindings array, so mapBindings finds it by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.fragmentContainer, 21);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * rootLayout and headerView are held by this class rather than by MainActivityBinding. They
     * are read from binding indexes 0 and 17 and receive theme backgrounds in executeBindings.
     */
    @NonNull
    public final View headerView;
    // listeners
    @Nullable
    public final View.OnClickListener callbackOne;
    /**
     * Each listener is created once in the constructor and attached only on a full invalidation.
     * All six forward to _internalCallbackOnClick with their own source id.
     */
    @Nullable
    public final View.OnClickListener callbackTwo;
    @Nullable
    public final View.OnClickListener callbackThree;
    @Nullable
    public final View.OnClickListener callbackFour;
    @Nullable
    public final View.OnClickListener callbackFive;
    @Nullable
    public final View.OnClickListener callbackSix;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x100000.
     * Zero means nothing is pending. Every read and write happens under the object lock.
     */
    public long dirtyFlags = -1L;

    public MainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 22-entry array, indexes 0 to 21, holding the root's views; the
        // last index comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable slots, 0 to 17, used by onFieldChange and
        // updateLiveDataRegistration. The array indexes after it must follow the superclass
        // constructor's parameter order; reordering either side hands the wrong view to a field.
        super(bindingComponent, root, 18
                , (android.view.View) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.FrameLayout) bindings[19]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[13]
                , (androidx.fragment.app.FragmentContainerView) bindings[21]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[7]
        );
        // Clears the tag of each bound view once it has been located. The rootLayout and
        // headerView assignments in between take those two views from indexes 0 and 17.
        this.dividerView.setTag(null);
        this.backIcon.setTag(null);
        this.contentFrame.setTag(null);
        this.tabBar.setTag(null);
        this.titleText.setTag(null);
        this.actionIcon.setTag(null);
        this.bottomBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (android.view.View) bindings[17];
        this.headerView.setTag(null);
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
        this.spacerView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        callbackOne = new ClickHandler(this, 2);
        callbackTwo = new ClickHandler(this, 1);
        callbackThree = new ClickHandler(this, 3);
        callbackFour = new ClickHandler(this, 5);
        callbackFive = new ClickHandler(this, 4);
        callbackSix = new ClickHandler(this, 6);
        // Must come after the listeners exist, because the pass it schedules attaches them to
        // their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. 0x100000 alone is enough, because every mask tested in
        // executeBindings contains that bit, so all views and click listeners are bound again.
        synchronized (this) {
            dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. This includes bits set by a setter or onFieldChange before
        // the scheduled executeBindings has run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so the caller learns this layout has no such variable.
        // The value is cast without a check, so an object of the wrong type throws
        // ClassCastException, while null is accepted.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (BindingIds.activity == variableId) {
            setActivity((MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Bit 0x40000 is in every view-model mask (0x14xxxx) in executeBindings. The next pass
        // therefore re-reads all view-model LiveData and moves the observers to the new instance.
        // The isAD read and the click listeners are left as they are.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that the variable changed. requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable MainActivity Activity) {
        // Click handlers read this.mActivity at click time, so a new activity takes effect without
        // rebinding listeners. Clicks while it is null do nothing.
        this.mActivity = Activity;
        // Bit 0x80000 appears in no mask that executeBindings tests, so this schedules a pass that
        // changes no view.
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BindingIds.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case sets bit 1 << localFieldId. For example, slot 5 (navDataColor) sets 0x20,
        // which re-reads that color and re-tints actionIcon. An unknown slot returns false, so
        // nothing is marked.
        switch (localFieldId) {
            case 0:
                return onChangeIcon0((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1:
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeFlag2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeIcon3((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4:
                return onChangeIcon4((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5:
                return onChangeCount5((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeCount6((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeFlag7((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeFlag8((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeCount9((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 10:
                return onChangeCount10((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 11:
                return onChangeTheme11((theme.ThemeState) object, fieldId);
            case 12:
                return onChangeFlag12((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13:
                return onChangeFlag13((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14:
                return onChangeIcon14((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 15:
                return onChangeColor15((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16:
                return onChangeFlag16((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17:
                return onChangeIcon17((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only when fieldId equals BindingIds.all; any other fieldId returns false and leaves
     * the flags untouched. Bit 0x1 triggers the block that re-reads navMiniIcon and sets tabIcon.
     * The following onChange methods work the same way, each with its own bit.
     */
    public final boolean onChangeIcon0(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavMiniIcon, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelDataTabText, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets 0x4, which re-reads dataPointShown and shows or hides bottomBar.
     */
    public final boolean onChangeFlag2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDataPointShown, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIcon3(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavSpecialIcon, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIcon4(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavWeeklyIcon, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCount5(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelNavDataColor, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCount6(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelNavNewsColor, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag7(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNavWeeklySelected, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag8(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNavNewsSelected, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCount9(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelNavSpecialColor, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCount10(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelNavWeeklyColor, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets bit 0x800, which drives the theme block. That block re-reads the theme LiveData
     * and recolors tabBar, rootLayout, headerView and menuIcon in one go.
     */
    public final boolean onChangeTheme11(theme.ThemeState ViewModelThemeState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 sets bit 0x1000, which is tested only through isADDirty (0x101000). That value comes
     * from MainViewModel.Companion, not from the bound view model, so a view-model change alone
     * never re-reads it.
     */
    public final boolean onChangeFlag12(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAD, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets 0x2000, which toggles dividerView, backIcon and contentFrame together.
     */
    public final boolean onChangeFlag13(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpandedFlag, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIcon14(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavDataIcon, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 sets 0x8000, which repaints the backgrounds of the four point views from
     * navPointColor.
     */
    public final boolean onChangeColor15(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNavPointColor, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag16(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNavSpecialSelected, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 sets 0x20000, the highest per-slot bit. The bits above it, 0x40000, 0x80000 and
     * 0x100000, belong to setViewModel, setActivity and invalidateAll.
     */
    public final boolean onChangeIcon17(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelNavNewsIcon, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one synchronized step. Changes that arrive during this
        // pass set fresh bits and request another pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass uses the same view model. When it is
        // null, each LiveData reference below stays null, the slot's registration is cleared, and
        // the views receive null, false or 0.
        MainViewModel viewModel = this.mViewModel;
        // Defaults for skipped blocks or missing LiveData. Each view update below tests the same
        // mask as the block that computes its value, so a skipped block's default is never written
        // to a view.
        Drawable viewModelNavMiniIconGetValue = null;
        String viewModelDataTabTextGetValue = null;
        boolean viewModelDataPointShownGetValue = false;
        Drawable viewModelNavSpecialIconGetValue = null;
        Drawable viewModelNavWeeklyIconGetValue = null;
        int viewModelNavDataColorGetValueUnboxed = 0;
        int viewModelNavNewsColorGetValueUnboxed = 0;
        boolean viewModelNavWeeklySelectedGetValue = false;
        boolean viewModelNavNewsSelectedGetValue = false;
        int viewModelNavSpecialColorGetValueUnboxed = 0;
        int viewModelNavWeeklyColorGetValueUnboxed = 0;
        int headerBackgroundColor = 0;
        int tabBarBackgroundColor = 0;
        int menuIconTintColor = 0;
        int rootBackgroundColor = 0;
        boolean viewModelExpandedFlagGetValue = false;
        Drawable viewModelNavDataIconGetValue = null;
        Integer viewModelNavPointColorGetValue = null;
        boolean viewModelNavSpecialSelectedGetValueUnboxed = false;
        Drawable viewModelNavNewsIconGetValue = null;

        // each block re-reads one view model value when its dirty bit or the view model changed
        if ((dirtyFlags & 0x17efffL) != 0) {
            // Each mask is its slot bit plus 0x40000 and 0x100000. For example, 0x140001 runs when
            // navMiniIcon changes (0x1), when a new view model is set, or on a full invalidation.
            if ((dirtyFlags & 0x140001L) != 0) {
                LiveData<Drawable> viewModelNavMiniIcon = null;
                if (viewModel != null) {
                    viewModelNavMiniIcon = viewModel.getNavMiniIcon();
                }
                // Points slot 0's observer at the LiveData just fetched, replacing whatever the
                // slot watched before. This is what later routes that LiveData's changes to
                // onChangeIcon0.
                updateLiveDataRegistration(0, viewModelNavMiniIcon);
                if (viewModelNavMiniIcon != null) {
                    viewModelNavMiniIconGetValue = viewModelNavMiniIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x140002L) != 0) {
                LiveData<String> viewModelDataTabText = null;
                if (viewModel != null) {
                    viewModelDataTabText = viewModel.getDataTabText();
                }
                updateLiveDataRegistration(1, viewModelDataTabText);
                if (viewModelDataTabText != null) {
                    viewModelDataTabTextGetValue = viewModelDataTabText.getValue();
                }
            }
            if ((dirtyFlags & 0x140004L) != 0) {
                LiveData<Boolean> viewModelDataPointShown = null;
                if (viewModel != null) {
                    viewModelDataPointShown = viewModel.getDataPointShown();
                }
                updateLiveDataRegistration(2, viewModelDataPointShown);
                // safeUnbox turns a missing LiveData or a null value into false, so bottomBar gets
                // false until the LiveData holds true.
                viewModelDataPointShownGetValue = ViewDataBinding.safeUnbox(viewModelDataPointShown != null ? viewModelDataPointShown.getValue() : null);
            }
            if ((dirtyFlags & 0x140008L) != 0) {
                LiveData<Drawable> viewModelNavSpecialIcon = null;
                if (viewModel != null) {
                    viewModelNavSpecialIcon = viewModel.getNavSpecialIcon();
                }
                updateLiveDataRegistration(3, viewModelNavSpecialIcon);
                if (viewModelNavSpecialIcon != null) {
                    viewModelNavSpecialIconGetValue = viewModelNavSpecialIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x140010L) != 0) {
                LiveData<Drawable> viewModelNavWeeklyIcon = null;
                if (viewModel != null) {
                    viewModelNavWeeklyIcon = viewModel.getNavWeeklyIcon();
                }
                updateLiveDataRegistration(4, viewModelNavWeeklyIcon);
                if (viewModelNavWeeklyIcon != null) {
                    viewModelNavWeeklyIconGetValue = viewModelNavWeeklyIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x140020L) != 0) {
                LiveData<Integer> viewModelNavDataColor = null;
                if (viewModel != null) {
                    viewModelNavDataColor = viewModel.getNavDataColor();
                }
                updateLiveDataRegistration(5, viewModelNavDataColor);
                // A null Integer becomes 0 here, so actionIcon is tinted with color 0 until the
                // LiveData has a value.
                viewModelNavDataColorGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelNavDataColor != null ? viewModelNavDataColor.getValue() : null);
            }
            if ((dirtyFlags & 0x140040L) != 0) {
                LiveData<Integer> viewModelNavNewsColor = null;
                if (viewModel != null) {
                    viewModelNavNewsColor = viewModel.getNavNewsColor();
                }
                updateLiveDataRegistration(6, viewModelNavNewsColor);
                viewModelNavNewsColorGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelNavNewsColor != null ? viewModelNavNewsColor.getValue() : null);
            }
            if ((dirtyFlags & 0x140080L) != 0) {
                LiveData<Boolean> viewModelNavWeeklySelected = null;
                if (viewModel != null) {
                    viewModelNavWeeklySelected = viewModel.getNavWeeklySelected();
                }
                updateLiveDataRegistration(7, viewModelNavWeeklySelected);
                viewModelNavWeeklySelectedGetValue = ViewDataBinding.safeUnbox(viewModelNavWeeklySelected != null ? viewModelNavWeeklySelected.getValue() : null);
            }
            if ((dirtyFlags & 0x140100L) != 0) {
                LiveData<Boolean> viewModelNavNewsSelected = null;
                if (viewModel != null) {
                    viewModelNavNewsSelected = viewModel.getNavNewsSelected();
                }
                updateLiveDataRegistration(8, viewModelNavNewsSelected);
                viewModelNavNewsSelectedGetValue = ViewDataBinding.safeUnbox(viewModelNavNewsSelected != null ? viewModelNavNewsSelected.getValue() : null);
            }
            if ((dirtyFlags & 0x140200L) != 0) {
                LiveData<Integer> viewModelNavSpecialColor = null;
                if (viewModel != null) {
                    viewModelNavSpecialColor = viewModel.getNavSpecialColor();
                }
                updateLiveDataRegistration(9, viewModelNavSpecialColor);
                viewModelNavSpecialColorGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelNavSpecialColor != null ? viewModelNavSpecialColor.getValue() : null);
            }
            if ((dirtyFlags & 0x140400L) != 0) {
                LiveData<Integer> viewModelNavWeeklyColor = null;
                if (viewModel != null) {
                    viewModelNavWeeklyColor = viewModel.getNavWeeklyColor();
                }
                updateLiveDataRegistration(10, viewModelNavWeeklyColor);
                viewModelNavWeeklyColorGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelNavWeeklyColor != null ? viewModelNavWeeklyColor.getValue() : null);
            }
            if ((dirtyFlags & 0x140800L) != 0) {
                // read viewModel.themeState()
                LiveData viewModelThemeState = null;
                if (viewModel != null) {
                    viewModelThemeState = viewModel.getThemeColors();
                }
                updateLiveDataRegistration(11, viewModelThemeState);
                // If the theme LiveData or its value is missing, the four colors stay 0.
                // Converting 0 to a drawable yields a fully transparent color.
                ThemeColors viewModelThemeStateGetValue = null;
                if (viewModelThemeState != null) {
                    viewModelThemeStateGetValue = (ThemeColors) viewModelThemeState.getValue();
                }
                // picks the light or dark variant of each color
                if (viewModelThemeStateGetValue != null) {
                    headerBackgroundColor = viewModelThemeStateGetValue.pick("#1A000820", "#14F1F3FA");
                    tabBarBackgroundColor = viewModelThemeStateGetValue.pick("#FFFFFFFF", "#FF1F1F1F");
                    menuIconTintColor = viewModelThemeStateGetValue.pick("#666666", "#999999");
                    rootBackgroundColor = viewModelThemeStateGetValue.pick("#FFF8F8F8", "#FF242424");
                }
            }
            if ((dirtyFlags & 0x142000L) != 0) {
                LiveData<Boolean> viewModelExpandedFlag = null;
                if (viewModel != null) {
                    viewModelExpandedFlag = viewModel.getExpandedFlag();
                }
                updateLiveDataRegistration(13, viewModelExpandedFlag);
                // A null value counts as false, so the three views tied to this flag get false
                // until it is set.
                viewModelExpandedFlagGetValue = ViewDataBinding.safeUnbox(viewModelExpandedFlag != null ? viewModelExpandedFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x144000L) != 0) {
                LiveData<Drawable> viewModelNavDataIcon = null;
                if (viewModel != null) {
                    viewModelNavDataIcon = viewModel.getNavDataIcon();
                }
                updateLiveDataRegistration(14, viewModelNavDataIcon);
                if (viewModelNavDataIcon != null) {
                    viewModelNavDataIconGetValue = viewModelNavDataIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x148000L) != 0) {
                LiveData<Integer> viewModelNavPointColor = null;
                if (viewModel != null) {
                    viewModelNavPointColor = viewModel.getNavPointColor();
                }
                updateLiveDataRegistration(15, viewModelNavPointColor);
                // Kept boxed, because applyBackground takes the Integer directly; a null color is
                // passed through to it unchanged.
                if (viewModelNavPointColor != null) {
                    viewModelNavPointColorGetValue = viewModelNavPointColor.getValue();
                }
            }
            if ((dirtyFlags & 0x150000L) != 0) {
                LiveData<Boolean> viewModelNavSpecialSelected = null;
                if (viewModel != null) {
                    viewModelNavSpecialSelected = viewModel.getNavSpecialSelected();
                }
                updateLiveDataRegistration(16, viewModelNavSpecialSelected);
                viewModelNavSpecialSelectedGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelNavSpecialSelected != null ? viewModelNavSpecialSelected.getValue() : null);
            }
            if ((dirtyFlags & 0x160000L) != 0) {
                LiveData<Drawable> viewModelNavNewsIcon = null;
                if (viewModel != null) {
                    viewModelNavNewsIcon = viewModel.getNavNewsIcon();
                }
                updateLiveDataRegistration(17, viewModelNavNewsIcon);
                if (viewModelNavNewsIcon != null) {
                    viewModelNavNewsIconGetValue = viewModelNavNewsIcon.getValue();
                }
            }
        }
        // Bit 12 plus the invalidate bit only. The view-model bit is left out because isAD is read
        // from MainViewModel.Companion, not from the bound instance.
        long isADDirty = dirtyFlags & 0x101000L;
        boolean isADGetValueUnboxed;
        boolean notIsAD;
        if (isADDirty != 0) {
            // read MainViewModel.Companion.isAD()
            LiveData<Boolean> isAD = MainViewModel.Companion.isAD();
            updateLiveDataRegistration(12, isAD);
            isADGetValueUnboxed = ViewDataBinding.safeUnbox(isAD != null ? isAD.getValue() : null);
            // Simply the negation of isAD. When the block is not dirty both values stay false, but
            // every use of them sits under the same isADDirty test.
            notIsAD = ViewDataBinding.safeUnbox(Boolean.valueOf(!isADGetValueUnboxed));
        } else {
            isADGetValueUnboxed = false;
            notIsAD = false;
        }
        if ((dirtyFlags & 0x142000L) != 0) {
            // One flag drives all three views, so they always change together.
            BindingAdaptersKt.setVisibleOrGone(this.dividerView, viewModelExpandedFlagGetValue);
            BindingAdaptersKt.setVisibleOrGone(this.backIcon, viewModelExpandedFlagGetValue);
            BindingAdaptersKt.setVisibleOrGone(this.contentFrame, viewModelExpandedFlagGetValue);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Runs only after invalidateAll, such as the call in the constructor, because the
            // listener objects and contentFrame's fixed background never change. Followed through
            // the handler ids: backIcon calls hideAdWithAnimation, titleText selectDataTab,
            // tabTitle checkMiniPageTab, tabLabel refreshNewsTab, menuText showMinePositionBoard,
            // and footerText showWeeklyPositionBoard.
            this.backIcon.setOnClickListener(callbackThree);
            BindingAdaptersKt.applyBackgroundFromStrings(this.contentFrame, null, "#000000", 7.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.titleText.setOnClickListener(callbackFive);
            this.tabTitle.setOnClickListener(callbackSix);
            this.tabLabel.setOnClickListener(callbackTwo);
            this.menuText.setOnClickListener(callbackFour);
            this.footerText.setOnClickListener(callbackOne);
        }
        if ((dirtyFlags & 0x140800L) != 0) {
            // Each theme color becomes a ColorDrawable background; menuIcon receives its color as
            // a tint instead.
            ViewBindingAdapter.setBackground(this.tabBar, Converters.convertColorToDrawable(tabBarBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.headerView, Converters.convertColorToDrawable(headerBackgroundColor));
            BindingAdaptersKt.setTint(this.menuIcon, menuIconTintColor);
        }
        if ((dirtyFlags & 0x140002L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDataTabTextGetValue);
        }
        if ((dirtyFlags & 0x144000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.actionIcon, viewModelNavDataIconGetValue);
        }
        if (isADDirty != 0) {
            // actionIcon and menuIcon receive opposite values from the same isAD read.
            BindingAdaptersKt.setVisibleOrGone(this.actionIcon, isADGetValueUnboxed);
            BindingAdaptersKt.setVisibleOrGone(this.menuIcon, notIsAD);
        }
        if ((dirtyFlags & 0x140020L) != 0) {
            BindingAdaptersKt.setTint(this.actionIcon, viewModelNavDataColorGetValueUnboxed);
        }
        if ((dirtyFlags & 0x140004L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.bottomBar, viewModelDataPointShownGetValue);
        }
        if ((dirtyFlags & 0x148000L) != 0) {
            // All four views get the same navPointColor background with 2.5f as the fourth
            // argument. The visibility of each is set separately from its own flag.
            BindingAdaptersKt.applyBackground(this.bottomBar, null, viewModelNavPointColorGetValue, 2.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.indicatorView, null, viewModelNavPointColorGetValue, 2.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.footerView, null, viewModelNavPointColorGetValue, 2.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.spacerView, null, viewModelNavPointColorGetValue, 2.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x140001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.tabIcon, viewModelNavMiniIconGetValue);
        }
        if ((dirtyFlags & 0x160000L) != 0) {
            // tabImage's drawable (0x20000) and its tint (0x40) are updated independently, so
            // either one can change without the other. menuImage and footerImage below follow the
            // same split.
            ImageViewBindingAdapter.setImageDrawable(this.tabImage, viewModelNavNewsIconGetValue);
        }
        if ((dirtyFlags & 0x140040L) != 0) {
            BindingAdaptersKt.setTint(this.tabImage, viewModelNavNewsColorGetValueUnboxed);
        }
        if ((dirtyFlags & 0x140100L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.indicatorView, viewModelNavNewsSelectedGetValue);
        }
        if ((dirtyFlags & 0x140008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.menuImage, viewModelNavSpecialIconGetValue);
        }
        if ((dirtyFlags & 0x140200L) != 0) {
            BindingAdaptersKt.setTint(this.menuImage, viewModelNavSpecialColorGetValueUnboxed);
        }
        if ((dirtyFlags & 0x150000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.footerView, viewModelNavSpecialSelectedGetValueUnboxed);
        }
        if ((dirtyFlags & 0x140010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.footerImage, viewModelNavWeeklyIconGetValue);
        }
        if ((dirtyFlags & 0x140400L) != 0) {
            BindingAdaptersKt.setTint(this.footerImage, viewModelNavWeeklyColorGetValueUnboxed);
        }
        if ((dirtyFlags & 0x140080L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.spacerView, viewModelNavWeeklySelectedGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids come from the ClickHandler constructors; an id outside 1 to 6 does nothing.
        // Each case copies mActivity into a local before the null check, so the call uses the same
        // reference it tested.
        switch (sourceId) {
            case 1: {
                MainActivity activity = this.mActivity;
                if (activity != null) {
                    activity.refreshNewsTab();
                }
                break;
            }
            case 2: {
                MainActivity activity = this.mActivity;
                if (activity != null) {
                    activity.showWeeklyPositionBoard();
                }
                break;
            }
            case 3: {
                MainActivity activity = this.mActivity;
                if (activity != null) {
                    activity.hideAdWithAnimation();
                }
                break;
            }
            case 4: {
                MainActivity activity = this.mActivity;
                if (activity != null) {
                    activity.selectDataTab();
                }
                break;
            }
            case 5: {
                MainActivity activity = this.mActivity;
                if (activity != null) {
                    activity.showMinePositionBoard();
                }
                break;
            }
            case 6: {
                MainActivity activity = this.mActivity;
                if (activity != null) {
                    activity.checkMiniPageTab();
                }
                break;
            }
        }
    }

}
