/*
 * Declares the views of a video list item (background view, card layout, badge and cover images,
 * title text and a TextureVideoView). It also declares one bindable viewModel, whose setter a
 * subclass implements to trigger a rebind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_news.list.base.item.view.TextureVideoView;
import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import app.article.ArticleInfoOptions;

public abstract class VideoItemBinding extends ViewDataBinding {

	@NonNull
	public final View backgroundView;
	@NonNull
	public final ConstraintLayout cardLayout;
	@NonNull
	public final ImageView badgeImage;
	@NonNull
	public final ImageView coverImage;
	@NonNull
	public final TextureVideoView videoView;
	@Bindable
	public ArticleInfoOptions viewModel;
	@NonNull
	public final EllipsizeTextView titleView;

	/**
	 * Keeps the views that the subclass finds in the layout. The parameter order differs from the
	 * field order, so callers must pass views by parameter position.
	 */
	public VideoItemBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, ImageView coverImage, ImageView badgeImage, ConstraintLayout cardLayout, EllipsizeTextView titleView, TextureVideoView videoView) {
		super(bindingComponent, root, localFieldCount);
		this.backgroundView = backgroundView;
		this.coverImage = coverImage;
		this.badgeImage = badgeImage;
		this.cardLayout = cardLayout;
		this.titleView = titleView;
		this.videoView = videoView;
	}

	public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

}
