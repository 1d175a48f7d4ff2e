/*
 * Fills the same member-level views as MemberLevelBindingImpl, with identical slot mapping, dirty
 * bits and binding rules, under a separate class that also extends MemberLevelBinding. Setters for
 * the view model (bit 0x1) and the member info (bit 0x2) record their value and ask for a rebind,
 * and invalidateAll sets bit 0x4. executeBindings reads the variables and applies texts, colors,
 * visibility and images according to which bits were set. Nothing inside the two variables is
 * observed, so the views refresh only when a setter or invalidateAll runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lannoto.BR;
import lannoto.ViewIds;

@SuppressWarnings("unchecked")
public class MemberLevelItemBindingImpl extends MemberLevelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The array gets nine slots; these three ids fill slots 6, 7 and 8, and the other slots
        // are located through binding tags.
        sViewsWithIds.put(ViewIds.authDescriptionId, 6);
        sViewsWithIds.put(ViewIds.enterpriseTextId, 7);
        sViewsWithIds.put(ViewIds.extraTextId, 8);
    }
    /**
     * -1L keeps every bit set from construction until invalidateAll replaces it with 0x4, and
     * hasPendingBindings reports true until then.
     */
    public long mDirtyFlags = -1L;

    public MemberLevelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once; the resulting array feeds the casts in the second
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MemberLevelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatch between this cast order and the layout throws ClassCastException during
        // construction; with local field count 0 there is nothing for onFieldChange to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.authDescriptionView.setTag(null);
        this.rootLayout.setTag(null);
        this.backgroundImageView.setTag(null);
        this.enterpriseTextView.setTag(null);
        this.authImageView.setTag(null);
        this.openAuthImageView.setTag(null);
        setRootTag(root);
        // Triggers the initial full pass so the views are filled before any variable is set; unset
        // variables bind as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits, which does no harm because 0x4 already selects every
            // update block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after any setter or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the two known ids to their typed setters; for any other id nothing changes and
        // false comes back.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((lannoto.MineTabViewModel) variable);
        }
        else if (BR.memberLevelInfo == variableId) {
            setMemberLevelInfo((com.zenmenix.android.component_mine.member.MemberLevelInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable lannoto.MineTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMemberLevelInfo(@Nullable com.zenmenix.android.component_mine.member.MemberLevelInfo MemberLevelInfo) {
        this.mMemberLevelInfo = MemberLevelInfo;
        synchronized(this) {
            // Bit 0x2 alone selects both update blocks, so every member-info view, including the
            // background image, is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.memberLevelInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing mDirtyFlags inside the same lock that the setters use keeps a bit set
        // concurrently from being wiped without being bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working on local copies keeps one pass consistent even if a setter swaps a variable
        // midway.
        lannoto.MineTabViewModel viewModel = mViewModel;
        com.zenmenix.android.component_mine.member.MemberLevelInfo memberLevelInfo = mMemberLevelInfo;
        com.bumptech.glide.request.RequestOptions viewModelAvatarOptions = null;
        java.lang.String memberLevelInfoBackgroundImg = null;
        java.lang.String memberLevelInfoAuthDescription = null;
        java.lang.String memberLevelInfoEnterpriseText = null;
        int memberLevelInfoAuthDescriptionColorForInt = 0;
        android.graphics.drawable.Drawable memberLevelInfoDefaultMemberImage = null;
        android.graphics.drawable.Drawable memberLevelInfoDefaultOpenAuthImg = null;
        int memberLevelInfoEnterpriseColorForInt = 0;
        java.lang.Integer memberLevelInfoIsEnterpriseAuth = null;
        java.lang.String memberLevelInfoOpenAuthImg = null;
        android.graphics.drawable.Drawable memberLevelInfoDefaultBg = null;
        java.lang.String memberLevelInfoAuthImg = null;
        boolean memberLevelInfoIsEnterpriseAuthBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.avatarOptions
                    viewModelAvatarOptions = viewModel.getAvatarOptions();
                }
                if (memberLevelInfo != null) {
                    // read memberLevelInfo.backgroundImg
                    memberLevelInfoBackgroundImg = memberLevelInfo.getBackgroundImg();
                }
        }
        // With 0x2 or 0x4 set, ten values are read from the member info; when it is null they keep
        // their defaults and the int colors stay 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (memberLevelInfo != null) {
                    // read memberLevelInfo.authDescription
                    memberLevelInfoAuthDescription = memberLevelInfo.getAuthDescription();
                    // read memberLevelInfo.enterpriseText
                    memberLevelInfoEnterpriseText = memberLevelInfo.getEnterpriseText();
                    // read memberLevelInfo.authDescriptionColorForInt
                    memberLevelInfoAuthDescriptionColorForInt = memberLevelInfo.getAuthDescriptionColorForInt();
                    // read memberLevelInfo.defaultMemberImage
                    memberLevelInfoDefaultMemberImage = memberLevelInfo.getDefaultMemberImage();
                    // read memberLevelInfo.defaultOpenAuthImg
                    memberLevelInfoDefaultOpenAuthImg = memberLevelInfo.getDefaultOpenAuthImg();
                    // read memberLevelInfo.enterpriseColorForInt
                    memberLevelInfoEnterpriseColorForInt = memberLevelInfo.getEnterpriseColorForInt();
                    // read memberLevelInfo.isEnterpriseAuth
                    memberLevelInfoIsEnterpriseAuth = memberLevelInfo.isEnterpriseAuth();
                    // read memberLevelInfo.openAuthImg
                    memberLevelInfoOpenAuthImg = memberLevelInfo.getOpenAuthImg();
                    // read memberLevelInfo.authImg
                    memberLevelInfoAuthImg = memberLevelInfo.getAuthImg();
                    // read memberLevelInfo.defaultBg
                    memberLevelInfoDefaultBg = memberLevelInfo.getDefaultBg();
                }
        // enterprise auth is flagged by the value 1
        memberLevelInfoIsEnterpriseAuthBoolean = androidx.databinding.ViewDataBinding.safeUnbox(memberLevelInfoIsEnterpriseAuth) == 1;
            }
        // Example: after setMemberLevelInfo the flags are 0x2, so 0x2 & 0x6 = 2 and both text
        // colors, the enterprise visibility and both icon loads are applied.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authDescriptionView, memberLevelInfoAuthDescription);
            this.authDescriptionView.setTextColor(memberLevelInfoAuthDescriptionColorForInt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundImageView, memberLevelInfoDefaultBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseTextView, memberLevelInfoEnterpriseText);
            this.enterpriseTextView.setTextColor(memberLevelInfoEnterpriseColorForInt);
            // A null from isEnterpriseAuth unboxes to 0, so the flag is false and setVisibleOrGone
            // receives false.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.enterpriseTextView, memberLevelInfoIsEnterpriseAuthBoolean);
            adapters.BindingAdaptersKt.loadImage(this.authImageView, memberLevelInfoAuthImg, memberLevelInfoDefaultMemberImage, null, null, null);
            adapters.BindingAdaptersKt.loadImage(this.openAuthImageView, memberLevelInfoOpenAuthImg, memberLevelInfoDefaultOpenAuthImg, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Needs the view model only for its avatar options; a null view model still loads the
            // background URL with null options.
            adapters.BindingAdaptersKt.loadImage(this.backgroundImageView, memberLevelInfoBackgroundImg, null, null, null, viewModelAvatarOptions);
        }
    }
}
