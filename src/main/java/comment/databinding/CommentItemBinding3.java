/*
 * Binds one comment row. It maps views out of the inflated layout, tracks pending work as bits in
 * mDirtyFlags, and in executeBindings reads only the parts of the Comment and DialogListViewModel
 * whose bits are set. setViewModel marks 0x2, setComment marks 0x4, a change of the theme LiveData
 * reported through onFieldChange marks 0x1, and invalidateAll marks 0x8; each then requests a
 * rebind. executeBindings takes the bits under the lock, computes text, colors, drawables and
 * visibility, and writes them to the views in groups selected by the masks 0xb, 0xe and 0xc.
 */
package comment.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_comment.source.service.Comment;
import com.zenmenix.android.component_comment.source.service.User;
import app.resources4.BindingVariables;
import app.resources4.DrawableRes;
import app.resources4.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;
import app.comment.viewmodel.DialogListViewModel;

public class CommentItemBinding3 extends AbstractCommentItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with an id but no expression of their own go into fixed slots 14 to 17 of the bindings
     * array. The other slots, 0 to 13, hold views that the layout marks for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.TRASH_ICON, 14);
        sViewsWithIds.put(ViewIds.ITEM_LAYOUT, 15);
        sViewsWithIds.put(ViewIds.CONTENT_LAYOUT, 16);
        sViewsWithIds.put(ViewIds.REPLY_LIST, 17);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View backgroundView;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x8,
     * which is part of each write mask 0xb, 0xe and 0xc, so the first pass rebinds every view.
     */
    public long mDirtyFlags = -1L;

    public CommentItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot for each index 0 through 17 cast in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the theme colors LiveData is observed, at local id 0.
        // The casts must line up with the base constructor's parameter order; for example slot 7
        // becomes apCountView and slot 17 becomes replyList.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[17]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            );
        // Clears the binding tags left on these views once they have been located.
        this.apCountView.setTag(null);
        this.contentView.setTag(null);
        this.avatarView.setTag(null);
        this.likeIcon.setTag(null);
        this.timeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (View) bindings[13];
        this.backgroundView.setTag(null);
        this.replyCountView.setTag(null);
        this.userNameView.setTag(null);
        this.opCountView.setTag(null);
        this.goodIcon.setTag(null);
        this.ipLocationView.setTag(null);
        this.dislikeIcon.setTag(null);
        this.expandIcon.setTag(null);

        // setRootTag links this binding to the root view. invalidateAll must come after every
        // field is assigned, because the rebind it requests reads those fields.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered. Any other id returns false, meaning nothing was marked
        // dirty.
        switch (localFieldId) {
            case 0: {
                return onChangeThemeHolder((ThemeState) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeThemeHolder(ThemeState ThemeHolder, int fieldId) {
        // Only a whole-value change (BindingVariables.ALL) sets the theme bit 0x1. Any other field
        // id returns false and leaves the flags alone.
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A setter that runs
        // during this pass therefore sets fresh bits for a later pass, and those bits are not
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so every block in this pass sees the same
        // comment and view model even if a setter replaces them mid-pass.
        DialogListViewModel viewModel = this.mViewModel;
        Comment comment = this.mComment;
        LiveData<ThemeColors> viewModelThemeColors = null;
        ThemeColors viewModelThemeColorsGetValue = null;
        boolean commentDislike = false;
        String commentCreateTime = null;
        String commentIpLocation = null;
        boolean commentLike = false;
        String viewModelJoinLocationTimeCommentIpLocationCommentCreateTime = null;
        Drawable viewModelLikeDrawableCommentLikeBoolean = null;
        Drawable viewModelGetDrawableExpandIconLightViewIds = null;
        Drawable viewModelGetDrawableAvatarPlaceholderLightViewIds = null;
        Drawable viewModelGetDrawableLikeIconLightViewIds = null;
        int viewModelGetColorOFFDDDDDDViewIds = 0;
        int commentIsGood = 0;
        boolean commentIsGoodInt = false;
        int commentIsChoice = 0;
        boolean commentIsChoiceInt = false;
        int commentIsTop = 0;
        String commentOpCount = null;
        String commentCommentContent = null;
        User commentUser = null;
        String commentApCount = null;
        boolean commentIsGoodIsChoiceBoolean = false;
        boolean commentIsTopInt = false;
        String userUserName = null;
        int viewModelGetColorColorTextSecondViewIds = 0;
        int viewModelGetColorColorTextViewIds = 0;
        Drawable viewModelLikeDrawableCommentDislikeBoolean = null;

        // Skips all reads when none of the theme, view model, comment or full-invalidate bits is
        // pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8. Theme values are recomputed when the theme LiveData changes,
            // the view model is replaced, or everything is invalidated, but not when only the
            // comment changes.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeColors
                        viewModelThemeColors = viewModel.getThemeColors();
                    }
                    // This call runs on each pass through this block, so the observer moves to the
                    // current view model's LiveData. With no view model it passes null, which
                    // drops the old observation.
                    updateLiveDataRegistration(0, viewModelThemeColors);


                    if (viewModelThemeColors != null) {
                        // read viewModel.themeColors.value
                        viewModelThemeColorsGetValue = viewModelThemeColors.getValue();
                    }


                    // With no view model or no theme value yet, the ints stay 0 (fully
                    // transparent) and the drawables stay null, and the write block below applies
                    // those defaults.
                    if (viewModelThemeColorsGetValue != null) {
                        // Each getColor and getDrawable call passes two alternatives. The drawable
                        // calls pass the _LIGHT resource first and the _DARK one second, each
                        // loaded from the target view's own context.
                        viewModelGetColorOFFDDDDDDViewIds = viewModelThemeColorsGetValue.getColor("#FFDDDDDD", "#FF535353");
                        viewModelGetColorColorTextSecondViewIds = viewModelThemeColorsGetValue.getColor("#999999", "#555555");
                        viewModelGetDrawableExpandIconLightViewIds = viewModelThemeColorsGetValue.getDrawable(AppCompatResources.getDrawable(expandIcon.getContext(), DrawableRes.EXPAND_ICON_LIGHT), AppCompatResources.getDrawable(expandIcon.getContext(), DrawableRes.EXPAND_ICON_DARK));
                        viewModelGetDrawableAvatarPlaceholderLightViewIds = viewModelThemeColorsGetValue.getDrawable(AppCompatResources.getDrawable(avatarView.getContext(), DrawableRes.AVATAR_PLACEHOLDER_LIGHT), AppCompatResources.getDrawable(avatarView.getContext(), DrawableRes.AVATAR_PLACEHOLDER_DARK));
                        viewModelGetColorColorTextViewIds = viewModelThemeColorsGetValue.getColor("#FF181818", "#FFE0E0E0");
                        viewModelGetDrawableLikeIconLightViewIds = viewModelThemeColorsGetValue.getDrawable(AppCompatResources.getDrawable(likeIcon.getContext(), DrawableRes.LIKE_ICON_LIGHT), AppCompatResources.getDrawable(likeIcon.getContext(), DrawableRes.LIKE_ICON_DARK));
                    }
            }

            // 0xe is 0x2 | 0x4 | 0x8. The time text and the like and dislike drawables depend on
            // both the comment and the view model, so a change to either one recomputes them.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (comment != null) {
                        // read comment.dislike
                        commentDislike = comment.getDislike();
                        // read comment.create_time
                        commentCreateTime = comment.getCreate_time();
                        // read comment.ip_location
                        commentIpLocation = comment.getIp_location();
                        // read comment.like
                        commentLike = comment.getLike();
                    }


                    // With a null comment, the defaults false and null reach these calls, so the
                    // view model still picks drawables and joins a null location and time.
                    if (viewModel != null) {
                        // read viewModel.getDislikeDrawable(comment.dislike)
                        viewModelLikeDrawableCommentDislikeBoolean = viewModel.getDislikeDrawable(commentDislike);
                        // read viewModel.joinLocationTime(comment.ip_location,comment.create_time)
                        viewModelJoinLocationTimeCommentIpLocationCommentCreateTime = viewModel.joinLocationTime(commentIpLocation, commentCreateTime);
                        // read viewModel.getLikeDrawable(comment.like)
                        viewModelLikeDrawableCommentLikeBoolean = viewModel.getLikeDrawable(commentLike);
                    }
            }
            // 0xc is 0x4 | 0x8. These values come from the comment alone, so replacing the view
            // model does not reread them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (comment != null) {
                        // read comment.is_good
                        commentIsGood = comment.is_good();
                        // read comment.is_top
                        commentIsTop = comment.is_top();
                        // read comment.op_count
                        commentOpCount = comment.getOp_count();
                        // read comment.comment_content
                        commentCommentContent = comment.getComment_content();
                        // read comment.user
                        commentUser = comment.getUser();
                        // read comment.ap_count
                        commentApCount = comment.getAp_count();
                    }


                    // read (comment.is_good) == (1)
                    commentIsGoodInt = ((commentIsGood) == (1)) ? true : false;


                    // read (comment.is_top) == (1)
                    commentIsTopInt = ((commentIsTop) == (1)) ? true : false;
                // is_choice is only needed when the comment is not marked good
                if((dirtyFlags & 0xcL) != 0) {
                    // The branch is recorded as a local bit: 0x20 when the comment is good, 0x10
                    // otherwise, and only 0x10 unlocks the is_choice read. For example, is_good 1
                    // sets 0x20 and the icon shows without reading is_choice; is_good 0 sets 0x10,
                    // so is_choice decides.
                    if(commentIsGoodInt) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // A comment without a user leaves the name null, so the name view is cleared
                    // instead of keeping a previous value.
                    if (commentUser != null) {
                        // read comment.user.user_name
                        userUserName = commentUser.getUser_name();
                    }
            }
        }

        // 0x10 and 0x20 live only in the local copy of the flags. They are never written back to
        // mDirtyFlags.
        if ((dirtyFlags & 0x10L) != 0) {

                if (comment != null) {
                    // read comment.is_choice
                    commentIsChoice = comment.is_choice();
                }


                // read (comment.is_choice) == (1)
                commentIsChoiceInt = ((commentIsChoice) == (1)) ? true : false;
        }

        // When is_good is 1, commentIsChoiceInt keeps its default false because its read was
        // skipped. That is harmless, since the good case already yields true.
        if((dirtyFlags & 0xcL) != 0) {

            // visible when the comment is good, otherwise when it is a choice
            commentIsGoodIsChoiceBoolean = commentIsGoodInt ? true : commentIsChoiceInt;
        }
        // Comment-only values are written here. Null text from a null comment or a missing field
        // clears the view.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.apCountView, commentApCount);
            TextViewBindingAdapter.setText(this.contentView, commentCommentContent);
            // likeIcon takes its visibility from the comment here and its image from the theme
            // block below, so both masks touch this one view.
            BindingAdaptersKt.setVisibleOrGone(this.likeIcon, commentIsGoodIsChoiceBoolean);
            TextViewBindingAdapter.setText(this.userNameView, userUserName);
            TextViewBindingAdapter.setText(this.opCountView, commentOpCount);
            BindingAdaptersKt.setVisibleOrGone(this.expandIcon, commentIsTopInt);
        }
        // The secondary color goes to apCountView, timeView, replyCountView and opCountView. The
        // main text color goes to contentView, userNameView and ipLocationView.
        if ((dirtyFlags & 0xbL) != 0) {

            this.apCountView.setTextColor(viewModelGetColorColorTextSecondViewIds);
            this.contentView.setTextColor(viewModelGetColorColorTextViewIds);
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, viewModelGetDrawableAvatarPlaceholderLightViewIds);
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, viewModelGetDrawableLikeIconLightViewIds);
            this.timeView.setTextColor(viewModelGetColorColorTextSecondViewIds);
            // convertColorToDrawable wraps the int in a ColorDrawable, so the default 0 yields a
            // transparent background.
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(viewModelGetColorOFFDDDDDDViewIds));
            this.replyCountView.setTextColor(viewModelGetColorColorTextSecondViewIds);
            this.userNameView.setTextColor(viewModelGetColorColorTextViewIds);
            this.opCountView.setTextColor(viewModelGetColorColorTextSecondViewIds);
            this.ipLocationView.setTextColor(viewModelGetColorColorTextViewIds);
            ImageViewBindingAdapter.setImageDrawable(this.expandIcon, viewModelGetDrawableExpandIconLightViewIds);
        }
        // goodIcon receives the drawable from getLikeDrawable and dislikeIcon the one from
        // getDislikeDrawable. timeView receives the joined location and time string.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.timeView, viewModelJoinLocationTimeCommentIpLocationCommentCreateTime);
            ImageViewBindingAdapter.setImageDrawable(this.goodIcon, viewModelLikeDrawableCommentLikeBoolean);
            ImageViewBindingAdapter.setImageDrawable(this.dislikeIcon, viewModelLikeDrawableCommentDislikeBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, such as one set by a setter or a LiveData change since the last
            // pass, means the views are out of date.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping other pending bits loses nothing, because 0x8
                // lies in every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, telling the caller the variable was not
        // applied.
        switch (variableId) {
            case BindingVariables.VIEW_MODEL :
                setViewModel((DialogListViewModel) variable);
                break;
            case BindingVariables.COMMENT :
                setComment((Comment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        // Marks 0x4, which selects the 0xe and 0xc groups. The comment's text, flags and like and
        // dislike images are rebound, but the theme colors are not.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.COMMENT);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DialogListViewModel ViewModel) {
        // Marks 0x2, which selects the 0xb and 0xe groups. Theme colors, the LiveData registration
        // and the view-model-chosen drawables are recomputed, but the comment's own text is not
        // reread.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }
}
