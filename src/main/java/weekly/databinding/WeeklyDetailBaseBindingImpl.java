/*
 * Binds one weekly article row. The presenter's theme LiveData supplies divider and text colours,
 * and the article supplies category, summary and comment count. A click on the comment count opens
 * the comment dialog through the presenter. Each setter ORs its own bit into dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags and reruns only the blocks
 * whose mask they hit. The theme LiveData is watched as local field 0, so a theme change sets bit
 * 0x1 and recolours the row without touching the text.
 */
package weekly.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import app.weekly.CommentLauncher;
import callback.ClickListener;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment;
import com.zenmenix.android.component_weekly.info.ArticleBean;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import weekly.BR;
import weekly.ResId;

/**
 * Binding of the text-only weekly article row (weekly_detail_base): category, summary and comment
 * count from the article, colours from the presenter's theme; a click on the comment count opens
 * the comments.
 */
public class WeeklyDetailBaseBindingImpl extends WeeklyDetailBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Views with ids but no binding expressions sit in slots 9 to 12 of the 13-slot bindings
        // array. Slots 1 to 8 hold the bound views and slot 0 the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResId.headerLayout, 9);
        viewsWithIds.put(ResId.bottomLayout, 10);
        viewsWithIds.put(ResId.backImage, 11);
        viewsWithIds.put(ResId.shareImage, 12);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces it with 0x10.
     * Bits: 0x1 theme value, 0x2 fragment, 0x4 presenter, 0x8 article, 0x10 full rebind.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener commentCountClickListener;

    public WeeklyDetailBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public WeeklyDetailBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the theme LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[12]
                , (View) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[2]
                , (View) bindings[4]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.divider.setTag(null);
        this.contentLayout.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.commentCountView.setTag(null);
        this.summaryView.setTag(null);
        this.categoryView.setTag(null);
        setRootTag(root);
        // One listener instance with source id 1 serves the comment count, and it reads the
        // current variables at click time.
        commentCountClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone falls inside every mask executeBindings
            // tests, so the other bits add nothing.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The viewModel id sets the presenter, so a layout variable named viewModel must hold a
        // CommentLauncher; unknown ids return false.
        if (BR.fragment == variableId) {
            setFragment((WeeklyDetailIndexFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setPresenter((CommentLauncher) variable);
        }
        else if (BR.article == variableId) {
            setArticle((ArticleBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable WeeklyDetailIndexFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // The fragment bit triggers no view update; the fragment is read only when the comment
            // count is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CommentLauncher presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // A new presenter recolours the row (mask 0x15) because the theme LiveData comes from
            // it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setArticle(@Nullable ArticleBean article) {
        this.mArticle = article;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id BR._all, and only then is the theme bit set and true
     * returned to request a rebind.
     */
    public final boolean onObservableChanged(ThemeState ThemeState, int fieldId) {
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
        // Taking and clearing the flags under the lock means a setter called during binding queues
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel presenter = mPresenter;
        ArticleBean article = mArticle;
        int firstDividerColor = 0;
        int summaryTextColor = 0;
        int dividerColor = 0;
        int categoryTextColor = 0;
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData themeLiveData;
            if (presenter != null) {
                themeLiveData = presenter.getTheme();
            } else {
                themeLiveData = null;
            }
            // Moves the slot-0 observation to the current presenter's LiveData, or drops it when
            // there is no presenter.
            updateLiveDataRegistration(0, themeLiveData);
            ThemeColors themeColors;
            if (themeLiveData != null) {
                themeColors = (ThemeColors) themeLiveData.getValue();
            } else {
                themeColors = null;
            }
            // Without a presenter, LiveData or theme value, all four colours stay 0, which is
            // fully transparent.
            if (themeColors != null) {
                firstDividerColor = themeColors.pickColor("#1A000820", "#14F1F3FA");
                summaryTextColor = themeColors.pickColor("#808080", "#959595");
                dividerColor = themeColors.pickColor("#FFDDDDDD", "#FF535353");
                categoryTextColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
            }
        }
        String categoryName = null;
        String commentCountText = null;
        String summary = null;
        boolean hasCategory = false;
        boolean hasComments = false;
        if ((dirtyFlags & 0x18L) != 0) {
            Integer commentNum = null;
            if (article != null) {
                commentNum = article.getComment_num();
                summary = article.getSummary();
                categoryName = article.getCategory_name();
            }
            // A null count unboxes to 0, which hides the count and leaves its text null. For
            // example, 12 gives text "12" with hasComments true, while 0 gives text "0" with
            // hasComments false.
            int commentCount = ViewDataBinding.safeUnbox(commentNum);
            // An empty or null category name makes hasCategory false, which drives contentLayout's
            // visibility.
            boolean emptyCategory = TextUtils.isEmpty(categoryName);
            if (commentNum != null) {
                commentCountText = commentNum.toString();
            }
            hasComments = commentCount != 0;
            hasCategory = !emptyCategory;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.firstDivider, Converters.convertColorToDrawable(firstDividerColor));
            // Both plain dividers share dividerColor; only the first divider has a colour of its
            // own.
            ViewBindingAdapter.setBackground(this.secondDivider, Converters.convertColorToDrawable(dividerColor));
            this.summaryView.setTextColor(summaryTextColor);
            this.categoryView.setTextColor(categoryTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdaptersKt.applyVisibility(this.contentLayout, hasCategory);
            // The category name is shown in titleView, while categoryView only receives a colour.
            TextViewBindingAdapter.setText(this.titleView, categoryName);
            TextViewBindingAdapter.setText(this.commentCountView, commentCountText);
            BindingAdaptersKt.applyTextVisibility(this.commentCountView, hasComments);
            TextViewBindingAdapter.setText(this.summaryView, summary);
        }
        // The listener is set only on a full rebind, since the same instance stays valid for every
        // article and presenter.
        if ((dirtyFlags & 0x10L) != 0) {
            this.commentCountView.setOnClickListener(commentCountClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        CommentLauncher presenter1 = mPresenter;
        WeeklyDetailIndexFragment fragment1 = mFragment;
        ArticleBean article1 = mArticle;
        // Nothing happens without a presenter, but a null article or fragment is still passed to
        // showCommentDialog.
        if (presenter1 != null) {
            presenter1.showCommentDialog(article1, fragment1);
        }
    }
}
