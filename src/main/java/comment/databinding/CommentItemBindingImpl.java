/*
 * Binds one comment row. A CommentInfo supplies the text, flags and timestamp, and a
 * DialogListViewModel supplies the theme LiveData, crop options, state drawables and time
 * formatting. Each setter or theme change sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and reapplies only the
 * view groups whose mask they touch. The theme LiveData is observed through local field slot 0,
 * and that registration is renewed on each pass.
 */
package comment.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import comment.BR;
import comment.R;
import com.bumptech.glide.request.RequestOptions;

import theme.ThemeState;
import app.comment.viewmodel.DialogListViewModel;

import com.zenmenix.android.component_comment.source.service.CommentInfo;

public class CommentItemBindingImpl extends CommentItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have ids but no expressions, each with its index in the bindings
        // array. mapBindings places them in slots 13 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_op_flag, 13);
        sViewsWithIds.put(R.id.tv_reply_count, 14);
        sViewsWithIds.put(R.id.tv_reply_label, 15);
        sViewsWithIds.put(R.id.layout_reply, 16);
        sViewsWithIds.put(R.id.iv_icon, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    /**
     * Starts with every bit set, so the binding never counts as clean before the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array: one slot for each indexed view, 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the theme LiveData. The casts must match
        // the layout's indexes; for example, bindings[15] is tvReplyLabel, as sViewsWithIds
        // records.
        super(bindingComponent, root, 1
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (TextView) bindings[4]
            );
        // Clears the tags that identified these views during mapping, so the tags no longer hold
        // binding markers.
        this.layoutContent.setTag(null);
        this.layoutFooter.setTag(null);
        this.tvComment.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvCity.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rootLayout and divider appear only in this class and not in the abstract parent. The
        // divider's color is set in executeBindings.
        this.divider = (View) bindings[12];
        this.divider.setTag(null);
        this.tvUserName.setTag(null);
        this.tvOp.setTag(null);
        this.ivSpFlag.setTag(null);
        this.tvSp.setTag(null);
        this.ivOp.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit with no variable behind it. It falls inside the 0xb, 0xc and 0xe
                // masks, so the next pass rebinds every view group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, which tells the caller the value
        // was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((DialogListViewModel) variable);
        }
        else if (BR.commentInfo == variableId) {
            setCommentInfo((CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DialogListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xb and 0xe masks. Colors, state drawables, time and avatar
            // are refreshed, but the comment texts are not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setCommentInfo(@Nullable CommentInfo CommentInfo) {
        this.mCommentInfo = CommentInfo;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc and 0xe masks. Texts, enabled state, flag drawables and
            // time are refreshed, and the theme colors keep their last values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme LiveData registered in executeBindings. No other slot
                // exists, so any other id returns false.
                return onLiveDataChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(ThemeState themeLiveData, int fieldId) {
        // Only a whole-object change marks bit 0x1. Returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change made during binding sets
            // bits for a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogListViewModel viewModel = mViewModel;
        CommentInfo commentInfo = mCommentInfo;
        // Masked to the four known bits; the initial -1 becomes 0xf here.
        long allFlags = 0xfL & dirtyFlags;
        int dividerColor;
        int commentTextColor;
        String commentInfoSp;
        String commentInfoCommentContent;
        String formattedTime;
        RequestOptions circleCropOptions;
        Drawable spFlagDrawable;
        String commentInfoCity;
        int cityTextColor;
        int userNameTextColor;
        Drawable avatarPlaceholder;
        String commentInfoUserAvatar;
        String commentInfoOp;
        boolean commentInfoIsEnable;
        String commentInfoUserName;
        Drawable opFlagDrawable;
        if (allFlags != 0L) {
            int placeholderNight = R.drawable.avatar_placeholder_night;
            int placeholderDay = R.drawable.avatar_placeholder;
            LiveData themeLiveData;
            if (viewModel != null) {
                circleCropOptions = viewModel.getCircleCropOptions();
                themeLiveData = viewModel.getThemeLiveData();
            } else {
                circleCropOptions = null;
                themeLiveData = null;
            }
            // Re-registered on every pass. When there is no view model, null is passed and any
            // earlier observation is dropped.
            updateLiveDataRegistration(0, themeLiveData);
            if (commentInfo != null) {
                commentInfoUserAvatar = commentInfo.getUser_avatar();
            } else {
                commentInfoUserAvatar = null;
            }
            ThemeState themeState;
            if (themeLiveData != null) {
                // The theme is read at bind time. A LiveData with no value yet gives null, which
                // leaves the colors at 0 and the placeholder null.
                themeState = (ThemeState) themeLiveData.getValue();
            } else {
                themeState = null;
            }
            // 0xb covers the theme, view model and invalidate bits. For example, a theme change
            // alone gives 0x1; since 0x1 & 0xb is nonzero, all four colors are picked again.
            if ((dirtyFlags & 0xbL) != 0L && themeState != null) {
                // day color first, night color second
                dividerColor = themeState.pickColor("#FFDDDDDD", "#FF535353");
                commentTextColor = themeState.pickColor("#4a4a4a", "#FFE0E0E0");
                cityTextColor = themeState.pickColor("#adadad", "#adadad");
                userNameTextColor = themeState.pickColor("#FF181818", "#FFE0E0E0");
            } else {
                cityTextColor = 0;
                userNameTextColor = 0;
                dividerColor = 0;
                commentTextColor = 0;
            }
            if (themeState != null) {
                // Picked whenever a theme exists, whatever bit is dirty, because the avatar below
                // is reloaded on every pass.
                avatarPlaceholder = themeState.pickDrawable(placeholderDay, placeholderNight);
            } else {
                avatarPlaceholder = null;
            }
            // 0xc covers the commentInfo and invalidate bits. A view model swap alone (0x2) skips
            // this branch and leaves the texts as they were.
            if ((dirtyFlags & 0xcL) != 0L && commentInfo != null) {
                commentInfoSp = commentInfo.getSp();
                commentInfoOp = commentInfo.getOp();
                commentInfoCommentContent = commentInfo.getComment_content();
                commentInfoUserName = commentInfo.getUser_name();
                commentInfoCity = commentInfo.getCity();
                commentInfoIsEnable = commentInfo.isEnable();
            } else {
                commentInfoSp = null;
                commentInfoOp = null;
                commentInfoCommentContent = null;
                commentInfoUserName = null;
                commentInfoCity = null;
                commentInfoIsEnable = false;
            }
            // 0xe covers the view model, commentInfo and invalidate bits, because the drawables
            // and time need both objects.
            if ((dirtyFlags & 0xeL) != 0L) {
                long createTime;
                int spFlag;
                int opFlag;
                if (commentInfo != null) {
                    opFlag = commentInfo.getOpFlag();
                    createTime = commentInfo.getCreate_time();
                    spFlag = commentInfo.getSpFlag();
                } else {
                    spFlag = 0;
                    opFlag = 0;
                    createTime = 0L;
                }
                if (viewModel != null) {
                    opFlagDrawable = viewModel.getStateDrawable(opFlag);
                    spFlagDrawable = viewModel.getStateIconDrawable(spFlag);
                } else {
                    spFlagDrawable = null;
                    opFlagDrawable = null;
                }
                // create time is in seconds
                long createTimeMillis = createTime * 1000L;
                if (viewModel != null) {
                    formattedTime = viewModel.formatTime(createTimeMillis);
                } else {
                    formattedTime = null;
                }
            } else {
                spFlagDrawable = null;
                formattedTime = null;
                opFlagDrawable = null;
            }
        } else {
            cityTextColor = 0;
            userNameTextColor = 0;
            commentInfoCity = null;
            commentInfoUserName = null;
            commentInfoOp = null;
            spFlagDrawable = null;
            dividerColor = 0;
            commentTextColor = 0;
            commentInfoSp = null;
            opFlagDrawable = null;
            commentInfoIsEnable = false;
            commentInfoCommentContent = null;
            commentInfoUserAvatar = null;
            avatarPlaceholder = null;
            circleCropOptions = null;
            formattedTime = null;
        }
        // When commentInfo is null, nulls and false are written here. This clears the previous
        // row's texts and disables both layouts.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutContent.setEnabled(commentInfoIsEnable);
            this.layoutFooter.setEnabled(commentInfoIsEnable);
            TextViewBindingAdapter.setText(this.tvComment, commentInfoCommentContent);
            TextViewBindingAdapter.setText(this.tvCity, commentInfoCity);
            TextViewBindingAdapter.setText(this.tvUserName, commentInfoUserName);
            TextViewBindingAdapter.setText(this.tvOp, commentInfoOp);
            TextViewBindingAdapter.setText(this.tvSp, commentInfoSp);
        }
        // Uses the colors picked above. Without a theme they are all 0.
        if ((dirtyFlags & 0xbL) != 0) {
            this.tvComment.setTextColor(commentTextColor);
            this.tvCity.setTextColor(cityTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.tvUserName.setTextColor(userNameTextColor);
            // tvTime uses the same color as the city text.
            this.tvTime.setTextColor(cityTextColor);
        }
        if (allFlags != 0L) {
            // Runs on any dirty bit, so a theme, view model or comment change reloads the avatar
            // with the themed placeholder. The crop options are null when there is no view model.
            BindingAdaptersKt.loadImage(this.ivAvatar, commentInfoUserAvatar, avatarPlaceholder, avatarPlaceholder, null, circleCropOptions);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSpFlag, spFlagDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivOp, opFlagDrawable);
            TextViewBindingAdapter.setText(this.tvTime, formattedTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.themeLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): commentInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
