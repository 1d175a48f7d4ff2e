/*
 * Binds one reply row from a Reply item and a DialogListViewModel whose theme LiveData is observed
 * in slot 0. Setters and theme changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears them under the lock and refreshes only the affected groups:
 * theme colors and avatar, the texts and icons built by the view model, and the plain reply
 * fields. The view model turns raw reply data into like and dislike drawables, a location-and-time
 * line and the reply span.
 */
package comment.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.comment.viewmodel.DialogListViewModel;
import com.zenmenix.android.component_comment.source.service.Reply;
import com.zenmenix.android.component_comment.source.service.TargetComment;
import com.zenmenix.android.component_comment.source.service.User;
import theme.ThemeColors;

public class ReplyItemBindingImpl extends AbstractReplyItemBinding {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 10 to 12 of the bindings array so mapBindings places those views
     * there.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources4.ViewIds.replyMenuIcon, 10);
        sViewsWithIds.put(app.resources4.ViewIds.replyHeaderLayout, 11);
        sViewsWithIds.put(app.resources4.ViewIds.replyFooterLayout, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags: 0x1 theme colors, 0x2 view model, 0x4 reply, 0x8 full rebind
    public long mDirtyFlags = -1;
    /**
     * Asks mapBindings for a 13-slot array, covering indexes 0 to 12 read by the other
     * constructor.
     */
    public ReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the theme LiveData. The views
        // follow the base constructor's parameter order, so these indexes must stay matched to the
        // layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that marked these views for binding.
        this.apCountView.setTag(null);
        this.contentView.setTag(null);
        this.avatarView.setTag(null);
        this.timeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameView.setTag(null);
        this.opCountView.setTag(null);
        this.dislikeIcon.setTag(null);
        this.ipLocationView.setTag(null);
        this.likeIcon.setTag(null);
        // Stores this binding on the root view; invalidateAll then replaces the initial -1 flags
        // with 0x8 for the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every mask in executeBindings contains 0x8, so assigning 0x8 refreshes all view groups.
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
     * Routes by variable ID and returns false for an ID this layout does not use; a wrongly typed
     * value fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources4.BindingVariables.viewModel == variableId) {
            setViewModel((app.comment.viewmodel.DialogListViewModel) variable);
        }
        else if (app.resources4.BindingVariables.item == variableId) {
            setReply((com.zenmenix.android.component_comment.source.service.Reply) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2. That refreshes colors, the avatar and the view-model-built texts and icons, but
     * not the user name or counts, which need 0xc.
     */
    @Override
    public void setViewModel(@Nullable app.comment.viewmodel.DialogListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources4.BindingVariables.viewModel);
        super.requestRebind();
    }
    /**
     * Marks 0x4. That refreshes the derived texts and the plain fields, but not the colors or
     * avatar.
     */
    @Override
    public void setReply(@Nullable com.zenmenix.android.component_comment.source.service.Reply Reply) {
        this.mReply = Reply;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources4.BindingVariables.item);
        super.requestRebind();
    }

    /**
     * Only slot 0 is registered; returning true tells the framework to request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the theme bit only for a whole-object change (_all); any other field id returns false.
     */
    public final boolean onChangeThemeColors(theme.ThemeState ThemeColors, int fieldId) {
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
     * The flags are copied and cleared under the lock, so a change made while binding schedules
     * another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogListViewModel viewModel = mViewModel;
        Reply reply = mReply;
        boolean localbDislike = false;
        Drawable avatarViewDrawable = null;
        int colorAccent = 0;
        int reBlack = 0;

        // The first test is implied by the second, so this runs on theme, model or full rebind.
        // Because registration happens only here, a reply-only change keeps the current LiveData
        // registration.
        if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xbL) != 0) {
            LiveData themeColors = null;
            if (viewModel != null) {
                themeColors = viewModel.getThemeColors();
            }
            updateLiveDataRegistration(0, themeColors);
            ThemeColors themeColorsValue = null;
            if (themeColors != null) {
                themeColorsValue = (ThemeColors) themeColors.getValue();
            }
            if (themeColorsValue != null) {
                // Loads both avatar drawables from the avatar view's context on every pass;
                // pickDrawable returns the one that is shown.
                avatarViewDrawable = themeColorsValue.pickDrawable(AppCompatResources.getDrawable(avatarView.getContext(), app.resources4.DrawableRes.replyAvatarDay), AppCompatResources.getDrawable(avatarView.getContext(), app.resources4.DrawableRes.replyAvatarNight));
                colorAccent = themeColorsValue.pickColor("#FF181818", "#FFE0E0E0");
                reBlack = themeColorsValue.pickColor("#999999", "#555555");
            }
        }

        // 0xe covers model, reply or full rebind.
        long replyFlags = dirtyFlags & 0xeL;
        Drawable viewModelGetDislikeDrawableViewModelBDislike = null;
        Drawable viewModelGetLikeDrawableViewModelBLike = null;
        String viewModelJoinLocationTimeCityStrCreateTime = null;
        SpannableString viewModelBuildReplySpannableTarget = null;
        String localvoUserName = null;
        String apCount = null;
        String opCount = null;
        if (replyFlags != 0) {
            String resourcesComment_c = null;
            String localcityStr = null;
            String voCreate_time = null;
            boolean voLike = false;
            TargetComment reTuVoTarget = null;
            // With a null reply, the flags stay false and the strings null, and those defaults are
            // still passed to the view model.
            if (reply != null) {
                resourcesComment_c = reply.getComment_content();
                localcityStr = reply.getIp_location();
                localbDislike = reply.getDislike();
                voCreate_time = reply.getCreate_time();
                voLike = reply.getLike();
                reTuVoTarget = reply.getTarget_comment();
            }
            if (viewModel != null) {
                viewModelGetDislikeDrawableViewModelBDislike = viewModel.getDislikeDrawable(localbDislike);
                viewModelJoinLocationTimeCityStrCreateTime = viewModel.joinLocationTime(localcityStr, voCreate_time);
                viewModelGetLikeDrawableViewModelBLike = viewModel.getLikeDrawable(voLike);
            }
            User voTargetUserInfo = null;
            // The target user's name is null when there is no target comment or no user, and
            // buildReplySpan then gets null for it.
            if (reTuVoTarget != null) {
                voTargetUserInfo = reTuVoTarget.getUser();
            }
            String reUserName = voTargetUserInfo != null ? voTargetUserInfo.getUser_name() : null;
            if (viewModel != null) {
                viewModelBuildReplySpannableTarget = viewModel.buildReplySpan(reUserName, resourcesComment_c);
            }
            // 0xc is inside 0xe and matches the display block below, so these fields are read
            // exactly when they are shown.
            if ((dirtyFlags & 0xcL) != 0) {
                User localVoUserInfo = null;
                if (reply != null) {
                    localVoUserInfo = reply.getUser();
                    apCount = reply.getAp_count();
                    opCount = reply.getOp_count();
                }
                if (localVoUserInfo != null) {
                    localvoUserName = localVoUserInfo.getUser_name();
                }
            }
        }
        // Runs for a reply change or a full rebind; a null reply or user clears these three texts.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.apCountView, apCount);
            TextViewBindingAdapter.setText(this.userNameView, localvoUserName);
            TextViewBindingAdapter.setText(this.opCountView, opCount);
        }
        // When the theme LiveData has no value yet, the colors stay 0 and the avatar drawable
        // stays null, and those values are applied.
        if ((dirtyFlags & 0xbL) != 0) {
            this.apCountView.setTextColor(reBlack);
            this.contentView.setTextColor(colorAccent);
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, avatarViewDrawable);
            this.timeView.setTextColor(reBlack);
            this.userNameView.setTextColor(colorAccent);
            this.opCountView.setTextColor(reBlack);
            this.ipLocationView.setTextColor(colorAccent);
        }
        // The like and dislike drawables, the reply span and the location-and-time line are all
        // applied together whenever the model, the reply or a full rebind is pending.
        if (replyFlags != 0) {
            TextViewBindingAdapter.setText(this.contentView, viewModelBuildReplySpannableTarget);
            TextViewBindingAdapter.setText(this.timeView, viewModelJoinLocationTimeCityStrCreateTime);
            ImageViewBindingAdapter.setImageDrawable(this.dislikeIcon, viewModelGetDislikeDrawableViewModelBDislike);
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, viewModelGetLikeDrawableViewModelBLike);
        }
    }
}
