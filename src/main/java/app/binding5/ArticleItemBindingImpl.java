/*
 * Binds one article row to an ArticleInfoOptions view model. Setters and LiveData observers only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the values whose bits are set, and writes them to the views. Three
 * LiveData objects (theme, text colour and next-item visibility) are registered as local fields 0
 * to 2, so their changes come back through onFieldChange. Clicks on actionButton and actionIcon go
 * through onItemClick, and clicks on leftIcon go through ClickHandler.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import adapters.BindingAdaptersKt;
import resources.DrawableIds;
import app.article.ArticleInfoOptions;
import events.IndexedClickListener;
import resources.BackgroundDrawables;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;
import tracking.ClickTracker;

public class ArticleItemBindingImpl extends ArticleItemBinding implements IndexedClickListener.IndexedClickCallback {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Filled in the static block, so mapBindings can place the view with id panel at slot 8 of the
	 * bindings array.
	 */
	@Nullable
	public static final SparseIntArray viewsWithIds;
	@Nullable
	public final View.OnClickListener actionButtonClickListener;
	@Nullable
	public final View.OnClickListener leftIconClickListener;
	public ArticleItemBindingImpl.ClickHandler clickHandler;
	/**
	 * Bit layout: 0x1 theme LiveData, 0x2 text-colour LiveData, 0x4 next-visible LiveData, 0x8
	 * viewModel, 0x10 index, 0x20 items, 0x40 count, 0x80 full invalidation. The -1 start is
	 * replaced by 0x80 when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1;

	public ArticleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
	}

	public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each slot is cast to the type the superclass expects, so argument order must match the
		// slots that mapBindings filled. The 3 is the number of LiveData fields (0 to 2)
		// registered in executeBindings.
		super(bindingComponent, root, 3, (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[5], (RelativeLayout) bindings[8], (View) bindings[7], (ImageView) bindings[2], (FrameLayout) bindings[1], (RelativeLayout) bindings[0], (EllipsizeTextView) bindings[3]);
		this.actionIcon.setTag(null);
		this.leftIcon.setTag(null);
		this.titleView.setTag(null);
		this.dividerView.setTag(null);
		this.coverImage.setTag(null);
		this.contentFrame.setTag(null);
		this.actionButton.setTag(null);
		this.summaryView.setTag(null);
		setRootTag(root);
		// The numbers 1 and 2 are the cases that onItemClick switches on. Case 1 is for
		// actionButton. Case 2 is for actionIcon, to which executeBindings attaches
		// leftIconClickListener.
		this.actionButtonClickListener = new IndexedClickListener(this, 1);
		this.leftIconClickListener = new IndexedClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void setViewModel(@Nullable ArticleInfoOptions viewModel) {
		this.viewModel = viewModel;
		// The lock guards dirtyFlags, which executeBindings reads and clears under the same
		// monitor. Bit 0x8 refreshes every value derived from the view model.
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	public void setIndex(@Nullable Integer index) {
		this.index = index;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BindingVariables.index);
		super.requestRebind();
	}

	/**
	 * Handles local field 1, which is the text-colour LiveData registered in executeBindings. Only
	 * a change reported as BindingVariables.all sets 0x2 and returns true, which makes the base
	 * class schedule a rebind.
	 */
	public final boolean onCountChanged(MediatorLiveData<Integer> count, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onThemeChanged(LiveData<ThemeColors> theme, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onVisibleChanged(MutableLiveData<Boolean> visible, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and zeroing the bits under the lock means that a setter running during this pass
		// sets fresh bits for the next pass instead of having them lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ArticleInfoOptions viewModel = this.viewModel;
		Integer count = this.count;
		int countValueSafeUnbox = 0;
		int leftIconandroidColorDef = 0;
		int titleViewandroidColorDef = 0;
		int dividerViewandroidColorDef = 0;
		int contentFramecaixinandroidColorDef = 0;
		int summaryViewViewModelTextColor = 0;
		boolean viewModelHasVoiceAudio = false;
		boolean viewModelIsRecommended = false;
		boolean viewModelIsAudioAvailable = false;
		boolean viewModelNextVisibleSafeUnbox = false;
		String viewModelGetAuthorImg = null;
		Spanned infoText = null;
		ClickHandler viewModelClickHandler = null;
		Drawable leftIconandroidDrawableViewModelHasVoiceAudio1mgetIdplayingIconviewModelHasVoiceAudio0mgetIdpausedIcon = null;
		LiveData<ThemeColors> themeLiveData = null;
		ThemeColors themeLiveDataValue = null;
		LiveData<Integer> viewModelTextColor = null;
		MutableLiveData<Boolean> viewModelNextVisible = null;

		// 0x8f covers every bit whose values come from the view model. Count (0x40) is a plain
		// variable, so it is read separately below.
		if ((dirtyFlags & 0x8fL) != 0) {
			// Example: when only the theme LiveData emits, dirtyFlags is 0x1, so this branch
			// recomputes the four colours while the text colour, view model fields and visibility
			// are left untouched.
			if ((dirtyFlags & 0x89L) != 0) {
				if (viewModel != null) {
					themeLiveData = viewModel.getThemeLiveData();
				}
				// Registers the theme LiveData as local field 0, replacing any earlier one, so
				// later changes reach onThemeChanged. A null view model registers null.
				updateLiveDataRegistration(0, themeLiveData);
				if (themeLiveData != null) {
					themeLiveDataValue = themeLiveData.getValue();
				}
				// Without a theme value the four colours stay 0 and are still applied below,
				// giving a transparent tint, text colour and backgrounds.
				if (themeLiveDataValue != null) {
					// each pair is the light theme value followed by the dark theme value
					leftIconandroidColorDef = themeLiveDataValue.getColor("#FFCCCCCC", "#FF444444");
					titleViewandroidColorDef = themeLiveDataValue.getColor("#FF999999", "#FF747474");
					dividerViewandroidColorDef = themeLiveDataValue.getColor("#1A000820", "#14F1F3FA");
					contentFramecaixinandroidColorDef = themeLiveDataValue.getColor("#FFF5F6F8", "#FF121212");
				}
			}
			if ((dirtyFlags & 0x8aL) != 0) {
				if (viewModel != null) {
					viewModelTextColor = viewModel.getTextColor();
				}
				updateLiveDataRegistration(1, viewModelTextColor);
				summaryViewViewModelTextColor = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.getValue() : null);
			}
			if ((dirtyFlags & 0x88L) != 0) {
				if (viewModel != null) {
					viewModelHasVoiceAudio = viewModel.getHasVoiceAudio();
					viewModelIsRecommended = viewModel.isRecommended();
					viewModelGetAuthorImg = viewModel.getAuthorImg();
					infoText = viewModel.getInfoText();
					viewModelIsAudioAvailable = viewModel.getAudioAvailable();
					// One ClickHandler is created lazily and reused. bind swaps in the new view
					// model and returns null when given null, which removes the leftIcon listener.
					ClickHandler clickHandler = this.clickHandler;
					if (clickHandler == null) {
						clickHandler = new ClickHandler();
						this.clickHandler = clickHandler;
					}
					viewModelClickHandler = clickHandler.bind(viewModel);
				}
				dirtyFlags |= viewModelHasVoiceAudio ? 0x200L : 0x100L;
				leftIconandroidDrawableViewModelHasVoiceAudio1mgetIdplayingIconviewModelHasVoiceAudio0mgetIdpausedIcon = AppCompatResources.getDrawable(this.actionIcon.getContext(), viewModelHasVoiceAudio ? DrawableIds.audioOn : DrawableIds.audioOff);
			}
			if ((dirtyFlags & 0x8cL) != 0) {
				if (viewModel != null) {
					viewModelNextVisible = viewModel.getNextVisible();
				}
				updateLiveDataRegistration(2, viewModelNextVisible);
				viewModelNextVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelNextVisible != null ? viewModelNextVisible.getValue() : null);
			}
		}
		// 0xc0 means count changed or a full invalidation. A null count unboxes to 0, and that
		// value is the width passed to setLayoutWidth for contentFrame.
		if ((dirtyFlags & 0xc0L) != 0) {
			countValueSafeUnbox = ViewDataBinding.safeUnbox(count);
		}
		// Listeners and the setCoRadius value 30.0f do not depend on data, so they are applied
		// only on a full invalidation.
		if ((dirtyFlags & 0x80L) != 0) {
			this.actionIcon.setOnClickListener(this.leftIconClickListener);
			BindingAdaptersKt.setCoRadius(this.coverImage, 30.0f);
			this.actionButton.setOnClickListener(this.actionButtonClickListener);
		}
		if ((dirtyFlags & 0x88L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.actionIcon, leftIconandroidDrawableViewModelHasVoiceAudio1mgetIdplayingIconviewModelHasVoiceAudio0mgetIdpausedIcon);
			BindingAdaptersKt.setVisibleOrGone(this.actionIcon, viewModelIsAudioAvailable);
			this.leftIcon.setOnClickListener(viewModelClickHandler);
			BindingAdaptersKt.setVisibleOrGone(this.leftIcon, viewModelIsRecommended);
			TextViewBindingAdapter.setText(this.titleView, infoText);
			// A null author image still calls loadImage, with the coverPlaceholder drawable as the
			// fourth argument.
			BindingAdaptersKt.loadImage(this.coverImage, viewModelGetAuthorImg, null, AppCompatResources.getDrawable(this.coverImage.getContext(), BackgroundDrawables.coverPlaceholder), null, null);
		}
		if ((dirtyFlags & 0x89L) != 0) {
			BindingAdaptersKt.setTint(this.leftIcon, leftIconandroidColorDef);
			this.titleView.setTextColor(titleViewandroidColorDef);
			ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerViewandroidColorDef));
			BindingAdaptersKt.applyBackground(this.contentFrame, null, contentFramecaixinandroidColorDef, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
		}
		if ((dirtyFlags & 0x8cL) != 0) {
			BindingAdaptersKt.setVisibleOrGone(this.dividerView, viewModelNextVisibleSafeUnbox);
		}
		if ((dirtyFlags & 0xc0L) != 0) {
			BindingAdaptersKt.setLayoutWidth(this.contentFrame, countValueSafeUnbox);
		}
		if ((dirtyFlags & 0x8aL) != 0) {
			this.summaryView.setTextColor(summaryViewViewModelTextColor);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the index given to updateLiveDataRegistration: 0 theme, 1 text colour, 2
		// next visible. Any other id returns false.
		switch (localFieldId) {
		case 0:
			return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
		case 1:
			return onCountChanged((MediatorLiveData<Integer>) object, fieldId);
		case 2:
			return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingVariables.viewModel == variableId) {
			setViewModel((ArticleInfoOptions) variable);
		}
		else if (BindingVariables.index == variableId) {
			setIndex((Integer) variable);
		}
		else if (BindingVariables.items == variableId) {
			setItems((ArrayList) variable);
		}
		else if (BindingVariables.count == variableId) {
			setCount((Integer) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(ViewIds.panel, 8);
	}

	@Override
	public final void onItemClick(int position, View view) {
		switch (position) {
			case 1: {
				ArticleInfoOptions viewModel = this.viewModel;

				if ((viewModel != null ? 1 : 0) != 0) {
					viewModel.clickItem();
				}
				break;
			}
			case 2: {
				ArticleInfoOptions viewModel = this.viewModel;
				Integer index = this.index;
				ArrayList items = this.items;

				if ((viewModel != null ? 1 : 0) != 0) {
					viewModel.clickAudio(items, index);
				}
				break;
			}
		}
	}

	@Override
	public void setItems(@Nullable ArrayList items) {
		this.items = items;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BindingVariables.items);
		super.requestRebind();
	}

	@Override
	public void setCount(@Nullable Integer count) {
		this.count = count;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BindingVariables.count);
		super.requestRebind();
	}

	/**
	 * Listener for leftIcon that forwards each click, after both tracking calls, to
	 * adjustImageHeight on the view model last passed to bind.
	 */
	public static class ClickHandler implements View.OnClickListener {
		public ArticleInfoOptions viewModel;

		public ClickHandler bind(ArticleInfoOptions value) {
			viewModel = value;
			return (value == null) ? null : this;
		}

		@Override
		@Instrumented
		public void onClick(View view) {
			ClickTracker.trackClick(view);
			VdsAgent.onClick(this, view);
			viewModel.adjustImageHeight(view);
		}
	}
}
