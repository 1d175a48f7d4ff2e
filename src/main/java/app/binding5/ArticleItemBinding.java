/*
 * Declares the views and bindable variables of an article list row. Nine views are fixed at
 * construction. Four mutable variables (viewModel, index, items and count) have setters that a
 * subclass implements, so that each change marks the row for rebinding.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import java.util.ArrayList;

import app.article.ArticleInfoOptions;

public abstract class ArticleItemBinding extends ViewDataBinding {

	@Bindable
	public ArrayList items;
	@Bindable
	public Integer count;
	@NonNull
	public final ImageView actionIcon;
	@NonNull
	public final RelativeLayout actionButton;
	@NonNull
	public final ImageView coverImage;
	@Bindable
	public Integer index;
	@NonNull
	public final FrameLayout contentFrame;
	@NonNull
	public final View dividerView;
	@NonNull
	public final ImageView leftIcon;
	@NonNull
	public final RelativeLayout panel;
	@NonNull
	public final EllipsizeTextView summaryView;
	@Bindable
	public ArticleInfoOptions viewModel;
	@NonNull
	public final TextView titleView;

	/**
	 * Stores the views that the subclass finds in the inflated layout. localFieldCount goes to
	 * ViewDataBinding as the number of observable fields it may track. The parameter order differs
	 * from the field order, so callers must pass views by position.
	 */
	public ArticleItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView actionIcon, ImageView leftIcon, TextView titleView, RelativeLayout panel, View dividerView, ImageView coverImage, FrameLayout contentFrame, RelativeLayout actionButton, EllipsizeTextView summaryView) {
		super(bindingComponent, root, localFieldCount);
		this.actionIcon = actionIcon;
		this.leftIcon = leftIcon;
		this.titleView = titleView;
		this.panel = panel;
		this.dividerView = dividerView;
		this.coverImage = coverImage;
		this.contentFrame = contentFrame;
		this.actionButton = actionButton;
		this.summaryView = summaryView;
	}

	/**
	 * Each setter accepts null. The implementation records the value, sets its dirty bit and
	 * requests a rebind.
	 */
	public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

	public abstract void setIndex(@Nullable Integer index);

	public abstract void setItems(@Nullable ArrayList items);

	public abstract void setCount(@Nullable Integer count);

}
