/*
 * Binds a member-level layout to a MineTabViewModel and a MemberLevelInfo. Each setter stores its
 * value, sets a dirty bit under the object lock and requests a rebind. executeBindings later takes
 * and clears every bit at once and writes only the views those bits affect. Bit 0x1 marks the view
 * model, 0x2 the member info and 0x4 a full invalidation. No observable fields are registered, so
 * changes inside either object reach the views only through another setter call or invalidateAll.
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
public class MemberLevelBindingImpl extends MemberLevelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps three view ids to slots 6, 7 and 8 of the nine-slot array that mapBindings fills in
        // the first constructor.
        sViewsWithIds.put(ViewIds.authDescriptionId, 6);
        sViewsWithIds.put(ViewIds.enterpriseTextId, 7);
        sViewsWithIds.put(ViewIds.extraTextId, 8);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;

    public MemberLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MemberLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the MemberLevelBinding constructor, and each cast throws
        // ClassCastException if the layout holds another view type in that slot. The 0 means no
        // observable local fields are registered, which matches onFieldChange always returning
        // false.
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
        // Removes the binding tags from six of the mapped views; the constructor leaves the tags
        // of the other three unchanged.
        this.authDescriptionView.setTag(null);
        this.rootLayout.setTag(null);
        this.backgroundImageView.setTag(null);
        this.enterpriseTextView.setTag(null);
        this.authImageView.setTag(null);
        this.openAuthImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: 0x4 alone is enough because both the 0x6 and 0x7 masks in
            // executeBindings include it.
            mDirtyFlags = 0x4L;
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
        // Ids other than these two return false, so the caller knows the variable is not used
        // here; a value of the wrong type throws at the cast.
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
            // Bit 0x1 passes only the 0x7 mask, so a new view model reruns just the background
            // image load with fresh avatar options.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMemberLevelInfo(@Nullable com.zenmenix.android.component_mine.member.MemberLevelInfo MemberLevelInfo) {
        this.mMemberLevelInfo = MemberLevelInfo;
        synchronized(this) {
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
        // Swapping the flags out under the lock means a setter called while views are being
        // written marks a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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

        // Entered for any of the three bits; a null view model leaves the options null and a null
        // member info leaves the background URL null.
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
        // Entered only for bits 0x2 or 0x4. With a null memberLevelInfo every read is skipped,
        // leaving null texts and drawables, color 0, which Android renders fully transparent, and
        // a false enterprise flag.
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
        // Example: flags 0x1 give 0x1 & 0x6 = 0, so these writes are skipped, and only the
        // background load below runs, where 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authDescriptionView, memberLevelInfoAuthDescription);
            this.authDescriptionView.setTextColor(memberLevelInfoAuthDescriptionColorForInt);
            // The default background drawable goes on first; the image load for this same view
            // comes last in the method.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundImageView, memberLevelInfoDefaultBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseTextView, memberLevelInfoEnterpriseText);
            this.enterpriseTextView.setTextColor(memberLevelInfoEnterpriseColorForInt);
            // isEnterpriseAuth returning 1 passes true; 0, 2 or null pass false, since safeUnbox
            // turns null into 0.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.enterpriseTextView, memberLevelInfoIsEnterpriseAuthBoolean);
            adapters.BindingAdaptersKt.loadImage(this.authImageView, memberLevelInfoAuthImg, memberLevelInfoDefaultMemberImage, null, null, null);
            adapters.BindingAdaptersKt.loadImage(this.openAuthImageView, memberLevelInfoOpenAuthImg, memberLevelInfoDefaultOpenAuthImg, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            adapters.BindingAdaptersKt.loadImage(this.backgroundImageView, memberLevelInfoBackgroundImg, null, null, null, viewModelAvatarOptions);
        }
    }
}
