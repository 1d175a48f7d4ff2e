/*
 * Themes a list panel from the theme LiveData of an ArticleInfoOptions view model. It builds on
 * ExtendRecyclerBinding, which supplies emptyView, rootLayout, titleView and the mViewModel and
 * mDetailInfo fields. setViewModel and theme changes set bits in dirtyFlags and request a rebind.
 * executeBindings then reads the current theme and paints every themed view in one pass. The theme
 * LiveData is the only observed field, registered as local field 0.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.lib_core.widgets.RecyclerViewExtendIntercept;

import app.article.ArticleInfoOptions;
import app.article.FocusAdapter;
import resources.BackgroundDrawables;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;

public class ListPanelBinding extends ExtendRecyclerBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	/**
	 * Bits: 0x1 theme LiveData, 0x2 viewModel, 0x8 full invalidation. invalidateAll in the
	 * constructor replaces the -1 start with 0x8.
	 */
	public long dirtyFlags = -1;
	@NonNull
	public final View bottomView;
	@NonNull
	public final View contentView;
	@NonNull
	public final View topView;

	public ListPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills 7 slots. viewsWithIds puts the view with id recyclerView in slot 6.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}

	public ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed fields, which is only the theme LiveData. Slots 6, 2, 0
		// and 3 go to the superclass, and slots 1, 4 and 5 become topView, contentView and
		// bottomView.
		super(bindingComponent, root, 1, (RecyclerViewExtendIntercept) bindings[6], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
		this.emptyView.setTag(null);
		this.topView = (View) bindings[1];
		this.topView.setTag(null);
		this.contentView = (View) bindings[4];
		this.contentView.setTag(null);
		this.bottomView = (View) bindings[5];
		this.bottomView.setTag(null);
		this.rootLayout.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setViewModel(@Nullable ArticleInfoOptions viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	/**
	 * A change reported as BindingVariables.all sets 0x1 and returns true, so a rebind is
	 * scheduled and the colours are recomputed.
	 */
	public final boolean onThemeChanged(LiveData<ThemeColors> theme, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the bits under the lock keeps changes made during this pass for the
		// next one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ArticleInfoOptions viewModel = this.mViewModel;
		Drawable emptyViewandroidDrawableNull = null;
		int topViewandroidColorDef = 0;
		int contentViewandroidColorDef = 0;
		int titleViewandroidColorDef = 0;
		LiveData<ThemeColors> themeLiveData = null;
		ThemeColors themeLiveDataValue = null;

		// 0xb is any of theme, viewModel or full invalidation. Both blocks test the same mask, so
		// whenever one runs the other does too.
		if ((dirtyFlags & 0xbL) != 0) {
			if (viewModel != null) {
				themeLiveData = viewModel.getThemeLiveData();
			}
			// Registering null when there is no view model drops the previous observer for field
			// 0.
			updateLiveDataRegistration(0, themeLiveData);
			if (themeLiveData != null) {
				themeLiveDataValue = themeLiveData.getValue();
			}
			// Without a theme value the colours stay 0 and the drawable stays null. These are
			// still applied below, which clears the empty image and makes the backgrounds
			// transparent.
			if (themeLiveDataValue != null) {
				// each pair is the light theme value followed by the dark theme value
				topViewandroidColorDef = themeLiveDataValue.getColor("#FFF5F6F8", "#FF121212");
				emptyViewandroidDrawableNull = themeLiveDataValue.getDrawable(BackgroundDrawables.emptyLight, BackgroundDrawables.emptyDark);
				titleViewandroidColorDef = themeLiveDataValue.getColor("#FF181818", "#FFE0E0E0");
				contentViewandroidColorDef = themeLiveDataValue.getColor("#1A000820", "#14F1F3FA");
			}
		}

		if ((dirtyFlags & 0xbL) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.emptyView, emptyViewandroidDrawableNull);
			ViewBindingAdapter.setBackground(this.topView, Converters.convertColorToDrawable(topViewandroidColorDef));
			ViewBindingAdapter.setBackground(this.contentView, Converters.convertColorToDrawable(contentViewandroidColorDef));
			// bottomView reuses the topView colour, so the two match after every pass.
			ViewBindingAdapter.setBackground(this.bottomView, Converters.convertColorToDrawable(topViewandroidColorDef));
			this.titleView.setTextColor(titleViewandroidColorDef);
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
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingVariables.viewModel == variableId) {
			setViewModel((ArticleInfoOptions) variable);
		}
		else if (BindingVariables.detailInfo == variableId) {
			setDetailInfo((FocusAdapter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(ViewIds.recyclerView, 6);
	}

	@Override
	public void setDetailInfo(@Nullable FocusAdapter detailInfo) {
		this.mDetailInfo = detailInfo;
	}
}
