/*
 * Binds a video list item to an ArticleInfoOptions view model. setViewModel and three LiveData
 * observers (theme, text colour and next-item visibility, as local fields 0 to 2) only set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits, rereads just the
 * affected values, and applies them to the background view, card, cover image and title. videoView
 * and badgeImage are located by id but are not bound here.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_news.list.base.item.view.TextureVideoView;
import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import adapters.BindingAdaptersKt;
import resources.DrawableIds;
import app.article.ArticleInfoOptions;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;

public class VideoItemBindingImpl extends VideoItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Places the views with ids videoView and badgeImage in slots 4 and 5 of the 6-slot bindings
	 * array.
	 */
	@Nullable
	public static final SparseIntArray viewsWithIds;
	/**
	 * Bits: 0x1 theme, 0x2 text colour, 0x4 next visible, 0x8 viewModel, 0x10 full invalidation.
	 * The constructor's invalidateAll replaces the -1 start with 0x10.
	 */
	public long dirtyFlags = -1;

	public VideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}

	public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 is the number of LiveData fields registered in executeBindings. Slot indices must
		// match the superclass parameter order: for example, slot 0 is cardLayout and slot 4 is
		// videoView.
		super(bindingComponent, root, 3, (View) bindings[3], (ImageView) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (EllipsizeTextView) bindings[2], (TextureVideoView) bindings[4]);
		this.backgroundView.setTag(null);
		this.coverImage.setTag(null);
		this.cardLayout.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setViewModel(@Nullable ArticleInfoOptions viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	/**
	 * Handles local field 1, which executeBindings registers with the view model's text-colour
	 * LiveData. A BindingVariables.all change sets 0x2, so only the title colour is recomputed.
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
		long dirtyFlags = 0;
		// Snapshot and reset under the lock, so bits set by a concurrent setter survive for the
		// next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ArticleInfoOptions viewModel = this.viewModel;
		String viewModelFirstPic = null;
		int backgroundViewandroidColorDef = 0;
		int cardLayoutandroidColorDef = 0;
		int titleViewSafeUnboxCountLiveDataGetValueViewModelGetColor = 0;
		MutableLiveData<Boolean> viewModelNextVisible = null;
		LiveData<ThemeColors> themeLiveData = null;
		ThemeColors themeLiveDataValue = null;
		LiveData<Integer> viewModelTextColor = null;
		boolean viewModelNextVisibleSafeUnbox = false;

		// 0x1f means any input changed. Example: a new viewModel sets 0x8, which hits 0x19, 0x1a,
		// 0x18 and 0x1c, so every value is reread and every view rebound. A theme change alone
		// (0x1) reruns only the colour branch.
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {
				if (viewModel != null) {
					themeLiveData = viewModel.getThemeLiveData();
				}
				// Registering the LiveData as field 0 lets its changes reach onThemeChanged. A
				// null view model registers null.
				updateLiveDataRegistration(0, themeLiveData);
				if (themeLiveData != null) {
					themeLiveDataValue = themeLiveData.getValue();
				}
				// Without a theme value both colours stay 0 and are still applied below as
				// transparent backgrounds.
				if (themeLiveDataValue != null) {
					// each pair is the light theme value followed by the dark theme value
					cardLayoutandroidColorDef = themeLiveDataValue.getColor("#FFFFFFFF", "#FF18181A");
					backgroundViewandroidColorDef = themeLiveDataValue.getColor("#1A000820", "#14F1F3FA");
				}
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				if (viewModel != null) {
					viewModelTextColor = viewModel.getTextColor();
				}
				updateLiveDataRegistration(1, viewModelTextColor);
				titleViewSafeUnboxCountLiveDataGetValueViewModelGetColor = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.getValue() : null);
			}
			// getFirstPic is not observed, so it is reread only when viewModel changes or on a
			// full invalidation.
			if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
				viewModelFirstPic = viewModel.getFirstPic();
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				if (viewModel != null) {
					viewModelNextVisible = viewModel.getNextVisible();
				}
				updateLiveDataRegistration(2, viewModelNextVisible);
				// A missing LiveData or a null value unboxes to false.
				viewModelNextVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelNextVisible != null ? viewModelNextVisible.getValue() : null);
			}
		}
		if ((dirtyFlags & 0x19L) != 0) {
			ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundViewandroidColorDef));
			ViewBindingAdapter.setBackground(this.cardLayout, Converters.convertColorToDrawable(cardLayoutandroidColorDef));
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			BindingAdaptersKt.setVisibleOrGone(this.backgroundView, viewModelNextVisibleSafeUnbox);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			// A null first picture still calls loadImage, with defaultIcon as the drawable
			// argument.
			BindingAdaptersKt.loadImage(this.coverImage, viewModelFirstPic, null, AppCompatResources.getDrawable(this.coverImage.getContext(), DrawableIds.defaultIcon), null, null);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			this.titleView.setTextColor(titleViewSafeUnboxCountLiveDataGetValueViewModelGetColor);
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
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
		else {
			variableSet = false;
		}
		return variableSet;
	}

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(ViewIds.videoView, 4);
		viewsWithIds.put(ViewIds.badgeImage, 5);
	}

}
