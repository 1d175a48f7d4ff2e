/*
 * Declares the view references and bindable variables shared by article card bindings. The
 * constructor hands the binding component, root and local field count to ViewDataBinding first,
 * then stores each inflated view in a final field. The three setters are abstract, so a subclass
 * such as ArticleItemBinding3 decides how a new articleList, position or viewModel is stored and
 * when views are refreshed; the public @Bindable fields hold the current values.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import java.util.ArrayList;

import app.article.ArticleInfoOptions;

public abstract class ArticleCardBinding extends ViewDataBinding {
	 @NonNull
    public final View bgBtm;
  @NonNull
    public final ImageView btnSubscribeTag;
  @NonNull
    public final ConstraintLayout cardHeaderTitle;
  @NonNull
    public final TextView listItemCountTv;
  @NonNull
    public final ImageView listItemForward;
  @NonNull
    public final ImageView listItemLike;
  @NonNull
    public final ImageView listItemMore;
  @NonNull
    public final ImageView listItemPlayAudioBtn;
  @NonNull
    public final ImageView listItemPlayStatus;
  @NonNull
    public final ImageView wxShareImg;
  @NonNull
    public final TextView headerTv;
  @NonNull
    public final ImageView interactIvAvatar;
  @NonNull
    public final ImageView interactIvDownload;
  @NonNull
    public final ImageView interactIvPlayList;
  @NonNull
    public final ImageView interactIvSubscribeStatus;
  @NonNull
    public final ConstraintLayout rootLayout;
  @NonNull
    public final EllipsizeTextView summaryTv;
    /**
     * _localFieldCount sets how many observable slots the subclass may register
     * (ArticleItemBinding3 passes 5). The views are stored exactly as passed, so a subclass must
     * supply them in this parameter order.
     */
    public ArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgBtm
        , ImageView btnSubscribeTag
        , ConstraintLayout cardHeaderTitle
        , TextView listItemCountTv
        , ImageView listItemForward
        , ImageView listItemLike
        , ImageView listItemMore
        , ImageView listItemPlayAudioBtn
        , ImageView listItemPlayStatus
        , ImageView wxShareImg
        , TextView headerTv
        , ImageView interactIvAvatar
        , ImageView interactIvDownload
        , ImageView interactIvPlayList
        , ImageView interactIvSubscribeStatus
        , ConstraintLayout rootLayout
        , EllipsizeTextView summaryTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgBtm = bgBtm;
        this.btnSubscribeTag = btnSubscribeTag;
        this.cardHeaderTitle = cardHeaderTitle;
        this.listItemCountTv = listItemCountTv;
        this.listItemForward = listItemForward;
        this.listItemLike = listItemLike;
        this.listItemMore = listItemMore;
        this.listItemPlayAudioBtn = listItemPlayAudioBtn;
        this.listItemPlayStatus = listItemPlayStatus;
        this.wxShareImg = wxShareImg;
        this.headerTv = headerTv;
        this.interactIvAvatar = interactIvAvatar;
        this.interactIvDownload = interactIvDownload;
        this.interactIvPlayList = interactIvPlayList;
        this.interactIvSubscribeStatus = interactIvSubscribeStatus;
        this.rootLayout = rootLayout;
        this.summaryTv = summaryTv;
    }

    /**
     * In ArticleItemBinding3 the stored list feeds no view; it is read only when the audio button
     * is clicked.
     */
    public abstract void setArticleList(@Nullable ArrayList _item);
    @Bindable
    public ArrayList articleList;

    public abstract void setPosition(@Nullable Integer _item);
    @Bindable
    public Integer position;

    /**
     * The view model is the source of every LiveData and plain value the subclass binds, so
     * replacing it refreshes the whole card.
     */
    public abstract void setViewModel(@Nullable ArticleInfoOptions _item);
    @Bindable
    public ArticleInfoOptions viewModel;
}
