/*
 * Keeps the news pager's header and toolbar views in step with a NewsPagerViewModel, and sends
 * three clicks to a NewsPagerFragment. Setters and LiveData change handlers only set bits in
 * dirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, reads only the model values whose bits are set, registers the LiveData it read in
 * numbered slots, and pushes the values to the views. Registered slots report back through
 * onFieldChange, which maps each slot to one bit, so a single LiveData change repaints only its
 * own views. The click listeners are ClickActionHandler instances that call
 * _internalCallbackOnItemClick with the id each was built with.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_news.pager.NewsPagerFragment;
import com.zenmenix.android.component_news.pager.info.TopRightMenuInfo;
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout;

import java.util.List;

import adapters.BindingAdaptersKt;
import events.ClickActionHandler;
import app.newspager.NewsPagerViewModel;
import resources.BindingVariableIds;
import resources.DrawableIds;
import resources.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class NewsPagerFragmentBinding extends NewsPagerBinding implements ClickActionHandler.ClickActionListener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag: each id maps to its index in the bindings
     * array, 14 to 19, the same indices the array constructor casts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.viewPager, 14);
        sViewsWithIds.put(ViewIds.titleText, 15);
        sViewsWithIds.put(ViewIds.container, 16);
        sViewsWithIds.put(ViewIds.tabLayout, 17);
        sViewsWithIds.put(ViewIds.overlay, 18);
        sViewsWithIds.put(ViewIds.recyclerView, 19);
    }
    /**
     * The three click listeners are built in the constructor; the number given to each
     * ClickActionHandler is the sourceId that _internalCallbackOnItemClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Builds the 20-entry view array from the root and hands it to the array constructor; entries
     * 14 to 19 come from sViewsWithIds and the rest from binding tags.
     */
    public NewsPagerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public NewsPagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed on matches LiveData slots 0 to 9, the cases handled by onFieldChange; each
        // view is cast from a fixed index in the bindings array.
        super(bindingComponent, root, 10
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[15]
            , (ImageView) bindings[1]
            , (ViewPager2) bindings[14]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (View) bindings[18]
            , (FrameLayout) bindings[7]
            , (TabLayout) bindings[17]
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[4]
            , (View) bindings[6]
            , (View) bindings[5]
            , (ImageView) bindings[2]
            , (View) bindings[13]
            );
        // The tags of the mapped views are cleared once mapBindings has found them, and setRootTag
        // then ties the root view to this binding.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.tabCountView.setTag(null);
        this.searchIcon.setTag(null);
        this.editIcon.setTag(null);
        this.toolbar.setTag(null);
        this.headerContainer.setTag(null);
        this.redFlutterImage.setTag(null);
        this.statusBarSpace.setTag(null);
        this.shadowView.setTag(null);
        this.backIcon.setTag(null);
        this.overlayView.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new ClickActionHandler(this, 2);
        mCallback3 = new ClickActionHandler(this, 3);
        mCallback1 = new ClickActionHandler(this, 1);
        // Replaces the all-ones starting value of dirtyFlags with the full-rebind bit, so the
        // first executeBindings sets every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops pending bits without loss: 0x1000 is part
                // of every mask tested in executeBindings except 0x2000, and 0x2000 is derived in
                // the same pass from a mask that includes 0x1000.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is left, that is, between a setter or LiveData change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by binding variable id. A value of the wrong type throws ClassCastException, and
     * an unknown id returns false without changing any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.pager == variableId) {
            setPager((NewsPagerFragment) variable);
        }
        else if (BindingVariableIds.pagerModel == variableId) {
            setPagerModel((NewsPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPager(@Nullable NewsPagerFragment pager) {
        this.newsPager = pager;
        synchronized(this) {
            // 0x400 is outside the 0x1bff gate in executeBindings, so a new pager alone rereads
            // nothing. The click handlers read newsPager at click time.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariableIds.pager);
        super.requestRebind();
    }

    @Override
    public void setPagerModel(@Nullable NewsPagerViewModel pagerModel) {
        this.pagerModel = pagerModel;
        synchronized(this) {
            // 0x800 is part of every mask in executeBindings, so a new model rereads and
            // re-registers all of its LiveData and repaints every bound view.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingVariableIds.pagerModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration,
     * and each case casts to the type registered in that slot. A true result means a bit was set
     * and lets the base class request a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuImageUrl((MediatorLiveData<String>) object, fieldId);
            case 1 :
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCount((MediatorLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeThemeSource((ThemeState) object, fieldId);
            case 4 :
                return onChangeBackground((MediatorLiveData<Drawable>) object, fieldId);
            case 5 :
                return onChangeTextColor((MediatorLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeSecondaryDrawable((MediatorLiveData<Drawable>) object, fieldId);
            case 7 :
                return onChangeMenuList((LiveData<List<TopRightMenuInfo>>) object, fieldId);
            case 8 :
                return onChangeIndex((LiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets only its own slot bit, two to the power of the slot (slot 4 sets
     * 0x10), and only for a whole-value change (fieldId _all); any other fieldId returns false.
     */
    public final boolean onChangeMenuImageUrl(MediatorLiveData<String> MenuImageUrl, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(MutableLiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(MediatorLiveData<Integer> count, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThemeSource(ThemeState ThemeSource, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackground(MediatorLiveData<Drawable> Background, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColor(MediatorLiveData<Integer> TextColor, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryDrawable(MediatorLiveData<Drawable> secondaryDrawable, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMenuList(LiveData<List<TopRightMenuInfo>> menuList, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIndex(LiveData<Integer> index, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisible(MutableLiveData<Boolean> Visible, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every block of this pass works against the same model.
        NewsPagerViewModel pagerModel = this.pagerModel;
        ThemeColors colors;
        int dividerColor;
        int backgroundColor;
        int iconColor;
        int paddingTop;
        int textColor;
        List<TopRightMenuInfo> menuList;
        boolean menuListNull;
        boolean loggedIn;
        Integer tabTextColor;
        boolean loginState;
        int iconTint;
        Drawable titleIconDrawable;
        Drawable backgroundDrawable;
        boolean notLoggedIn;

        // 0x1bff joins the model bit 0x800, the full-rebind bit 0x1000 and the slot bits 0x1 to
        // 0x200. Each inner block tests 0x1800 plus its own slot bit. For example, a change to the
        // slot 5 LiveData sets only 0x20, so only the 0x1820 block reruns and only tabCountView's
        // text color is set.
        if ((dirtyFlags & 0x1bffL) != 0L) {
            if ((dirtyFlags & 0x1802L) != 0L) {
                // Reading a getter and registering its result in the same step keeps each slot
                // observing the current model's LiveData; a null model registers null, which stops
                // observing that slot.
                LiveData<Boolean> loginStateData = pagerModel != null ? pagerModel.getLoggedIn() : null;
                updateLiveDataRegistration(1, loginStateData);
                // A null value unboxes to false, which keeps rightIcon hidden until the login state
                // has a value.
                loginState = ViewDataBinding.safeUnbox(loginStateData != null ? loginStateData.getValue() : null);
            } else {
                loginState = false;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData<Integer> tabTextColorData = pagerModel != null ? pagerModel.getTabTextColor() : null;
                updateLiveDataRegistration(2, tabTextColorData);
                tabTextColor = tabTextColorData != null ? tabTextColorData.getValue() : null;
            } else {
                tabTextColor = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                ThemeState themeSource = pagerModel != null ? pagerModel.getThemeLiveData() : null;
                updateLiveDataRegistration(3, themeSource);
                // With no theme value all three colors stay 0, and ARGB 0 is fully transparent, so
                // the backgrounds built from them vanish.
                colors = themeSource != null ? (ThemeColors) themeSource.getValue() : null;
                if (colors != null) {
                    dividerColor = colors.colorOf("#1A000820", "#14F1F3FA");
                    backgroundColor = colors.colorOf("#FFFFFFFF", "#FF1F1F1F");
                    iconColor = colors.colorOf("#FF9A9A9A", "#FF747474");
                } else {
                    dividerColor = 0;
                    backgroundColor = 0;
                    iconColor = 0;
                }
            } else {
                colors = null;
                dividerColor = 0;
                backgroundColor = 0;
                iconColor = 0;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData<Drawable> backgroundData = pagerModel != null ? pagerModel.getBackgroundDrawable() : null;
                updateLiveDataRegistration(4, backgroundData);
                backgroundDrawable = backgroundData != null ? backgroundData.getValue() : null;
            } else {
                backgroundDrawable = null;
            }
            // The padding comes from a plain getter, not a LiveData, so it is reread only when the
            // model is replaced or everything is invalidated.
            paddingTop = (dirtyFlags & 0x1800L) != 0L && pagerModel != null ? pagerModel.getPaddingTop() : 0;
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData<Integer> textColorData = pagerModel != null ? pagerModel.getToolbarTextColor() : null;
                updateLiveDataRegistration(5, textColorData);
                textColor = ViewDataBinding.safeUnbox(textColorData != null ? textColorData.getValue() : null);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<Drawable> titleIconData = pagerModel != null ? pagerModel.getTitleIconDrawable() : null;
                updateLiveDataRegistration(6, titleIconData);
                titleIconDrawable = titleIconData != null ? titleIconData.getValue() : null;
            } else {
                titleIconDrawable = null;
            }
            // 0x1881 also holds slot 0, the first menu's image url, so a change to that url reruns
            // this block and the list is reread before the url. Bits 0x2000 and 0x4000 go only
            // into the local copy, to steer the url lookup later in this same pass.
            long menuListFlags = dirtyFlags & 0x1881L;
            if (menuListFlags != 0L) {
                LiveData<List<TopRightMenuInfo>> menuListData = pagerModel != null ? pagerModel.getTopRightMenus() : null;
                updateLiveDataRegistration(7, menuListData);
                menuList = menuListData != null ? menuListData.getValue() : null;
                menuListNull = menuList == null;
                if (menuListFlags != 0L) {
                    if (menuListNull) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                menuList = null;
                menuListNull = false;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData<Integer> iconTintData = pagerModel != null ? pagerModel.getSearchIconColor() : null;
                updateLiveDataRegistration(8, iconTintData);
                iconTint = ViewDataBinding.safeUnbox(iconTintData != null ? iconTintData.getValue() : null);
            } else {
                iconTint = 0;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData<Boolean> loggedInData = pagerModel != null ? pagerModel.getLoggedIn() : null;
                updateLiveDataRegistration(9, loggedInData);
                loggedIn = ViewDataBinding.safeUnbox(loggedInData != null ? loggedInData.getValue() : null);
                // A null logged-in value unboxes to false, which makes notLoggedIn true: redFlutterImage
                // hides and shadowView shows.
                notLoggedIn = ViewDataBinding.safeUnbox(Boolean.valueOf(!loggedIn));
            } else {
                loggedIn = false;
                notLoggedIn = false;
            }
        } else {
            loggedIn = false;
            menuList = null;
            titleIconDrawable = null;
            iconTint = 0;
            loginState = false;
            colors = null;
            dividerColor = 0;
            backgroundColor = 0;
            iconColor = 0;
            backgroundDrawable = null;
            textColor = 0;
            notLoggedIn = false;
            paddingTop = 0;
            menuListNull = false;
            tabTextColor = null;
        }
        // statusDrawable comes from the same colors object as the other theme values; with no
        // theme value it stays null and shadowView loses its background.
        long themeFlags = dirtyFlags & 0x1808L;
        Drawable statusDrawable;
        if (themeFlags != 0L) {
            int nightBackground = DrawableIds.statusBackgroundNight;
            int dayBackground = DrawableIds.statusBackgroundDay;
            statusDrawable = colors != null ? colors.drawableOf(dayBackground, nightBackground) : null;
        } else {
            statusDrawable = null;
        }
        String menuImageUrlValue;
        // Runs only when a non-null list was read in this pass. getFromList returns null for an
        // empty list, so no url is observed and rightIcon receives null.
        if ((dirtyFlags & 0x2000L) != 0L) {
            // first entry of the menu list supplies the icon url
            TopRightMenuInfo firstMenu = menuList != null ? ViewDataBinding.getFromList(menuList, 0) : null;
            LiveData<String> menuImageUrl = firstMenu != null ? firstMenu.getMenuImageUrl() : null;
            updateLiveDataRegistration(0, menuImageUrl);
            menuImageUrlValue = menuImageUrl != null ? menuImageUrl.getValue() : null;
        } else {
            menuImageUrlValue = null;
        }
        long menuImageFlags = dirtyFlags & 0x1881L;
        // Worked cases for rightIcon: a null list gives an empty string, a present list gives the
        // first menu's url value, possibly null, and with no menu bits set the image is not loaded
        // at all.
        String menuIconUrl = menuImageFlags != 0L ? menuListNull ? "" : menuImageUrlValue : null;

        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // triggers once.
        if ((dirtyFlags & 0x1000L) != 0L) {
            leftIcon.setOnClickListener(mCallback2);
            titleIcon.setOnClickListener(mCallback1);
            toolbar.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(leftIcon, titleIconDrawable);
        }
        // Mask 0x1808 repaints the icon tint, root, statusBarSpace, status view and logo together
        // whenever the theme or model changes.
        if (themeFlags != 0L) {
            BindingAdaptersKt.setTint(leftIcon, iconColor);
            ViewBindingAdapter.setBackground(headerLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(statusBarSpace, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(shadowView, statusDrawable);
            ViewBindingAdapter.setBackground(backIcon, Converters.convertColorToDrawable(backgroundColor));
        }
        // rightIcon's visibility (from slot 1) and its image (from the menu url) are set by
        // separate masks, so either can change without the other.
        if ((dirtyFlags & 0x1802L) != 0L) {
            BindingAdaptersKt.setVisible(rightIcon, loginState);
        }
        if (menuImageFlags != 0L) {
            BindingAdaptersKt.loadImage(rightIcon, menuIconUrl, null, null, null, null);
        }
        if ((0x1820L & dirtyFlags) != 0L) {
            tabCountView.setTextColor(textColor);
        }
        if ((0x1900L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setTint(searchIcon, iconTint);
            BindingAdaptersKt.setTint(editIcon, iconTint);
        }
        // tabTextColor may be null here; it is passed boxed to the adapter.
        if ((dirtyFlags & 0x1804L) != 0L) {
            BindingAdaptersKt.setShapeBackground(toolbar, null, tabTextColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
        if ((0x1800L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingTop(headerContainer, paddingTop);
        }
        if ((0x1a00L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(redFlutterImage, loggedIn);
            BindingAdaptersKt.setVisible(shadowView, notLoggedIn);
        }
        // A null drawable, from a missing model or an empty LiveData, removes overlayView's
        // background.
        if ((dirtyFlags & 0x1810L) != 0L) {
            ViewBindingAdapter.setBackground(overlayView, backgroundDrawable);
        }
    }

    /**
     * sourceId is the number each ClickActionHandler was built with: 1 on titleIcon calls
     * openSearchPage, 2 on leftIcon calls showMessageNotify, 3 on toolbar calls
     * onClickChannelEdit. Each case reads newsPager once into a local and does nothing when it is
     * null; other ids are ignored.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pager
                NewsPagerFragment pager = newsPager;
                // pager != null
                boolean pagerJavaLangObjectNull = false;

                pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.openSearchPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pager
                NewsPagerFragment pager = newsPager;
                // pager != null
                boolean pagerJavaLangObjectNull = false;

                pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.showMessageNotify();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // pager
                NewsPagerFragment pager = newsPager;
                // pager != null
                boolean pagerJavaLangObjectNull = false;

                pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.onClickChannelEdit();
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuImageUrl
        flag 1 (0x2L): enabled
        flag 2 (0x4L): count
        flag 3 (0x8L): themeSource
        flag 4 (0x10L): background
        flag 5 (0x20L): textColor
        flag 6 (0x40L): secondaryDrawable
        flag 7 (0x80L): menuList
        flag 8 (0x100L): index
        flag 9 (0x200L): visible
        flag 10 (0x400L): pager
        flag 11 (0x800L): pagerModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): menuList != null
        flag 14 (0x4000L): menuList == null
    flag mapping end*/
}
