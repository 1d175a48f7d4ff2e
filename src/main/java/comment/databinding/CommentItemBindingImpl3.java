/*
 * Binds one comment row. It holds a view model, a comment item and the view model's theme
 * LiveData, and pushes texts, colors, icons and the avatar into the row's views. Setting a
 * variable or a theme change only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the view
 * groups whose inputs changed. The theme LiveData is registered in observer slot 0 during
 * executeBindings, so its changes come back through onFieldChange as bit 0x1. The row also shows
 * the reply returned by the item's getReply.
 */
package comment.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.comment.SourceIdCommentViewModel;
import adapters.BindingAdapters;
import com.zenmenix.android.component_comment.source.service.CommentInfo;
import theme.ThemeColors;

public class CommentItemBindingImpl3 extends CommentItemBinding4 {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 19 to 25 of the bindings array so mapBindings can place those views
     * there; the constructor casts each slot to its view type.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources4.ViewIds.commentLabelText, 19);
        sViewsWithIds.put(app.resources4.ViewIds.commentMenuIcon, 20);
        sViewsWithIds.put(app.resources4.ViewIds.commentReplyText, 21);
        sViewsWithIds.put(app.resources4.ViewIds.commentShareText, 22);
        sViewsWithIds.put(app.resources4.ViewIds.commentHeaderLayout, 23);
        sViewsWithIds.put(app.resources4.ViewIds.commentReplyIcon, 24);
        sViewsWithIds.put(app.resources4.ViewIds.commentCountText, 25);
    }
    /**
     * Bound views that the base class has no field for; mboundView0 is the root layout at slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.view.View mboundView18;
    @NonNull
    public final android.widget.TextView mboundView9;

    // dirty flags: 0x1 theme colors, 0x2 view model, 0x4 comment info, 0x8 full rebind;
    // 0x10..0x200 select whether the reply's fields are read
    public long mDirtyFlags = -1;
    /**
     * Asks mapBindings for a 26-slot array, which covers every index from 0 to 25 read by the
     * other constructor.
     */
    public CommentItemBindingImpl3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public CommentItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the theme LiveData. The views must
        // be passed in the order the base constructor declares, so the array indexes must stay
        // matched to the layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that marked these views for binding, so the views carry no leftover
        // binding tags.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.replyLayout.setTag(null);
        this.contentText.setTag(null);
        this.avatarView.setTag(null);
        this.cityView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.userNameView.setTag(null);
        this.opLayout.setTag(null);
        this.opView.setTag(null);
        this.spFlagIcon.setTag(null);
        this.titleView.setTag(null);
        this.spView.setTag(null);
        this.opFlagIcon.setTag(null);
        this.createTimeView.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then replaces the initial
        // -1 flags with 0x8 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Every mask tested in executeBindings contains 0x8, so a
     * full rebind refreshes every view group, including the background that is set only on 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set; executeBindings clears them all at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable ID and returns false for an ID this layout does not use. A value of the
     * wrong type for a known ID fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources4.BindingVariables.viewModel == variableId) {
            setCommentViewModel((app.comment.SourceIdCommentViewModel) variable);
        }
        else if (app.resources4.BindingVariables.item == variableId) {
            setCommentInfo((com.zenmenix.android.component_comment.source.service.CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2, which drives the color, icon, count and time groups. The new model's theme
     * LiveData is only observed once executeBindings runs.
     */
    @Override
    public void setCommentViewModel(@Nullable app.comment.SourceIdCommentViewModel CommentViewModel) {
        this.mCommentViewModel = CommentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources4.BindingVariables.viewModel);
        super.requestRebind();
    }
    /**
     * Marks 0x4, which drives the text group, the reply fields, the icons and the avatar URL.
     */
    @Override
    public void setCommentInfo(@Nullable com.zenmenix.android.component_comment.source.service.CommentInfo CommentInfo) {
        this.mCommentInfo = CommentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources4.BindingVariables.item);
        super.requestRebind();
    }

    /**
     * Only slot 0 is registered, so other ids are ignored. Returning true tells the framework to
     * request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColor((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the theme bit only for a whole-object change (_all); a change to any other field id
     * returns false and triggers no rebind.
     */
    public final boolean onChangeThemeColor(theme.ThemeState ThemeColor, int fieldId) {
        if (fieldId == app.resources4.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else {
            return false;
        }
    }

    /**
     * The flags are copied and cleared under the lock, so a change made while binding sets new
     * bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SourceIdCommentViewModel commentViewModel = mCommentViewModel;
        CommentInfo commentInfo = mCommentInfo;
        CommentInfo voReply = null;
        String voSp = null;
        String userName = null;
        int reGrey = 0;
        String replyCountStr = null;
        Drawable viewModelGetLikeIconVoOpFlag = null;
        Drawable viewModelGetPraiseIconVoSpFlag = null;
        String voUserAvatar = null;
        com.bumptech.glide.request.RequestOptions comment_avatar = null;
        String viewModelFormatTimeVoCreateTime = null;
        String voOp = null;
        boolean voEnable = false;
        Drawable defaultAvatarDrawable = null;
        boolean hasReply = false;
        String commentCommentContent = null;
        int opBackGroundColor = 0;
        String city = null;
        int colorAccent = 0;
        int dividerColor = 0;
        int userNameColor = 0;
        int reBlack = 0;

        // 0xf is any input bit. Registration also runs when themeColor is null, which stops
        // observing any LiveData held in slot 0 before.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData themeColor = null;
            if (commentViewModel != null) {
                comment_avatar = commentViewModel.getCircleOptions();
                themeColor = commentViewModel.getThemeColors();
            }
            updateLiveDataRegistration(0, themeColor);
            if (commentInfo != null) {
                voUserAvatar = commentInfo.getUser_avatar();
            }
            ThemeColors themeColorValue = null;
            if (themeColor != null) {
                themeColorValue = (ThemeColors) themeColor.getValue();
            }
            // 0xb covers theme, model or full rebind. Example: after only setCommentInfo the flags
            // are 0x4, 0x4 & 0xb is 0, and the color block below is skipped too, so the views keep
            // their earlier colors.
            if ((dirtyFlags & 0xbL) != 0 && themeColorValue != null) {
                reBlack = themeColorValue.pickColor("#999999", "#E0E0E0");
                dividerColor = themeColorValue.pickColor("#FFDDDDDD", "#FF535353");
                reGrey = themeColorValue.pickColor("#4a4a4a", "#FFE0E0E0");
                colorAccent = themeColorValue.pickColor("#adadad", "#adadad");
                opBackGroundColor = themeColorValue.pickColor("#FFF8F8F8", "#FF242424");
                userNameColor = themeColorValue.pickColor("#FF181818", "#FFE0E0E0");
            }
            // The chosen drawable is passed twice to loadImage below.
            if (themeColorValue != null) {
                defaultAvatarDrawable = themeColorValue.pickDrawableRes(app.resources4.DrawableRes.defaultAvatarDay, app.resources4.DrawableRes.defaultAvatarNight);
            }
            // 0xc covers the item or a full rebind; the plain text fields are read only then.
            long commentInfoFlags = dirtyFlags & 0xcL;
            if (commentInfoFlags != 0 && commentInfo != null) {
                voSp = commentInfo.getSp();
                voOp = commentInfo.getOp();
                commentCommentContent = commentInfo.getComment_content();
                userName = commentInfo.getUser_name();
                city = commentInfo.getCity();
                voEnable = commentInfo.isEnable();
            }
            // 0xe covers model, item or full rebind, because the icons, reply count and time each
            // need both the model and the item.
            if ((dirtyFlags & 0xeL) != 0) {
                int opFlag = 0;
                long voCreateTime = 0L;
                int spFlag = 0;
                if (commentInfo != null) {
                    opFlag = commentInfo.getOpFlag();
                    voCreateTime = commentInfo.getCreate_time();
                    spFlag = commentInfo.getSpFlag();
                    voReply = commentInfo.getReply();
                }
                int replyCount = 0;
                if (commentViewModel != null) {
                    viewModelGetLikeIconVoOpFlag = commentViewModel.getLikeIcon(opFlag);
                    viewModelGetPraiseIconVoSpFlag = commentViewModel.getPraiseIcon(spFlag);
                    // voReply may be null here, either because the item has none or because the
                    // item itself is null.
                    replyCount = commentViewModel.getReplyCount(voReply);
                }
                // create time is stored in seconds
                long createTimeMillis = voCreateTime * 1000L;
                replyCountStr = String.valueOf(replyCount);
                if (commentViewModel != null) {
                    // formatTime gets milliseconds, so a create time of 60 is passed as 60000.
                    viewModelFormatTimeVoCreateTime = commentViewModel.formatTime(createTimeMillis);
                }
                // The reply bits are set only in the local copy, never in mDirtyFlags. 0x20, 0x80
                // and 0x200 let the reply's name, city and content be read below; 0x10, 0x40 and
                // 0x100 are not tested again. After only a model change (0x2), no bits are added
                // and hasReply stays false, but the text block is skipped too.
                if (commentInfoFlags != 0) {
                    hasReply = voReply != null;
                    if (hasReply) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                    }
                }
            }
        }
        // Each reply field is read only when its bit is set and the reply is non-null; otherwise
        // it stays null.
        String replyUserName = (dirtyFlags & 0x20L) != 0 && voReply != null ? voReply.getUser_name() : null;
        String replyContent = (dirtyFlags & 0x200L) != 0 && voReply != null ? voReply.getComment_content() : null;
        String replyCity = (dirtyFlags & 0x80L) != 0 && voReply != null ? voReply.getCity() : null;
        long commentInfoFlags = dirtyFlags & 0xcL;
        String replyCityStr = null;
        String replyContentStr = null;
        String replyUserNameStr = null;
        // Without a reply, the three reply texts become empty strings, so the row clears any reply
        // text left from an earlier bind.
        if (commentInfoFlags != 0) {
            replyCityStr = !hasReply ? "" : replyCity;
            replyContentStr = !hasReply ? "" : replyContent;
            replyUserNameStr = hasReply ? replyUserName : "";
        }
        if (commentInfoFlags != 0) {
            // Passes hasReply to setVisible for contentLayout. Both layouts' enabled state follows
            // the item's isEnable value.
            adapters.BindingAdaptersKt.setVisible(this.contentLayout, hasReply);
            this.footerLayout.setEnabled(voEnable);
            this.replyLayout.setEnabled(voEnable);
            TextViewBindingAdapter.setText(this.contentText, commentCommentContent);
            TextViewBindingAdapter.setText(this.cityView, city);
            TextViewBindingAdapter.setText(this.mboundView10, replyContentStr);
            TextViewBindingAdapter.setText(this.mboundView9, replyCityStr);
            TextViewBindingAdapter.setText(this.userNameView, userName);
            TextViewBindingAdapter.setText(this.opView, voOp);
            TextViewBindingAdapter.setText(this.titleView, replyUserNameStr);
            TextViewBindingAdapter.setText(this.spView, voSp);
        }
        // The background arguments are constants, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            adapters.BindingAdaptersKt.applyBackgroundFromStrings(this.contentLayout, null, "#FFF8F8F8", null, null, null, null, null, 1.0F, "#a0a0a0", null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
        // When the theme LiveData has no value yet, the color locals keep 0 and that value is
        // applied.
        if ((dirtyFlags & 0xbL) != 0) {
            this.contentText.setTextColor(reGrey);
            this.cityView.setTextColor(colorAccent);
            this.mboundView10.setTextColor(reBlack);
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(dividerColor));
            this.userNameView.setTextColor(userNameColor);
            ViewBindingAdapter.setBackground(this.opLayout, Converters.convertColorToDrawable(opBackGroundColor));
            this.createTimeView.setTextColor(colorAccent);
        }
        // Runs on any input bit, including theme-only changes, because the default drawable
        // depends on the theme and the URL and options depend on the item and model.
        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.loadImage(this.avatarView, voUserAvatar, defaultAvatarDrawable, defaultAvatarDrawable, null, comment_avatar);
        }
        // The count, the praise and like icons and the formatted time all come from the view
        // model, so they are reapplied whenever the model, the item or a full rebind is pending.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, replyCountStr);
            ImageViewBindingAdapter.setImageDrawable(this.spFlagIcon, viewModelGetPraiseIconVoSpFlag);
            ImageViewBindingAdapter.setImageDrawable(this.opFlagIcon, viewModelGetLikeIconVoOpFlag);
            TextViewBindingAdapter.setText(this.createTimeView, viewModelFormatTimeVoCreateTime);
        }
    }
}
