/*
 * Binds one comment row: the comment data fills the content, title, time and article image, and
 * the view model supplies theme colors, image options and time formatting. Setters and the
 * LiveData callback OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits and touches only the views whose inputs changed. Bit 0x1 marks a theme LiveData
 * change, 0x2 the view model, 0x4 the comment, and 0x8 a full invalidation that also reapplies the
 * fixed corner radius.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import com.bumptech.glide.request.RequestOptions;
import app.mycomment.CommentViewModel;
import app.resources4.BindingVariables;
import app.resources4.DrawableRes;
import com.zenmenix.android.component_comment.comment.service.CommentInfo;
import theme.ThemeColors;
import theme.ThemeState;

public class CommentItemBindingImpl2 extends CommentItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into an 8-slot array, with index 0 being the root
     * ConstraintLayout; there are no includes and no id-only views.
     */
    public CommentItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 reserves the single LiveData slot used for the theme colors. Tags are
     * cleared after the views are captured, then invalidateAll schedules the first complete bind.
     */
    public CommentItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[7]
            );
        this.cardView.setTag(null);
        this.contentText.setTag(null);
        this.likeIcon.setTag(null);
        this.articlePicView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.articleTitleText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x8 alone already matches every mask in executeBindings
        // (it is part of 0xb, 0xc, 0xe and 0xf).
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids this layout does not declare return false, so a caller setting variables generically can
     * tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CommentViewModel) variable);
        }
        else if (BindingVariables.commentInfo == variableId) {
            setCommentInfo((CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reaches the color, image and time masks but not 0xc, so changing only the view
            // model leaves the content and title text as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCommentInfo(@Nullable CommentInfo CommentInfo) {
        this.mCommentInfo = CommentInfo;
        synchronized(this) {
            // Example: a new comment sets 0x4, which hits 0xc (texts), 0xe (time) and 0xf (image)
            // but misses 0xb, so colors and the like icon are not recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.commentInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme-colors LiveData registered in executeBindings; returning true tells
        // the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThemeState(ThemeState ThemeState, int fieldId) {
        // Only this field id sets the theme bit; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == BindingVariables.themeState) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change that
        // arrives mid-bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentViewModel viewModel = mViewModel;
        CommentInfo commentInfo = mCommentInfo;
        // When inputs are absent the defaults stand: colors stay 0 and strings and drawables stay
        // null, and those defaults are what the views receive.
        int colorsPickColor = 0;
        int colorsPickColor0 = 0;
        int colorsPickColor1 = 0;
        int colorsPickColor2 = 0;
        int colorsPickColor3 = 0;

        String commentInfoArticleTitle = null;
        String commentInfoCommentContent = null;
        String commentInfoArticlePic = null;
        String mboundParameterTimeToString = null;

        Drawable likeIconDrawable = null;
        Drawable placeholderDrawable = null;
        RequestOptions viewModelImageOptions = null;
        ThemeColors viewModelThemeColorsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                LiveData viewModelThemeColors = null;
                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColors = viewModel.getThemeColors();
                    // read viewModel.imageOptions
                    viewModelImageOptions = viewModel.getImageOptions();
                }

                // Registering on every pass moves observation to the current view model's
                // LiveData; with a null view model, slot 0 observes nothing.
                updateLiveDataRegistration(0, viewModelThemeColors);

                if (commentInfo != null) {
                    // read mCommentInfo.article_pic
                    commentInfoArticlePic = commentInfo.getArticle_pic();
                }

                if (viewModelThemeColors != null) {
                    // read viewModel.themeColors.value
                    viewModelThemeColorsGetValue = (ThemeColors) viewModelThemeColors.getValue();
                }

            // Colors and the like icon are recomputed only for the theme, view model or
            // full-invalidation bits; both icon drawables are loaded from likeIcon's context.
            if ((dirtyFlags & 0xbL) != 0 && viewModelThemeColorsGetValue != null) {
                colorsPickColor3 = viewModelThemeColorsGetValue.pickColor("#1A000820", "#14F1F3FA");
                colorsPickColor1 = viewModelThemeColorsGetValue.pickColor("FF999999", "FF747474");
                colorsPickColor0 = viewModelThemeColorsGetValue.pickColor("FF666666", "FF999999");
                colorsPickColor2 = viewModelThemeColorsGetValue.pickColor("#F5F6F8", "#282828");
                likeIconDrawable = viewModelThemeColorsGetValue.pickDrawable(AppCompatResources.getDrawable(likeIcon.getContext(), DrawableRes.likeIconLight), AppCompatResources.getDrawable(likeIcon.getContext(), DrawableRes.likeIconDark));
                colorsPickColor = viewModelThemeColorsGetValue.pickColor("FF181818", "FFE0E0E0");
            }
            // The placeholder is picked whenever the outer block runs, because the image load
            // below uses it under the broad 0xf mask.
            if (viewModelThemeColorsGetValue != null) {
                placeholderDrawable = viewModelThemeColorsGetValue.pickDrawableId(DrawableIds.placeholderLight, DrawableIds.placeholderDark);
            }
            if ((dirtyFlags & 0xcL) != 0 && commentInfo != null) {
                // read mCommentInfo.comment_content
                commentInfoCommentContent = commentInfo.getComment_content();
                // read mCommentInfo.article_title
                commentInfoArticleTitle = commentInfo.getArticle_title();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // the comment time is in seconds
                long commentInfoTime = (commentInfo != null ? commentInfo.getTime() : 0L) * 1000L;

                if (viewModel != null) {
                    mboundParameterTimeToString = viewModel.formatTime(commentInfoTime);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(colorsPickColor2));
            this.contentText.setTextColor(colorsPickColor);
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeIconDrawable);
            this.timeText.setTextColor(colorsPickColor1);
            this.articleTitleText.setTextColor(colorsPickColor0);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(colorsPickColor3));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This value depends on no variable, so it is applied only on a full invalidation.
            BindingAdaptersKt.setCoRadius(this.cardView, 2.0F);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.contentText, commentInfoCommentContent);
            TextViewBindingAdapter.setText(this.articleTitleText, commentInfoArticleTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Reloads on any bit because it combines the theme placeholder, the view model's
            // options and the comment's picture string; the same placeholder fills two argument
            // positions.
            BindingAdaptersKt.loadImage(this.articlePicView, commentInfoArticlePic, placeholderDrawable, placeholderDrawable, null, viewModelImageOptions);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, mboundParameterTimeToString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): commentInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
