/*
 * Binds one topic item. From a TopicInfo and a FocusTopicViewModel it picks a follow drawable for
 * the image view, builds an update-time label for the title view and puts the tag name in the
 * subtitle view. The view model's theme-colors LiveData colors the two texts and the bottom view's
 * background. The setters and the slot 0 theme callback OR bits into dirtyFlags and request a
 * rebind; executeBindings clears them and recomputes only what masks 0xe, 0xb and 0xc select. The
 * drawable and the time label depend on both inputs, so they rerun when either input changes.
 */
package app.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_focus.focus.service.TopicInfo;

import app.BR;
import focus.FocusTopicViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class TopicItemBindingImpl extends TopicItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View bottomView;

    // 0x1: theme colors, 0x2: view model, 0x4: topic info, 0x8: everything
    public long dirtyFlags = -1L;

    public TopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 subtitle view, 2 title view, 3 image view, 4 bottom view, as the
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the theme-colors LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomView = (View) bindings[4];
        this.bottomView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // 8 is the all bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Topic info and view model are plain fields, not observed, so only slot 0 can report a
     * change.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which only mask 0xb contains, so a theme change recolors the views without
     * rebuilding the label or drawable.
     */
    public final boolean onChangeViewState(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.topicInfo == variableId) {
            setTopicInfo((TopicInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FocusTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 hits masks 0xe and 0xc, refreshing the follow drawable, time label and tag name but
     * not the colors.
     */
    @Override
    public void setTopicInfo(@Nullable TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.topicInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x2 hits masks 0xe and 0xb: the drawable and label are recomputed with the new view
     * model, and the theme LiveData is re-read and re-registered.
     */
    @Override
    public void setViewModel(@Nullable FocusTopicViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FocusTopicViewModel viewModel = this.viewModel;
        TopicInfo topicInfo = this.topicInfo;
        Drawable viewModelFollowButtonBackground = null;
        String viewModelFormatTimeTopicInfoUpdateTimeLongUpdate = null;
        // These defaults stand when topicInfo is null: not followed and an update time of 0.
        boolean topicInfoIsFollowed = false;
        int viewModelThemeColorsLineColor = 0;
        int viewModelThemeColorsText1Color = 0;
        int viewModelThemeColorsText0Color = 0;
        String topicInfoTagName = null;
        long topicInfoUpdateTimeLong = 0;

        // 0xe is 0x8 | 0x4 | 0x2, because the drawable and label need both topic info and the view
        // model. Example: an update time of 90500 reaches formatTime as 90, since long division
        // truncates.
        if ((dirtyFlags & 0xeL) != 0) {
                if (topicInfo != null) {
                    topicInfoUpdateTimeLong = topicInfo.getUpdateTimeLong();
                    topicInfoIsFollowed = topicInfo.isFollowed();
                }
                if (viewModel != null) {
                    // The drawable depends on the followed flag, so it is computed only after
                    // topic info has been read above.
                    viewModelFollowButtonBackground = viewModel.getFollowDrawable(topicInfoIsFollowed);
                }
                // update time is in milliseconds, the formatter takes seconds
                viewModelFormatTimeTopicInfoUpdateTimeLongUpdate = (viewModel != null ? viewModel.formatTime(topicInfoUpdateTimeLong / 1000) : null) + "\u66f4\u65b0";
        }
        // 0xb is 0x8 | 0x2 | 0x1; after setTopicInfo alone (0x4) this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData viewModelStateThemeColors = null;
            if (viewModel != null) {
                viewModelStateThemeColors = viewModel.getThemeColors();
            }
            // Re-registering replaces slot 0's observation, so a swapped view model's old theme
            // LiveData stops rebinding this item.
            updateLiveDataRegistration(0, viewModelStateThemeColors);

            ThemeColors themeColors = null;
            if (viewModelStateThemeColors != null) {
                themeColors = (ThemeColors) viewModelStateThemeColors.getValue();
            }
            // With no theme value all three colors stay 0, a transparent color int.
            if (themeColors != null) {
                viewModelThemeColorsLineColor = themeColors.getColor("#1A000820", "#14F1F3FA");
                viewModelThemeColorsText1Color = themeColors.getColor("#FF999999", "#FF747474");
                viewModelThemeColorsText0Color = themeColors.getColor("#FF181818", "#FFE0E0E0");
            }
        }
        // 0xc is 0x8 | 0x4: the tag name depends on topic info only, so a view model change skips
        // it.
        if ((dirtyFlags & 0xcL) != 0) {

                if (topicInfo != null) {
                    topicInfoTagName = topicInfo.getTagName();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The follow drawable and the time label are applied together because both come from
            // mask 0xe.
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelFollowButtonBackground);
            TextViewBindingAdapter.setText(this.titleView, viewModelFormatTimeTopicInfoUpdateTimeLongUpdate);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The line color is converted to a drawable because setBackground expects a Drawable.
            ViewBindingAdapter.setBackground(this.bottomView, Converters.convertColorToDrawable(viewModelThemeColorsLineColor));
            this.titleView.setTextColor(viewModelThemeColorsText1Color);
            this.subtitleView.setTextColor(viewModelThemeColorsText0Color);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, topicInfoTagName);
        }
    }
}
