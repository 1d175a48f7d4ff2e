/*
 * Concrete binding for the channel screen. The fragment and view model setters, and the theme
 * LiveData observer, each set one bit in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears the bits, recomputes only the values whose mask matches, and
 * writes them to the views. The theme LiveData is tracked as local field 0:
 * updateLiveDataRegistration attaches the observer, and onFieldChange turns a change into bit 1.
 * The two click listeners are created once in the constructor and attached on the first pass.
 */
package app.binding2;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.FmViewModel;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import com.zenmenix.android.component_fm.channel.AudioChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Binds this layout's colors to the view model's theme LiveData and its titles to the mFragment.
 * Its two click listeners forward to the mFragment.
 */
public class ChannelFragmentBindingImpl extends AudioChannelBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids are mapped to binding slots 8 to 18, and slots 0 to 7 are found by their
        // layout tags. That is why mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.coordinatorLayout, 8);
        sViewsWithIds.put(ViewIds.appBarLayout, 9);
        sViewsWithIds.put(ViewIds.coverImage, 10);
        sViewsWithIds.put(ViewIds.toolbar, 11);
        sViewsWithIds.put(ViewIds.toolbarContent, 12);
        sViewsWithIds.put(ViewIds.headerLayout, 13);
        sViewsWithIds.put(ViewIds.listLayout, 14);
        sViewsWithIds.put(ViewIds.refreshLayout, 15);
        sViewsWithIds.put(ViewIds.refreshHeader, 16);
        sViewsWithIds.put(ViewIds.recyclerView, 17);
        sViewsWithIds.put(ViewIds.refreshFooter, 18);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * callback1 is attached to avatarImage and callback2 to subtitleText, and the index each one
     * carries selects the branch in onIndexedClick.
     */
    @Nullable
    public final android.view.View.OnClickListener callback1;
    @Nullable
    public final android.view.View.OnClickListener callback2;

    // bit 1: theme, 2: mFragment, 4: mViewModel, 8: initial bind
    public long mDirtyFlags = -1L;

    public ChannelFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, sViewsWithIds));
    }
    public ChannelFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the theme LiveData at id 0. The slots are passed in the super
        // constructor's parameter order, not in slot order, so any change to the layout or to the
        // parameters must keep each slot paired with its view type.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[9]
            , (SmartRefreshLayout) bindings[15]
            , (CollapsingToolbarLayout) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (View) bindings[7]
            , (ClassicsFooter) bindings[18]
            , (ClassicsHeader) bindings[16]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (CoordinatorLayout) bindings[8]
            , (RecyclerView) bindings[17]
            , (ConstraintLayout) bindings[12]
            , (Toolbar) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Views located through layout tags (slots 0 to 7) have those tags cleared once mapped.
        // The id-mapped views are not touched.
        this.toolbarLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.moreText.setTag(null);
        // setRootTag lets the binding be found again from the root view. invalidateAll below then
        // queues the first full bind with bit 8.
        setRootTag(root);
        // listeners
        callback1 = new IndexedClickListener(this,1);
        callback2 = new IndexedClickListener(this,2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough, because every mask in executeBindings (0xa, 0xd and 0x8)
            // includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids other than fragment and viewModel are rejected with false.
        if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.channel.AudioChannelFragment) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((app.generated2.FmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_fm.channel.AudioChannelFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 2 selects only the title writes (mask 0xa), not the color pass or the listener
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.generated2.FmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 matches mask 0xd, so a new view model re-registers the theme LiveData and
            // rewrites all colors. Titles and listeners are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme LiveData registered in executeBindings.
                return onThemeFieldChange((theme.ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeFieldChange(theme.ThemeState theme, int fieldId) {
        // Only an _all change sets bit 1. Returning true tells ViewDataBinding that a rebind is
        // needed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexedClick(int index, View view) {
        // local copy of the mFragment field
        boolean fragmentJavaLangObjectNull = false;
        com.zenmenix.android.component_fm.channel.AudioChannelFragment mFragment = this.mFragment;
        // The field is read once into a local, so a concurrent setFragment cannot null it between
        // the check and the call. With no mFragment the click does nothing.
        fragmentJavaLangObjectNull = (mFragment) != (null);
        // Index 1 comes from the avatar image listener and leads to onClickBack. Index 2 comes
        // from the subtitle text and leads to onPlayAll. Other indexes do nothing.
        switch(index) {
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    mFragment.onClickBack();
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    mFragment.onPlayAll();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared together under the lock. A setter that runs during this
        // pass therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmenix.android.component_fm.channel.AudioChannelFragment mFragment = this.mFragment;
        BaseViewModel mViewModel = this.mViewModel;
        // Every value starts at null or 0 and keeps it when its mask does not match or its source
        // is missing. With no view model, or no theme value, the views receive color 0.
        java.lang.String fragmentTitle = null;
        ThemeColors themeColors = null;
        int scrimColor = 0;
        int dividerColor = 0;
        int headerTextColor = 0;
        int drawableTintColor = 0;
        int textColor = 0;
        int backgroundColor = 0;
        int strokeColor = 0;

        // 0xa = mFragment (2) | initial (8).
        if ((dirtyFlags & 0xaL) != 0) {
                // With no fragment the title stays null. Example: after setFragment alone the
                // flags are 0x2, and 0x2 & 0xa is 2, so the channel name is read and both titles
                // are rewritten. Meanwhile 0x2 & 0xd and 0x2 & 0x8 are both 0.
                if (mFragment != null) {
                    fragmentTitle = mFragment.getChannelName();
                }
        }

        // 0xd = theme (1) | mViewModel (4) | initial (8). Registering again on each such pass
        // follows the current view model's LiveData, or drops the observer when there is none.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<?> themeData = null;
                if (mViewModel != null) {
                    themeData = mViewModel.getTheme();
                }
                updateLiveDataRegistration(0, themeData);
                // getValue can return null before the LiveData holds a value. In that case
                // themeColors stays null and every color stays 0.
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                }
                if (themeColors != null) {
                    // Each call passes two color strings to ThemeColors.getColor, and its int
                    // result is used as given.
                    dividerColor = themeColors.getColor("#1A000820", "#14F1F3FA");
                    headerTextColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                    scrimColor = themeColors.getColor("FFFFFFFF", "FF1F1F1F");
                    drawableTintColor = themeColors.getColor("#FFFFFF", "#B9B9B9");
                    textColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                    backgroundColor = themeColors.getColor("#FFFFFFFF", "FF1F1F1F");
                    strokeColor = themeColors.getColor("#FF0050F2", "#FF173FD7");
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // This uses the same mask as the computation, so a mFragment-only change never writes
            // the default 0 colors.
            this.toolbarLayout.setContentScrim(Converters.convertColorToDrawable(scrimColor));
            BindingAdaptersKt.setTint(this.avatarImage, textColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(headerTextColor);
            this.subtitleText.setTextColor(headerTextColor);
            // subtitleText gets both a drawable tint and a background from applyBackground. That
            // background uses strokeColor and 2.0f, with every other argument null or zero.
            BindingAdaptersKt.setDrawableTint(this.subtitleText, drawableTintColor);
            BindingAdaptersKt.applyBackground(this.subtitleText, null, strokeColor, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.descriptionText.setTextColor(textColor);
            this.moreText.setTextColor(textColor);
        }
        // Listeners are attached only on the initial bind. They look up the mFragment when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatarImage.setOnClickListener(callback1);
            this.subtitleText.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both title views show the same text, which stays null when there is no mFragment.
            TextViewBindingAdapter.setText(this.titleText, fragmentTitle);
            TextViewBindingAdapter.setText(this.moreText, fragmentTitle);
        }
    }
}
