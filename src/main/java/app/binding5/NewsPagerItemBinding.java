/*
 * Keeps one news row's views in step with an ArticleInfoOptions value, using dirty bits, numbered
 * LiveData slots and rebind requests. Setters and LiveData handlers set bits under the lock;
 * executeBindings takes and clears them, rereads only the values whose bits are set and applies
 * them to the views. Three LiveData slots carry the label text color, the theme colors and the
 * divider visibility. All other row content comes from plain getters and is refreshed only when
 * the model is replaced or everything is invalidated. Two click listeners forward to the model.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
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

import java.util.ArrayList;

import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import resources.DrawableIds;
import events.ClickActionHandler;
import resources.BindingVariableIds;
import theme.ThemeColors;

/**
 * Binds one pager row to an ArticleInfoOptions. index only sets the cover image index, while count
 * and list are read only when the play button is clicked.
 */
public class NewsPagerItemBinding extends EllipsizeListBinding implements ClickActionHandler.ClickActionListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means every bound view is found by its binding tag and none by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Built in the constructor: 1 goes to container and leads to clickItem, 2 goes to prevArrow
     * and leads to clickAudio.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * 7 is the number of views in the bindings array, indices 0 to 6.
     */
    public NewsPagerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NewsPagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed on matches LiveData slots 0 to 2, the cases handled by onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[6]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (EllipsizeTextView) bindings[2]
            );
        this.prevArrow.setTag(null);
        this.nextArrow.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.moreIcon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new ClickActionHandler(this, 2);
        mCallback1 = new ClickActionHandler(this, 1);
        // Replaces the all-ones start value with 0x80, so the first pass sets every view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops pending bits without loss, since 0x80 is part of every mask
                // tested in executeBindings.
                dirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.index == variableId) {
            setPageIndex((Integer) variable);
        }
        else if (BindingVariableIds.viewModel == variableId) {
            setViewModel((ArticleInfoOptions) variable);
        }
        else if (BindingVariableIds.count == variableId) {
            setCount((Integer) variable);
        }
        else if (BindingVariableIds.list == variableId) {
            setList((ArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageIndex(@Nullable Integer index) {
        this.pageIndex = index;
        synchronized(this) {
            // 0x8 lies outside the 0x97 gate and is tested only with 0x88, so a new index sets
            // moreIcon's image level and nothing else.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.index);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ArticleInfoOptions viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            // Neither 0x20 nor 0x40 (set by setList) appears in any mask in executeBindings; they
            // only keep hasPendingBindings true until the next pass.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariableIds.count);
        super.requestRebind();
    }

    @Override
    public void setList(@Nullable ArrayList list) {
        this.list = list;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariableIds.list);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls in executeBindings: slot 0 holds the
     * text color, slot 1 the theme, slot 2 the divider visibility.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedIndex((MediatorLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelThemeColors((LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModelChecked((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit equal to two to the power of its slot, and only for whole-value
     * changes (fieldId _all).
     */
    public final boolean onChangeViewModelSelectedIndex(MediatorLiveData<Integer> ViewModelSelectedIndex, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThemeColors(LiveData<ThemeColors> ViewModelThemeColors, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelChecked(MutableLiveData<Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer index = this.pageIndex;
        ArticleInfoOptions viewModel = this.viewModel;
        // Computed before the gate because 0x8 is not in it; a null index unboxes to level 0.
        int indexValue = (dirtyFlags & 0x88L) != 0L ? ViewDataBinding.safeUnbox(index) : 0;
        int extraIconColor;
        int dividerColor;
        Drawable playDrawable;
        int titleColor;
        int infoColor;
        String imageUrl;
        Spanned info;
        boolean playVisible;
        boolean nextVisible;
        boolean extraIconVisible;

        // Worked case: setPageIndex alone leaves only 0x8 set, so this gate fails, every local
        // takes its default, and only the 0x88 block below runs.
        if ((0x97L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x91L) != 0L) {
                LiveData<Integer> textColorData = viewModel != null ? viewModel.getTextColor() : null;
                updateLiveDataRegistration(0, textColorData);
                titleColor = ViewDataBinding.safeUnbox(textColorData != null ? textColorData.getValue() : null);
            } else {
                titleColor = 0;
            }
            long viewModelFlags = dirtyFlags & 0x90L;
            // These values come from plain getters, so they change only with a new model or a full
            // rebind. A null model hides both arrows, clears the text, loads a null url and picks
            // the unselected play drawable.
            if (viewModelFlags != 0L) {
                boolean selected;
                if (viewModel != null) {
                    selected = viewModel.isRecommended();
                    extraIconVisible = viewModel.getAudioAvailable();
                    imageUrl = viewModel.getFirstPic();
                    info = viewModel.getInfoText();
                    playVisible = viewModel.getHasVoiceAudio();
                } else {
                    selected = false;
                    extraIconVisible = false;
                    playVisible = false;
                    imageUrl = null;
                    info = null;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= selected ? 512L : 256L;
                }
                if (selected) {
                    // The drawable is resolved with prevArrow's context because prevArrow is the
                    // view it is set on.
                    playDrawable = AppCompatResources.getDrawable(prevArrow.getContext(), DrawableIds.playIconSelected);
                } else {
                    playDrawable = AppCompatResources.getDrawable(prevArrow.getContext(), DrawableIds.playIcon);
                }
            } else {
                playDrawable = null;
                imageUrl = null;
                info = null;
                extraIconVisible = false;
                playVisible = false;
            }
            if ((dirtyFlags & 0x92L) != 0L) {
                LiveData<ThemeColors> themeData = viewModel != null ? viewModel.getThemeLiveData() : null;
                updateLiveDataRegistration(1, themeData);
                ThemeColors colors = themeData != null ? themeData.getValue() : null;
                // A null theme leaves all three colors 0, so the divider background turns
                // transparent and titleText and nextArrow both get color 0.
                if (colors != null) {
                    infoColor = colors.colorOf("#FF999999", "#FF747474");
                    extraIconColor = colors.colorOf("#FFCCCCCC", "#FF444444");
                    dividerColor = colors.colorOf("#1A000820", "#14F1F3FA");
                } else {
                    dividerColor = 0;
                    infoColor = 0;
                    extraIconColor = 0;
                }
            } else {
                dividerColor = 0;
                infoColor = 0;
                extraIconColor = 0;
            }
            if ((dirtyFlags & 0x94L) != 0L) {
                LiveData<Boolean> nextVisibleData = viewModel != null ? viewModel.getNextVisible() : null;
                updateLiveDataRegistration(2, nextVisibleData);
                nextVisible = ViewDataBinding.safeUnbox(nextVisibleData != null ? nextVisibleData.getValue() : null);
            } else {
                nextVisible = false;
            }
        } else {
            info = null;
            playDrawable = null;
            imageUrl = null;
            extraIconVisible = false;
            infoColor = 0;
            dividerColor = 0;
            nextVisible = false;
            playVisible = false;
            extraIconColor = 0;
            titleColor = 0;
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // triggers.
        if ((dirtyFlags & 0x80L) != 0L) {
            prevArrow.setOnClickListener(mCallback2);
            container.setOnClickListener(mCallback1);
        }
        if ((0x90L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(prevArrow, playDrawable);
            BindingAdaptersKt.setVisible(prevArrow, playVisible);
            BindingAdaptersKt.setVisible(nextArrow, extraIconVisible);
            TextViewBindingAdapter.setText(titleText, info);
            ImageView moreIcon = this.moreIcon;
            // The placeholder is resolved on every model change and passed along with the url,
            // including the null url from a null model.
            BindingAdaptersKt.loadImage(moreIcon, imageUrl, null, AppCompatResources.getDrawable(moreIcon.getContext(), DrawableIds.imagePlaceholder), null, null);
        }
        if ((0x92L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setTint(nextArrow, extraIconColor);
            titleText.setTextColor(infoColor);
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((0x94L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(divider, nextVisible);
        }
        if ((0x88L & dirtyFlags) != 0L) {
            moreIcon.setImageLevel(indexValue);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            label.setTextColor(titleColor);
        }
    }

    /**
     * Each case reads the fields into locals once and does nothing for a null model. Case 2 passes
     * list and count as they are at click time, and either may be null.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ArticleInfoOptions viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ArticleInfoOptions viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // count
                Integer count = this.count;
                // list
                ArrayList list = this.list;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickAudio(list, count);
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedIndex
        flag 1 (0x2L): viewModel.themeColors
        flag 2 (0x4L): viewModel.checked
        flag 3 (0x8L): index
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): count
        flag 6 (0x40L): list
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isRecommended() == false
        flag 9 (0x200L): viewModel.isRecommended() == true
    flag mapping end*/
}
