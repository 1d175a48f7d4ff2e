/*
 * Binds one list item to an ArticleInfoOptions view model, a badge count, a position and a list of
 * items. Setters and three watched LiveData sources (text color, theme, next-visible) OR bits into
 * mDirtyFlags, and executeBindings snapshots the bits and updates only the views they select.
 * Clicks flow the other way: two IndexedClickListener instances route container and audio-icon
 * clicks through onClick to the view model, and a cached ItemClickListener forwards image clicks
 * to adjustImageHeight. Position and list items are consumed only by the audio click.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import resources.DrawableIds;
import events.IndexedClickListener;
import resources.BindingVariables;
import resources.Drawables;
import theme.ThemeColors;
import tracking.ClickTracker;

public class ListItemBinding extends ImageGridItemBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id; all eight views are located through their layout
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and attached on the full-refresh pass; source id 2 is the
     * audio icon, source id 1 the whole container.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Cached image click listener, created on first need and re-pointed at each new view model
     * instead of being reallocated.
     */
    public ItemClickListener mViewModelClickItemAndroidViewViewOnClickListener;

    public ListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, indices 0 through 7, one per view passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the content text, 2 the preview, 3 the close icon, 4 the
        // audio icon, 5 the title, 6 the image and 7 the divider; 3 is the number of LiveData
        // local fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zenmenix.android.lib_core.widgets.EllipsizeTextView) bindings[1]
            );
        this.iconView2.setTag(null);
        this.imageView.setTag(null);
        this.titleView4.setTag(null);
        this.divider.setTag(null);
        this.previewView.setTag(null);
        this.closeView.setTag(null);
        this.container3.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Each IndexedClickListener carries its source id back to onClick, which picks the
        // handler.
        mCallback2 = new IndexedClickListener( this, 2);
        mCallback1 = new IndexedClickListener( this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and appears in every mask in executeBindings,
                // including the 0x80-only block that attaches the two click callbacks.
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Unknown ids fall through and return false; a wrong object type fails at the cast.
        if (BindingVariables.badgeCount == variableId) {
            setBadgeCount((Integer) variable);
            variableSet = true;
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((ArticleInfoOptions) variable);
            variableSet = true;
        }
        else if (BindingVariables.position == variableId) {
            setPosition((Integer) variable);
            variableSet = true;
        }
        else if (BindingVariables.listItems == variableId) {
            setListItems((java.util.ArrayList) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleInfoOptions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x91, 0x92, 0x90 and 0x94 masks, so a new view model re-reads
            // every LiveData and plain getter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x20 appears in no mask of executeBindings; the new position is read from the field
            // when the audio icon is next clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.position);
        super.requestRebind();
    }

    @Override
    public void setListItems(@Nullable java.util.ArrayList ListItems) {
        this.mListItems = ListItems;
        synchronized(this) {
            // Like position, 0x40 triggers no view update; listItems matters only to
            // onItemClickAt.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.listItems);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable java.lang.Integer BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            // Example: with only 0x8 set, 0x8 & 0x88 != 0 and no other mask matches, so only the
            // preview's layout height is reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.badgeCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPositionChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1 :
                return onThemeChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the text-color LiveData; bit 0x1 recolors the content text.
     */
    public final boolean onPositionChanged(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelPosition, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the theme section: image tint, title color, divider background and close
     * icon.
     */
    public final boolean onThemeChanged(androidx.lifecycle.LiveData<ThemeColors> ViewModelThemeLiveData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the next-visible LiveData; bit 0x4 recomputes the divider's visibility.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The first argument receives the source id, not a list position; the position sent to the
     * view model is mPosition, read at click time along with mListItems, so either may be null if
     * never set.
     */
    private void onItemClickAt(int position, android.view.View v) {
                ArticleInfoOptions viewModel = mViewModel;
                java.lang.Integer positionInt = mPosition;
                java.util.ArrayList listItems = mListItems;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A null view model turns the click into a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickAudio(listItems, positionInt);
                }
    }
    private void onItemClick1(android.view.View v) {
        ArticleInfoOptions viewModel = mViewModel;
        // Container clicks go to clickItem, also skipped when no view model is set.
        if (viewModel != null) {
            viewModel.clickItem();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a change that arrives mid-pass mark
            // itself again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer badgeCount = mBadgeCount;
        ArticleInfoOptions viewModel = mViewModel;
        // The badge count is unboxed up front when its bit or the full-refresh bit is set; null
        // becomes 0, which is later applied as the preview's height.
        int integerUnboxBadgeCount0 = (dirtyFlags & 0x88L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(badgeCount) : 0;
        androidx.lifecycle.LiveData<ThemeColors> viewModelThemeLiveData = null;
        android.view.View.OnClickListener viewModelClickItemAndroidViewViewOnClickListener = null;
        android.text.Spanned viewModelInfoText = null;
        boolean viewModelRecommended = false;
        LiveData viewModelNextVisible = null;
        java.lang.Boolean viewModelNextVisibleGetValue = null;
        android.graphics.drawable.Drawable imageViewAndroidContentResAppCompatResourcesGetDrawableImageViewGetContextCommonArticleDrawablesBlueImageIcon = null;
        java.lang.String viewModelFirstPic = null;
        boolean viewModelHasVoiceAudio = false;
        LiveData viewModelTextColor = null;
        java.lang.Integer viewModelTextColorGetValue = null;
        boolean viewModelAudioAvailable = false;
        android.graphics.drawable.Drawable closeViewAndroidContentResAppCompatResourcesGetDrawableCloseViewGetContextCommonArticleDrawablesIcCloseW = null;
        ThemeColors themeGetValueThemeColors = null;
        boolean safeUnboxDividerVisible = false;
        int imageViewTintColor = 0;
        int titleViewColorHexFF999999ColorHexFF747474 = 0;
        int dividerColorColorHexY1A000820ColorHexY14F1F3FA = 0;
        int integerBadgeCount0 = 0;

        // 0x97 groups everything read from the view model: its own bit 0x10, the three LiveData
        // bits and full refresh 0x80.
        if ((dirtyFlags & 0x97L) != 0) {


                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTextColor()
                            viewModelTextColor = viewModel.getTextColor();
                        }
                        updateLiveDataRegistration(0, viewModelTextColor);


                        if (viewModelTextColor != null) {
                            // read viewModel.getTextColor().getValue()
                            viewModelTextColorGetValue = (java.lang.Integer) viewModelTextColor.getValue();
                        }
                        // The text-color value, 0 when null, is held in integerBadgeCount0 and
                        // applied to contentView at the end.
                        integerBadgeCount0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColorGetValue);
                }
                if ((dirtyFlags & 0x92L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getThemeLiveData()
                            viewModelThemeLiveData = viewModel.getThemeLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelThemeLiveData);


                        if (viewModelThemeLiveData != null) {
                            // read viewModel.getThemeLiveData().getValue()
                            themeGetValueThemeColors = viewModelThemeLiveData.getValue();
                        }


                        // With no theme value the three colors stay 0, so the tint, title color
                        // and divider background all receive 0.
                        if (themeGetValueThemeColors != null) {
                            // read viewModel.getThemeLiveData().getValue().color("#FFCCCCCC", "#FF444444")
                            imageViewTintColor = themeGetValueThemeColors.color("#FFCCCCCC", "#FF444444");
                            // read viewModel.getThemeLiveData().getValue().color("#FF999999", "#FF747474")
                            titleViewColorHexFF999999ColorHexFF747474 = themeGetValueThemeColors.color("#FF999999", "#FF747474");
                            // read viewModel.getThemeLiveData().getValue().color("#1A000820", "#14F1F3FA")
                            dividerColorColorHexY1A000820ColorHexY14F1F3FA = themeGetValueThemeColors.color("#1A000820", "#14F1F3FA");
                        }
                }
                // This block depends only on the view model bit, since these getters return plain
                // values rather than LiveData and cannot notify the binding.
                if ((dirtyFlags & 0x90L) != 0) {

                        // When the view model is null every value keeps its default: false flags,
                        // null text and picture, no image click listener, and the gray audio
                        // drawable.
                        if (viewModel != null) {
                            // read viewModel.getHasVoiceAudio()
                            viewModelHasVoiceAudio = viewModel.getHasVoiceAudio();
                            // read viewModel.isRecommended()
                            viewModelRecommended = viewModel.isRecommended();
                            // read viewModel.getFirstPic()
                            viewModelFirstPic = viewModel.getFirstPic();
                            // read viewModel.getInfoText()
                            viewModelInfoText = viewModel.getInfoText();
                            // read viewModel.getAudioAvailable()
                            viewModelAudioAvailable = viewModel.getAudioAvailable();
                            // read viewModel::adjustImageHeight
                            viewModelClickItemAndroidViewViewOnClickListener = (((mViewModelClickItemAndroidViewViewOnClickListener == null) ? (mViewModelClickItemAndroidViewViewOnClickListener = new ItemClickListener()) : mViewModelClickItemAndroidViewViewOnClickListener)).setValue(viewModel);
                        }
                    if((dirtyFlags & 0x90L) != 0) {
                        if(viewModelHasVoiceAudio) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModelHasVoiceAudio ? DrawableIds.audio : DrawableIds.audioGray
                    imageViewAndroidContentResAppCompatResourcesGetDrawableImageViewGetContextCommonArticleDrawablesBlueImageIcon = (viewModelHasVoiceAudio) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView2.getContext(), DrawableIds.audio)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView2.getContext(), DrawableIds.audioGray));
                }
                if ((dirtyFlags & 0x94L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNextVisible()
                            viewModelNextVisible = viewModel.getNextVisible();
                        }
                        updateLiveDataRegistration(2, viewModelNextVisible);


                        if (viewModelNextVisible != null) {
                            // read viewModel.getNextVisible().getValue()
                            viewModelNextVisibleGetValue = (java.lang.Boolean) viewModelNextVisible.getValue();
                        }
                        // A null next-visible value unboxes to false for the divider.
                        safeUnboxDividerVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextVisibleGetValue);
                }
        }
        // The close icon drawable comes from the theme's drawable choice between the two resource
        // ids; without a theme value it stays null, clearing the icon.
        if ((dirtyFlags & 0x92L) != 0) {
            int closeDark = Drawables.closeDark;
            int closeLight = Drawables.closeLight;
            if (themeGetValueThemeColors != null) {
                // read viewModel.getThemeLiveData().getValue().drawable(closeLight, closeDark)
                closeViewAndroidContentResAppCompatResourcesGetDrawableCloseViewGetContextCommonArticleDrawablesIcCloseW = themeGetValueThemeColors.drawable(closeLight, closeDark);
            }
        }
        // Attached only on the full-refresh pass, since these listeners never change after
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.iconView2.setOnClickListener(mCallback2);
            this.container3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView2, imageViewAndroidContentResAppCompatResourcesGetDrawableImageViewGetContextCommonArticleDrawablesBlueImageIcon);
            BindingAdaptersKt.setVisibleOrGone(this.iconView2, viewModelAudioAvailable);
            // A null view model leaves the listener null, removing any earlier image click
            // handler.
            this.imageView.setOnClickListener(viewModelClickItemAndroidViewViewOnClickListener);
            BindingAdaptersKt.setVisibleOrGone(this.imageView, viewModelRecommended);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView4, viewModelInfoText);
            // loadImage receives the view model's first picture value and a placeholder drawable
            // resolved from the preview's context.
            BindingAdaptersKt.loadImage(this.previewView, viewModelFirstPic, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(previewView.getContext(), DrawableIds.imagePlaceholder), null, null);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            BindingAdaptersKt.setTint(this.imageView, imageViewTintColor);
            this.titleView4.setTextColor(titleViewColorHexFF999999ColorHexFF747474);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColorColorHexY1A000820ColorHexY14F1F3FA));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeView, closeViewAndroidContentResAppCompatResourcesGetDrawableCloseViewGetContextCommonArticleDrawablesIcCloseW);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.divider, safeUnboxDividerVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            BindingAdaptersKt.setLayoutHeight(this.previewView, integerUnboxBadgeCount0);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.contentView.setTextColor(integerBadgeCount0);
        }
    }
    /**
     * Forwards image clicks to the view model's adjustImageHeight after the two tracking calls;
     * one instance is reused across rebinds through setValue.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        public ArticleInfoOptions value;

        public ItemClickListener setValue(ArticleInfoOptions value) {
            this.value = value;
            // For a null value the method returns null, so a caller attaching the result sets no
            // listener.
            return value == null ? null : this;
        }
        @Override
		@com.growingio.android.sdk.instrumentation.Instrumented
		public void onClick(android.view.View arg0) {
            ClickTracker.trackClick(arg0);
            com.growingio.android.sdk.autoburry.VdsAgent.onClick(this,arg0);
            // value is the view model from the latest setValue call; executeBindings attaches this
            // listener only after a non-null one.
            this.value.adjustImageHeight(arg0);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                this.onItemClick1( callbackArg_0);
                break;
            }
            case 2: {
                this.onItemClickAt( sourceId , callbackArg_0);
                break;
            }
        }


    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTextColor()
        flag 1 (0x2L): viewModel.getThemeLiveData()
        flag 2 (0x4L): viewModel.getNextVisible()
        flag 3 (0x8L): badgeCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): position
        flag 6 (0x40L): listItems
        flag 7 (0x80L): null
        flag 8 (0x100L): !viewModel.getHasVoiceAudio()
        flag 9 (0x200L): viewModel.getHasVoiceAudio()
    flag mapping end*/
}
