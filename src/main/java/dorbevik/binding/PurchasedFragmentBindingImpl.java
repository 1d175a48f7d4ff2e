/*
 * Fills the purchased-items screen from a purchased view model: the comeFrom text in titleView,
 * the avatar image, theme colors on several views, login-dependent visibility, and a price line
 * that shows either a login prompt or the user's nickname. Five LiveData sources are observed as
 * local fields 0 to 4. A change in one of them sets its dirty bit through onFieldChange, and
 * executeBindings then updates only the views whose masks include that bit. Clicks on three views
 * go through ViewClickListener to onViewClick, which forwards them to the fragment variable.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikPurchasedFragment;

import java.util.Map;

import adapters.BindingAdaptersKt;
import com.bumptech.glide.request.RequestOptions;
import app.clicks2.ViewClickListener;
import component.dorbevik.BindingVariables;
import res.DrawableIds;
import component.dorbevik.StringIds;
import component.dorbevik.ViewIds;
import dorbevik.DorbevikPurchasedViewModel;
import theme.ThemeColors;

public class PurchasedFragmentBindingImpl extends PurchasedFragmentBinding implements ViewClickListener.ViewClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without binding tags are found by id and placed in slots 11, 12 and 13; slots 0 to 10
     * come from binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray views = new android.util.SparseIntArray();
    static {
        views.put(ViewIds.toolbar, 11);
        views.put(ViewIds.refreshHeader, 12);
        views.put(ViewIds.recyclerView, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * root, loginButton and vipView are bound in this class only and are not exposed by the base
     * class.
     */
    @NonNull
    public final android.widget.ImageView loginButton;
    @NonNull
    public final android.widget.TextView vipView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public PurchasedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 to 10 for the tagged views and 11 to 13 for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, views));
    }
    public PurchasedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, as registered in executeBindings: 0 comeFrom, 1 user info, 2 login
        // state, 3 color state, 4 avatar.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears the binding tag on each tagged view; the id-mapped toolbar, refresh header and
        // recycler carry none and are skipped.
        this.titleView.setTag(null);
        this.avatarView.setTag(null);
        this.divider.setTag(null);
        this.nameView.setTag(null);
        this.headerLayout.setTag(null);
        this.closeView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loginButton = (android.widget.ImageView) bindings[10];
        this.loginButton.setTag(null);
        this.vipView = (android.widget.TextView) bindings[2];
        this.vipView.setTag(null);
        this.priceView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every view-update mask in executeBindings
                // includes it, so the first pass sets every bound view. It also replaces the
                // all-ones starting value of dirtyFlags.
                dirtyFlags = 0x80L;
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
        if (BindingVariables.fragment == variableId) {
            setFragment((DorbevikPurchasedFragment) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikPurchasedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DorbevikPurchasedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every data mask in executeBindings (0xc1, 0xd2, 0xc6, 0xc4, 0xc8),
            // so a new view model re-reads all of its LiveData.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable DorbevikPurchasedFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x20 is left out of every mask in executeBindings, so a new fragment redraws
            // nothing; onViewClick reads this field when a click arrives.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field index given to updateLiveDataRegistration; field 2
        // carries the login state and field 4 the avatar LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInfoData((androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeVipData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeColorState((theme.ThemeState) object, fieldId);
            case 4 :
                return onChangeTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameData(androidx.lifecycle.MutableLiveData<java.lang.String> NameData, int fieldId) {
        // Only a change of the whole value counts; each handler below follows the same rule with
        // its own bit, from 0x2 up to 0x10.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfoData(androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>> InfoData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVipData(androidx.lifecycle.LiveData<java.lang.Boolean> VipData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColorState(theme.ThemeState ColorState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleData(androidx.lifecycle.LiveData<java.lang.String> TitleData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so bits that observers or setters set during
        // this pass wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DorbevikPurchasedViewModel viewModel = this.viewModel;
        Object priceText = null;
        String nameDataValue;
        LiveData<Map<String, Object>> infoData;
        Map<String, Object> infoDataValue;
        boolean isLogin;
        boolean isNotLogin;
        int vipColor;
        int lineColor;
        int priceColor;
        int titleColor;
        int avatarTint;
        int rootBackground;
        Object infoDataAvatarSignature;
        RequestOptions avatarTransform;
        String avatarUrlValue;
        // 0xdf is every low bit except the fragment's 0x20. When only the fragment changed, all
        // values fall back to defaults that none of the view updates below apply.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc1 means comeFrom (0x1), the view model (0x40) or a full refresh (0x80) is dirty.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData nameData;
                if (viewModel != null) {
                    nameData = viewModel.getComeFrom();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(0, nameData);
                if (nameData != null) {
                    nameDataValue = (String) nameData.getValue();
                } else {
                    nameDataValue = null;
                }
            } else {
                nameDataValue = null;
            }
            // 0xd2 covers user info (0x2) and avatar (0x10) as well as 0x40 and 0x80; the avatar
            // signature comes from the user-info map's avatarSignature key.
            if ((dirtyFlags & 0xd2L) != 0) {
                LiveData<String> avatarUrl;
                if (viewModel != null) {
                    infoData = viewModel.getUserInfo();
                    avatarTransform = viewModel.getAvatarTransform();
                    avatarUrl = viewModel.getAvatar();
                } else {
                    infoData = null;
                    avatarUrl = null;
                    avatarTransform = null;
                }
                // Fields 1 and 4 are registered together, so a change to either one re-reads both
                // values.
                updateLiveDataRegistration(1, infoData);
                updateLiveDataRegistration(4, avatarUrl);
                if (infoData != null) {
                    infoDataValue = infoData.getValue();
                } else {
                    infoDataValue = null;
                }
                avatarUrlValue = avatarUrl != null ? avatarUrl.getValue() : null;
                if (infoDataValue != null) {
                    infoDataAvatarSignature = infoDataValue.get("avatarSignature");
                } else {
                    infoDataAvatarSignature = null;
                }
            } else {
                infoData = null;
                avatarUrlValue = null;
                infoDataValue = null;
                infoDataAvatarSignature = null;
                avatarTransform = null;
            }
            // 0xc6 covers the login state (0x4) and also user info (0x2), because the price line
            // shows the nickname taken from that map.
            long loginDirty = dirtyFlags & 0xc6L;
            if (loginDirty != 0) {
                LiveData<Boolean> loginState;
                if (viewModel != null) {
                    loginState = viewModel.isLogin();
                } else {
                    loginState = null;
                }
                updateLiveDataRegistration(2, loginState);
                // safeUnbox turns a null value into false, so a missing view model or login value
                // counts as logged out.
                isLogin = ViewDataBinding.safeUnbox(loginState != null ? loginState.getValue() : null);
                if (loginDirty != 0) {
                    // Records the login outcome as 0x200 or 0x100; only 0x200 is read below, to
                    // fetch the nickname. Example: user info changes (0x2) while logged in, so
                    // loginDirty is 0x2, isLogin is true, 0x200 is set, and the nickname and price
                    // text are refreshed.
                    if (isLogin) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // 0xc4 leaves out 0x2, so isNotLogin stays false when only user info changed; the
                // visibility update below uses the same mask and does not run in that case.
                if ((dirtyFlags & 0xc4L) != 0) {
                    isNotLogin = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLogin));
                } else {
                    isNotLogin = false;
                }
            } else {
                isLogin = false;
                isNotLogin = false;
            }
            // Declared here so it stays null when the color bits are clean; the zero colors that
            // result are never applied, because the color updates share mask 0xc8.
            ThemeColors colors = null;
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData colorState;
                if (viewModel != null) {
                    colorState = viewModel.getColorState();
                } else {
                    colorState = null;
                }
                updateLiveDataRegistration(3, colorState);
                if (colorState != null) {
                    colors = (ThemeColors) colorState.getValue();
                }
            }
            if (colors != null) {
                // Each view color is resolved from a pair of literal color strings through the
                // current ThemeColors.
                vipColor = colors.getColor("#FF181818", "#FFE0E0E0");
                priceColor = colors.getColor("#000000", "#adadad");
                titleColor = colors.getColor("#808080", "#959595");
                lineColor = colors.getColor("#FFF5F6F8", "#FF121212");
                rootBackground = colors.getColor("#FFF8F8F8", "#FF242424");
                avatarTint = colors.getColor("#FF212121", "#FFE0E0E0");
            } else {
                rootBackground = 0;
                avatarTint = 0;
                priceColor = 0;
                vipColor = 0;
                titleColor = 0;
                lineColor = 0;
            }
        } else {
            nameDataValue = null;
            infoData = null;
            infoDataValue = null;
            avatarUrlValue = null;
            infoDataAvatarSignature = null;
            avatarTransform = null;
            rootBackground = 0;
            avatarTint = 0;
            priceColor = 0;
            vipColor = 0;
            titleColor = 0;
            isLogin = false;
            isNotLogin = false;
            lineColor = 0;
        }
        // the nickname is only read while logged in
        Object infoDataNickname;
        // When the user-info block above did not run, for example on a login-state change alone
        // (0x4), infoData and infoDataValue are null here and are fetched again from the view
        // model.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                infoData = viewModel.getUserInfo();
            }
            updateLiveDataRegistration(1, infoData);
            if (infoData != null) {
                infoDataValue = infoData.getValue();
            }
            if (infoDataValue != null) {
                infoDataNickname = infoDataValue.get("nickname");
            } else {
                infoDataNickname = null;
            }
        } else {
            infoDataNickname = null;
        }
        long priceDirty = 0xc6L & dirtyFlags;
        if (priceDirty != 0) {
            // Logged out, the text is the loginPrompt string resource; logged in, it is the
            // nickname value, which setText below casts to CharSequence.
            priceText = !isLogin ? this.priceView.getResources().getString(StringIds.loginPrompt) : infoDataNickname;
        }
        if ((0xc1L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, nameDataValue);
        }
        if ((0xc8L & dirtyFlags) != 0) {
            // All six theme colors are applied together because they come from the same color
            // state bit, 0x8.
            this.titleView.setTextColor(titleColor);
            BindingAdaptersKt.setTint(this.avatarView, avatarTint);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(rootBackground));
            this.vipView.setTextColor(vipColor);
            this.priceView.setTextColor(priceColor);
        }
        if ((0x80L & dirtyFlags) != 0) {
            this.avatarView.setOnClickListener(this.mCallback1);
            // The click listeners and the nameView shape use only constants, so they are set once,
            // on a full refresh.
            BindingAdaptersKt.setShapeBackground(this.nameView, null, null, 10.0F, null, null, null, null, 1.0F, "#00C5E7", null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.headerLayout.setOnClickListener(this.mCallback2);
            this.loginButton.setOnClickListener(this.mCallback3);
        }
        if ((0xd2L & dirtyFlags) != 0) {
            ImageView closeView = this.closeView;
            // The avatar image is loaded into closeView, with the defaultAvatar drawable and the
            // signature and transform read above passed to loadImage.
            BindingAdaptersKt.loadImage(closeView, avatarUrlValue, null, AppCompatResources.getDrawable(closeView.getContext(), DrawableIds.defaultAvatar), infoDataAvatarSignature, avatarTransform);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // loginButton gets isNotLogin and refreshLayout gets isLogin, so the two always
            // receive opposite flags.
            BindingAdaptersKt.visibleOrGone(this.loginButton, isNotLogin);
            BindingAdaptersKt.visibleOrGone(this.refreshLayout, isLogin);
        }
        if (priceDirty != 0) {
            TextViewBindingAdapter.setText(this.priceView, (CharSequence) priceText);
        }
    }

    @Override
    public final void onViewClick(int sourceViewId, View view) {
        // The id comes from the ViewClickListener that fired: 1 and 3 call showLoginPageIfNeeded
        // and 2 calls goBack. Every case does nothing while no fragment is set.
        switch(sourceViewId) {
            case 1: {
                boolean fragmentNull = false;
                DorbevikPurchasedFragment fragment = this.fragment;
                fragmentNull = (fragment) != (null);
                if (fragmentNull) {
                    fragment.showLoginPageIfNeeded();
                }
                break;
            }
            case 2: {
                boolean fragmentNull = false;
                DorbevikPurchasedFragment fragment = this.fragment;
                fragmentNull = (fragment) != (null);
                if (fragmentNull) {
                    fragment.goBack();
                }
                break;
            }
            case 3: {
                boolean fragmentNull = false;
                DorbevikPurchasedFragment fragment = this.fragment;
                fragmentNull = (fragment) != (null);
                if (fragmentNull) {
                    fragment.showLoginPageIfNeeded();
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
