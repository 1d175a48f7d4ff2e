/*
 * Binds one account-type row. An AccountTypeInfo supplies the title and subtitle text, the row's
 * clickability and the visibility of two views, while the view model's themeColors LiveData
 * supplies four colors. Setters and LiveData changes only OR bits into dirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and updates only the view groups
 * whose inputs changed. Bit 0x1 marks a themeColors change, 0x2 a new view model, 0x4 a new
 * account type and 0x8 a full invalidation.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

import adapters.BindingAdaptersKt;
import app.generated.BR;
import account.AccountManagerViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_usercenter.account.service.AccountTypeInfo;

public class AccountTypeItemBinding extends AccountTypeBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView wxRecommendView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts as all ones so every group counts as dirty until invalidateAll, called from the
     * constructor, replaces it with 0x8. Every read and write of it happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;


    public AccountTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are expected. No view ids are listed, so every bound view is found through
        // its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root ConstraintLayout, and index 2 is wxRecommendView. Indexes 1, 3 and 4 go
     * to the superclass as title, subtitle and icon. The 1 reserves the single observed-field slot
     * that the themeColors LiveData uses.
     */
    public AccountTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        // Clearing each tag removes the marker the mapping step used to find the view, leaving the
        // tag free for other use.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wxRecommendView = (TextView) bindings[2];
        this.wxRecommendView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the row shows its
        // default state even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is contained in both masks (0xb and 0xc)
                // tested in executeBindings, so this bit alone refreshes every group.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The viewModel id is routed to setAccountViewModel. An unknown id returns false so the
        // caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setAccountViewModel((AccountManagerViewModel) variable);
        }
        else if (BR.accountType == variableId) {
            setAccountType((AccountTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(@Nullable AccountManagerViewModel accountViewModel) {
        this.mAccountViewModel = accountViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules work. The new model's themeColors is read, and re-registered as observed
        // field 0, inside executeBindings.
        super.requestRebind();
    }
    @Override
    public void setAccountType(@Nullable AccountTypeInfo accountType) {
        this.mAccountType = accountType;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.accountType);
        // Bit 0x4 only falls inside the 0xc mask, so a new account type rewrites text,
        // clickability and visibility but leaves the colors alone.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the themeColors LiveData registered in executeBindings. Any other slot
                // is not observed and reports no change.
                return onChangeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeState(ThemeState state, int fieldId) {
        // Only a whole-object change marks bit 0x1. A change reported for any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // accountViewModel
        BaseViewModel accountViewModel = this.mAccountViewModel;
        // accountType
        AccountTypeInfo accountType = this.mAccountType;
        LiveData<ThemeColors> accountViewModelThemeColors = null;
        // accountViewModel.themeColors value
        ThemeColors accountViewModelThemeColors1 = null;
        // root background color
        int accountViewModelThemeColorsBackgroundColor = 0;
        // icon tint color
        int accountViewModelThemeColorsIconColor = 0;
        // subtitle text color
        int accountViewModelThemeColorsSecondaryColor = 0;
        // title text color
        int accountViewModelThemeColorsTextColor = 0;
        // accountType.channelText
        SpannableString accountTypeChannelText = null;
        // accountType.canClickable
        boolean accountTypeCanClickable = false;
        // accountType.showWXRecommend
        boolean accountTypeShowWXRecommend = false;
        // accountType.nickname
        CharSequence accountTypeNickname = null;

        // 0xb is 0x1 | 0x2 | 0x8: a themeColors change, a new view model or a full invalidation.
        // For example, after only setAccountType the flags are 0x4, and 0x4 & 0xb is 0, so this
        // block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (accountViewModel != null) {
                    // read accountViewModel.themeColors
                    accountViewModelThemeColors = accountViewModel.getThemeColors();
                }
                // Runs even when the LiveData is null, so replacing or clearing the view model
                // stops observation of the previous model's LiveData.
                updateLiveDataRegistration(0, accountViewModelThemeColors);
                if (accountViewModelThemeColors != null) {
                    // read accountViewModel.themeColors.getValue()
                    accountViewModelThemeColors1 = accountViewModelThemeColors.getValue();
                }

                // With no view model, or no current color value, all four colors stay 0, and 0 is
                // the value applied to the views below.
                if (accountViewModelThemeColors1 != null) {
                    // Each color role hands colorFor two ARGB strings and keeps the int it
                    // returns.
                    accountViewModelThemeColorsBackgroundColor = accountViewModelThemeColors1.colorFor(("#FFFFFFFF"), ("#FF1F1F1F"));
                    accountViewModelThemeColorsIconColor = accountViewModelThemeColors1.colorFor(("#FFBBBBBB"), ("#FF555555"));
                    accountViewModelThemeColorsSecondaryColor = accountViewModelThemeColors1.colorFor(("#FF999999"), ("#FF747474"));
                    accountViewModelThemeColorsTextColor = accountViewModelThemeColors1.colorFor(("#FF181818"), ("#FFE0E0E0"));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null account type leaves both texts null and all booleans false. The row is
                // then not clickable, and both visibility calls receive false.
                if (accountType != null) {
                    // read accountType.showWXRecommend
                    accountTypeShowWXRecommend = accountType.isShowWXRecommend();
                    // read accountType.channelText
                    accountTypeChannelText = accountType.getChannelText();
                    // read accountType.canClickable
                    accountTypeCanClickable = accountType.getCanClickable();
                    // read accountType.nickname
                    accountTypeNickname = accountType.getNickname();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, accountTypeChannelText);
            this.rootLayout.setClickable(accountTypeCanClickable);
            BindingAdaptersKt.setVisibleOrGone(this.wxRecommendView, accountTypeShowWXRecommend);
            TextViewBindingAdapter.setText(this.subtitleView, accountTypeNickname);
            // The icon's visibility follows canClickable, the same value that sets whether the
            // root layout accepts clicks.
            BindingAdaptersKt.setVisibleOrGone(this.iconView, accountTypeCanClickable);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.titleView.setTextColor(accountViewModelThemeColorsTextColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(accountViewModelThemeColorsBackgroundColor));
            this.subtitleView.setTextColor(accountViewModelThemeColorsSecondaryColor);
            BindingAdaptersKt.setTint(this.iconView, accountViewModelThemeColorsIconColor);
        }
    }
}
