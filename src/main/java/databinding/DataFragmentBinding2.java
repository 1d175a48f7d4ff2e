/*
 * Binds a data screen's views to a DataViewModel and a DataFragment. Six registered sources (a
 * login-status LiveData, four ObservableInts and a theme-colors LiveData) drive icon visibility,
 * colors, drawables and list padding, and four click listeners forward taps to the fragment. Each
 * setter and each observable change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose mask matches. onFieldChange routes a change from local field N to the handler that sets
 * that source's bit, so the registration indexes in executeBindings and the cases of that switch
 * must stay in step.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_data.data.DataFragment;
import com.zenmenix.android.component_data.view.AutoPollRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapters.BindingAdaptersKt;
import growing.clicks.PositionClickListener;
import resource.BR;
import app.resource.DimenRes;
import app.resource.ViewIds;
import app.tabs.DataViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class DataFragmentBinding2 extends DataFragmentBinding implements PositionClickListener.PositionClickCallback {

    /**
     * No included layouts, so mapBindings only fills slots from this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the views found by id their fixed slots 19 to 30 in the bindings array; slots 0 to 18
     * hold views found by their binding tags, which the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.toolbar, 19);
        viewsWithIds.put(ViewIds.toolbarLayout, 20);
        viewsWithIds.put(ViewIds.refreshLayout, 21);
        viewsWithIds.put(ViewIds.refreshHeader, 22);
        viewsWithIds.put(ViewIds.appBarLayout, 23);
        viewsWithIds.put(ViewIds.scrollRecyclerView, 24);
        viewsWithIds.put(ViewIds.scrollIcon, 25);
        viewsWithIds.put(ViewIds.scrollLayout, 26);
        viewsWithIds.put(ViewIds.pollLayout, 27);
        viewsWithIds.put(ViewIds.pollRecyclerView, 28);
        viewsWithIds.put(ViewIds.tabLayout, 29);
        viewsWithIds.put(ViewIds.viewPager, 30);
    }

    /**
     * Bit layout: 1 login status, 2 count, 4 index, 8 visibility, 16 showLoading, 32 theme, 64
     * fragment, 128 view model, 256 full rebind. It starts as -1, with every bit set, until the
     * constructor's invalidateAll replaces it with 256. Every read and write holds the lock on
     * this.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View secondBackgroundView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView moreIcon;
    /**
     * The ids given to these listeners do not follow their field numbers: listener1 has id 1,
     * listener2 id 4, listener3 id 3 and listener4 id 2.
     */
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;

    public DataFragmentBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // 31 slots, because the highest index in use is 30.
        this(component, view, ViewDataBinding.mapBindings(component, view, 31, includes, viewsWithIds));
    }

    /**
     * The superclass gets 6 local fields, matching registration indexes 0 to 5 in executeBindings.
     * Each array slot is cast to the type its field expects, so a layout whose views sit in
     * different slots fails here with a ClassCastException.
     */
    public DataFragmentBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 6, (AppBarLayout) bindings[23], (ImageView) bindings[9], (RelativeLayout) bindings[27], (AutoPollRecyclerView) bindings[28], (ImageView) bindings[18], (ImageView) bindings[1], (ClassicsHeader) bindings[22], (SmartRefreshLayout) bindings[21], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[17], (ImageView) bindings[15], (RecyclerView) bindings[13], (LinearLayout) bindings[26], (RelativeLayout) bindings[6], (ImageView) bindings[25], (AutoPollRecyclerView) bindings[24], (ImageView) bindings[16], (TabLayout) bindings[29], (Toolbar) bindings[19], (RelativeLayout) bindings[20], (ViewPager2) bindings[30]);
        this.backIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.vipIcon.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.image1 = (ImageView) bindings[10];
        this.image1.setTag(null);
        this.image2 = (ImageView) bindings[11];
        this.image2.setTag(null);
        this.backgroundView = (View) bindings[12];
        this.backgroundView.setTag(null);
        this.secondBackgroundView = (View) bindings[14];
        this.secondBackgroundView.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[4];
        this.headerLayout.setTag(null);
        this.headerIcon = (ImageView) bindings[5];
        this.headerIcon.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.moreIcon = (ImageView) bindings[8];
        this.moreIcon.setTag(null);
        this.headerImage.setTag(null);
        this.searchIcon.setTag(null);
        this.noticeIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.productRecycler.setTag(null);
        this.toolbarLayout.setTag(null);
        this.calendarIcon.setTag(null);
        // Links the root view to this binding.
        setRootTag(view);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // installs them.
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener2 = new PositionClickListener(this, 4);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener4 = new PositionClickListener(this, 2);
        // Replaces the all-ones start value with 256 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Reached for local field 0, the login-status LiveData. Bit 1 re-reads it and toggles vipIcon.
     * Only BR._all counts as a change; any other property id returns false and triggers no rebind.
     */
    public final boolean onLiveDataChange(MutableLiveData<Boolean> object, int propertyID) {
        if (propertyID == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 2, which is registered as the index observable. Bit 4 re-reads index
     * and updates the visibility of shareIcon.
     */
    public final boolean onCountChanged(ObservableInt object, int propertyID) {
        if (propertyID == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 1, which is registered as the count observable. It marks bit 2,
     * which re-reads count and updates noticeIcon.
     */
    public final boolean onIndexChanged(ObservableInt object, int propertyID) {
        if (propertyID == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, showLoading. Bit 16 drives calendarIcon visibility.
     */
    public final boolean onWidthChanged(ObservableInt object, int propertyID) {
        if (propertyID == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, the visibility observable. Bit 8 drives helpIcon.
     */
    public final boolean onHeightChanged(ObservableInt object, int propertyID) {
        if (propertyID == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 5, the theme LiveData. Bit 32 is part of themeFlags, so every themed
     * color and drawable is recomputed.
     */
    public final boolean onThemeChanged(ThemeState object, int propertyID) {
        if (propertyID == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    // Dispatches clicks by the id each listener was created with
    @Override
    public final void onPositionClick(int viewID, View viewInstance) {
        // Ids 3 and 4 both call refreshAll. Each branch reads dataFragment at click time and does
        // nothing while it is null, so a fragment set later is picked up without reinstalling
        // listeners.
        if (viewID != 1) {
            if (viewID != 2) {
                if (viewID != 3) {
                    if (viewID == 4) {
                        DataFragment dataFragment = this.dataFragment;
                        if ((dataFragment != null)) {
                            dataFragment.refreshAll();
                        }
                    }
                } else {
                    DataFragment dataFragment = this.dataFragment;
                    if ((dataFragment != null)) {
                        dataFragment.refreshAll();
                    }
                }
            } else {
                DataFragment dataFragment = this.dataFragment;
                if ((dataFragment != null)) {
                    dataFragment.search();
                }
            }
        } else {
            DataFragment dataFragment = this.dataFragment;
            if ((dataFragment != null)) {
                dataFragment.share();
            }
        }
    }

    @Override
    public void setDataFragment(@Nullable DataFragment dataFragment) {
        // No view depends on the fragment. The click handlers read this field when a click
        // happens.
        this.dataFragment = dataFragment;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DataViewModel viewModel = this.viewModel;
        // 0x1a0 is 32, 128 and 256: a theme change, a new view model or a full rebind. For
        // example, setViewModel alone gives dirtyFlags 128, so themeFlags is 128 and every themed
        // view is rewritten.
        long themeFlags = 0x1a0L & dirtyFlags;
        int secondaryImageRes;
        int headerImageRes;
        int nightImageRes;
        // The image resource ids are needed only when the themed views are about to be written.
        if (themeFlags != 0L) {
            secondaryImageRes = DimenRes.secondaryImage;
            headerImageRes = DimenRes.headerImage;
            nightImageRes = DimenRes.nightImage;
        } else {
            secondaryImageRes = 0;
            headerImageRes = 0;
            nightImageRes = 0;
        }
        Drawable secondaryDrawable = null;
        boolean isLogin;
        int shareIconVisibility;
        int titleTextColor;
        int dividerColor;
        int moreIconColor;
        int recyclerPadding;
        Drawable headerDrawable;
        int menuIconColor;
        int moreButtonVisibility;
        int hotWordsViewVisibility;
        int backgroundColor;
        int searchButtonColor;
        int adViewVisibility;
        // 0x1bf covers every bit except 64. When none of them is set, the else branch zeroes all
        // values and every later block is skipped.
        if ((0x1bfL & dirtyFlags) != 0L) {
            // Each source's mask is its own bit plus 0x180, so a new view model or a full rebind
            // re-reads and re-registers every source. For example, count.set() calls onFieldChange
            // for local field 1, which sets bit 2. dirtyFlags becomes 2, only the 0x182 branch
            // runs, themeFlags is 0, and only noticeIcon is updated.
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData loginStatus;
                if (viewModel != null) {
                    loginStatus = viewModel.getLoginStatus();
                } else {
                    loginStatus = null;
                }
                // Registering at index 0 makes later value changes reach onFieldChange as local
                // field 0.
                updateLiveDataRegistration(0, loginStatus);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value binds as not logged in.
                isLogin = ViewDataBinding.safeUnbox(loginStatus != null ? (Boolean) loginStatus.getValue() : null);
            } else {
                isLogin = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableInt count;
                if (viewModel != null) {
                    count = viewModel.getCount();
                } else {
                    count = null;
                }
                // Index 1 routes changes to onIndexChanged, which sets bit 2 for this count.
                updateRegistration(1, count);
                if (count != null) {
                    hotWordsViewVisibility = count.get();
                } else {
                    hotWordsViewVisibility = 0;
                }
            } else {
                hotWordsViewVisibility = 0;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableInt index;
                if (viewModel != null) {
                    index = viewModel.getIndex();
                } else {
                    index = null;
                }
                // Index 2 routes changes to onCountChanged, which sets bit 4 for this index.
                updateRegistration(2, index);
                if (index != null) {
                    shareIconVisibility = index.get();
                } else {
                    shareIconVisibility = 0;
                }
            } else {
                shareIconVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableInt visibility;
                if (viewModel != null) {
                    visibility = viewModel.getVisibility();
                } else {
                    visibility = null;
                }
                updateRegistration(3, visibility);
                if (visibility != null) {
                    adViewVisibility = visibility.get();
                } else {
                    adViewVisibility = 0;
                }
            } else {
                adViewVisibility = 0;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableInt showLoading;
                if (viewModel != null) {
                    // The int is later passed straight to calendarIcon.setVisibility, so it must
                    // already be a View visibility constant.
                    showLoading = viewModel.getProductErrorVisibility();
                } else {
                    showLoading = null;
                }
                updateRegistration(4, showLoading);
                if (showLoading != null) {
                    moreButtonVisibility = showLoading.get();
                } else {
                    moreButtonVisibility = 0;
                }
            } else {
                moreButtonVisibility = 0;
            }
            // Colors and drawables of the current theme; all stay unset without theme data
            resolveTheme: {
                // Breaking out of the label keeps the resolved colors. With no view model, no
                // LiveData or no value yet, control falls through to the zero defaults below.
                // secondaryDrawable keeps its null initial value in that case.
                if (themeFlags != 0L) {
                    LiveData themeState;
                    if (viewModel != null) {
                        themeState = viewModel.getThemeColors();
                    } else {
                        themeState = null;
                    }
                    updateLiveDataRegistration(5, themeState);
                    ThemeColors themeColors;
                    if (themeState != null) {
                        themeColors = (ThemeColors) themeState.getValue();
                    } else {
                        themeColors = null;
                    }
                    if (themeColors != null) {
                        // Each getColor and getDrawable call takes a pair of values, and
                        // ThemeColors picks one of the pair. Both drawables use nightImageRes as
                        // their second value.
                        secondaryDrawable = themeColors.getDrawable(secondaryImageRes, nightImageRes);
                        titleTextColor = themeColors.getColor("FF999999", "FF999999");
                        backgroundColor = themeColors.getColor("#FFFFFFFF", "#FF202022");
                        menuIconColor = themeColors.getColor("#FF1E286F", "#FF796C2A");
                        headerDrawable = themeColors.getDrawable(headerImageRes, nightImageRes);
                        dividerColor = themeColors.getColor("#F1F1F2", "#343434");
                        searchButtonColor = themeColors.getColor("#FF666666", "#FF999999");
                        moreIconColor = themeColors.getColor("#FF999999", "#FF999999");
                        break resolveTheme;
                    }
                }
                headerDrawable = null;
                backgroundColor = 0;
                moreIconColor = 0;
                dividerColor = 0;
                titleTextColor = 0;
                menuIconColor = 0;
                searchButtonColor = 0;
            }
            // The padding comes from a plain getter and is not observed, so it is refreshed only
            // on a new view model or a full rebind.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                recyclerPadding = viewModel.getHorizontalPadding();
            } else {
                recyclerPadding = 0;
            }
        } else {
            secondaryDrawable = null;
            headerDrawable = null;
            menuIconColor = 0;
            searchButtonColor = 0;
            hotWordsViewVisibility = 0;
            backgroundColor = 0;
            moreIconColor = 0;
            adViewVisibility = 0;
            dividerColor = 0;
            isLogin = false;
            shareIconVisibility = 0;
            titleTextColor = 0;
            moreButtonVisibility = 0;
            recyclerPadding = 0;
        }

        // Themed views are written only when themeFlags is set. With the zero defaults,
        // convertColorToDrawable(0) gives a transparent background and the tints become 0.
        if (themeFlags != 0L) {
            BindingAdaptersKt.animateTouch(this.backIcon,
                    null, backgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapter.setBackground(constraintRoot, Converters.convertColorToDrawable(backgroundColor));
            ImageViewBindingAdapter.setImageDrawable(image1, headerDrawable);
            ImageViewBindingAdapter.setImageDrawable(image2, secondaryDrawable);
            ViewBindingAdapter.setBackground(backgroundView, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(secondBackgroundView, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.animateTouch(headerLayout,
                    null, backgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ImageViewBindingAdapter.setImageDrawable(headerIcon, headerDrawable);
            titleText.setTextColor(titleTextColor);
            BindingAdaptersKt.setImageTint(moreIcon, moreIconColor);
            BindingAdaptersKt.setImageTint(headerImage, menuIconColor);
            BindingAdaptersKt.setImageTint(searchIcon, searchButtonColor);
            ViewBindingAdapter.setBackground(toolbarLayout, Converters.convertColorToDrawable(dividerColor));
        }

        // Only bit 256 installs listeners. searchIcon gets id 1 (share), shareIcon id 4 and
        // calendarIcon id 3 (reloadData), toolbarLayout id 2 (search).
        if ((dirtyFlags & 0x100L) != 0L) {
            // Bit 256 is set only by invalidateAll, so listeners are installed after construction
            // and on explicit invalidation, not when the view model changes.
            shareIcon.setOnClickListener(clickListener2);
            searchIcon.setOnClickListener(clickListener1);
            toolbarLayout.setOnClickListener(clickListener4);
            BindingAdaptersKt.animateTouch(toolbarLayout,
                    null, null, 4.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.calendarIcon.setOnClickListener(clickListener3);
        }

        // Each view block uses the same mask that computed its value, so a value left at its 0
        // default because its mask did not match is never written to a view.
        if ((dirtyFlags & 0x184L) != 0L) {
            shareIcon.setVisibility(shareIconVisibility);
        }

        if ((dirtyFlags & 0x181L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.vipIcon, isLogin);
        }

        if ((dirtyFlags & 0x182L) != 0L) {
            noticeIcon.setVisibility(hotWordsViewVisibility);
        }

        if ((dirtyFlags & 0x188L) != 0L) {
            this.helpIcon.setVisibility(adViewVisibility);
        }

        if ((dirtyFlags & 0x180L) != 0L) {
            RecyclerView productRecycler = this.productRecycler;
            // The int padding is widened to float for the padding adapters and applied to both
            // sides.
            float padding = recyclerPadding;
            ViewBindingAdapter.setPaddingLeft(productRecycler, padding);
            ViewBindingAdapter.setPaddingRight(this.productRecycler, padding);
        }

        if ((dirtyFlags & 0x190L) != 0L) {
            this.calendarIcon.setVisibility(moreButtonVisibility);
        }
    }

    /**
     * True while any bit is set, including the -1 start value before the constructor finishes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites the bits with exactly 256 rather than OR-ing. 256 appears in every mask, so the
     * next pass recomputes and writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * A true result makes ViewDataBinding schedule a rebind. Case numbers are the registration
     * indexes used in executeBindings: 0 login, 1 count, 2 index, 3 visibility, 4 showLoading, 5
     * theme.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChange((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onIndexChanged((ObservableInt) object, fieldId);
            case 2:
                return onCountChanged((ObservableInt) object, fieldId);
            case 3:
                return onHeightChanged((ObservableInt) object, fieldId);
            case 4:
                return onWidthChanged((ObservableInt) object, fieldId);
            case 5:
                return onThemeChanged((ThemeState) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns true only for the two variable ids this layout declares. Any other id is left
     * untouched and reported as false.
     */
    @Override
    public boolean setVariable(int viewId, @Nullable Object object) {
        if (BR.fragment == viewId) {
            setDataFragment((DataFragment) object);
        } else if (BR.viewModel == viewId) {
            setViewModel((DataViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable DataViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 128 is in every value mask, so the next pass re-registers all six sources on the
            // new model and rewrites every bound view.
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
