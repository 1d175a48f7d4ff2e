/*
 * Binds the user introduction screen, where a view model supplies a theme, two string LiveData
 * values and a top padding, and a fragment receives clicks. Setters and LiveData change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, re-reads only the view model values whose bits are set, refreshes the LiveData
 * registrations in slots 0 to 2, and then pushes colors, text and padding to the views. Clicks
 * pass through ClickHandler into _internalCallbackOnClick, which dispatches on a source id to the
 * current fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_usercenter.userinfo.UserIntroductionFragment;
import com.google.android.material.appbar.AppBarLayout;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.ViewIds;
import callback.ClickHandler;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.UserIntroductionViewModel;

public class UserIntroductionBinding extends UserIntroductionFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the scroll view is listed here, at slot 8 of the 9 that mapBindings fills. The
        // constructor reads slots 0 to 7 for the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 8);
    }
    /*
     * Dirty flags:
     * 0x1 viewModel theme, 0x2 viewModel subtitle, 0x4 viewModel hint,
     * 0x8 fragment, 0x10 viewModel, 0x20 full rebind
     */
    public long mDirtyFlags = -1L;
    /**
     * This view is kept in this class rather than passed to the superclass constructor, and
     * executeBindings sets only its top padding.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public UserIntroductionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public UserIntroductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of LiveData slots (theme, subtitle, hint) used by
        // updateLiveDataRegistration and onFieldChange. Each bindings index must hold a view of
        // the type it is cast to.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (AppBarLayout) bindings[1]
            );
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.inputText.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.confirmText.setTag(null);
        this.hintText.setTag(null);
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the cases in _internalCallbackOnClick, where 1 closes the fragment and
        // 2 calls saveBio. Both listeners exist before invalidateAll, so the first
        // executeBindings, which sees bit 0x20, can attach them.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone drives every section of executeBindings, because each mask tested
                // there includes it, e.g. 0x31 & 0x20 != 0.
                mDirtyFlags = 0x20L;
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
        // An unknown id returns false so the caller learns this layout has no such variable. A
        // non-null object of the wrong type for a known id throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((UserIntroductionFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UserIntroductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable UserIntroductionFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x8 is in no mask tested by executeBindings, so a new fragment schedules a pass
            // that updates no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserIntroductionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every value mask (0x31, 0x32, 0x34, 0x30). A new view model therefore
            // re-reads theme, both strings and padding, and moves all three LiveData registrations
            // to the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here are the ones passed to updateLiveDataRegistration in
        // executeBindings. A true result reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeState((ThemeState) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelThemeState(ThemeState ViewModelThemeState, int fieldId) {
        // Only a BR._all notification marks the slot dirty; any other field id is ignored and
        // returns false. The two handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during the view
        // updates sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserIntroductionViewModel viewModel = this.viewModel;
        int contentHintColor = 0;
        int rootBackgroundColor = 0;
        int subtitleTextColor = 0;
        int contentBackgroundColor = 0;
        int appBarBackgroundColor = 0;
        int contentTextColor = 0;
        int titleColor = 0;
        String viewModelSubtitleGetValue = null;
        String viewModelHintGetValue = null;
        int viewModelTopPadding = 0;

        // 0x37 covers every bit except 0x8, the fragment, which no view reads.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<?> viewModelTheme = null;
                if (viewModel != null) {
                    viewModelTheme = viewModel.getTheme();
                }
                // This call runs even when viewModelTheme is null, so slot 0 stops observing a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelTheme);
                ThemeColors themeColors = null;
                if (viewModelTheme != null) {
                    themeColors = (ThemeColors) viewModelTheme.getValue();
                }
                // If the view model, its theme or the theme's value is null, all seven colors stay
                // 0. The views below then receive a fully transparent color.
                if (themeColors != null) {
                    // Each getColor call takes a pair of color strings and returns a single int
                    // color chosen by ThemeColors.
                    contentHintColor = themeColors.getColor("#FFCCCCCC", "#FF747474");
                    rootBackgroundColor = themeColors.getColor("#FFF5F6F8", "#FF121212");
                    subtitleTextColor = themeColors.getColor("#FF999999", "#FF747474");
                    contentBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF202022");
                    appBarBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                    contentTextColor = themeColors.getColor("#FF181818", "#FF999999");
                    titleColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // The subtitle slot reads getCode, and its value is shown in confirmText.
                    viewModelSubtitle = viewModel.getCode();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelHint = null;
                if (viewModel != null) {
                    // The hint slot reads getBio, and its value becomes the text of inputText
                    // rather than its hint.
                    viewModelHint = viewModel.getBio();
                }
                updateLiveDataRegistration(2, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintGetValue = viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // Padding comes from a plain getter, not LiveData, so it is refreshed only when
                // the view model is replaced or on a full rebind.
                if (viewModel != null) {
                    viewModelTopPadding = viewModel.getTopPadding();
                }
            }
        }
        // Listeners are attached only on a full rebind. They read this.fragment at click time, so a
        // new fragment needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // titleColor both tints the back button and colors hintText.
            BindingAdaptersKt.setImageTint(this.backButton, titleColor);
            ViewBindingAdapter.setBackground(this.inputText, Converters.convertColorToDrawable(contentBackgroundColor));
            this.inputText.setTextColor(contentTextColor);
            this.inputText.setHintTextColor(contentHintColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            this.confirmText.setTextColor(subtitleTextColor);
            this.hintText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(appBarBackgroundColor));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.headerLayout, viewModelTopPadding);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.confirmText, viewModelSubtitleGetValue);
        }
    }

    // sourceId 1 is the back button, 2 the confirm button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With a null fragment either click does nothing, and a source id other than 1 or 2 falls
        // through the switch with no effect.
        boolean fragmentJavaLangObjectNull = false;
        UserIntroductionFragment fragment = this.fragment;

        switch(sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.closeFragment();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.saveBio();
                }
                break;
            }
        }
    }
}
