/*
 * Binds a nine-view article card layout to an ArticleInfoOptions view model, and keeps a page list
 * and page index for click handling. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, reads the view model, re-registers its three LiveData sources and writes only the
 * view groups whose bits are set. Clicks on prevArrow and container go through two
 * IndexedClickListener instances to _internalCallbackOnItemClick, while nextArrow clicks go
 * through one reusable AltClickListenerImpl that holds the current view model.
 */
package app.binding5;

import android.content.Context;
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import resources.DrawableIds;
import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import resources.BindingVariables;
import theme.ThemeColors;
import events.IndexedClickListener;
import tracking.ClickTracker;

/**
 * Implements IndexedClickCallback so the IndexedClickListener instances built in the constructor
 * can hand clicks back to _internalCallbackOnItemClick.
 */
public class ArticleCardAltBindingImpl extends EllipsizeBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created lazily the first time a non-null view model is bound, then reused for every later
     * view model instead of being allocated on each rebind.
     */
    public AltClickListenerImpl mOnClickListenerImpl;
    // Dirty bits: 0x1 text color, 0x2 theme, 0x4 next visible, 0x8 viewModel,
    // 0x10 count, 0x20 list, 0x80 full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings collects nine views into the array that the other
     * constructor unpacks by index. sIncludes and sViewsWithIds are null, so views are found only
     * by their binding tags.
     */
    public ArticleCardAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ArticleCardAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three LiveData ids, 0 to 2, that executeBindings
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (EllipsizeTextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // stay on the views.
        this.prevArrow.setTag(null);
        this.nextArrow.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.iconLeft.setTag(null);
        this.iconCenter.setTag(null);
        this.iconRight.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
		// The numbers given here match the sourceId cases in _internalCallbackOnItemClick: 1 calls
		// clickItem and 2 calls clickAudio. mCallback2 is later attached to container and
		// mCallback1 to prevArrow.
		mCallback2 = new IndexedClickListener(this, 1);
		mCallback1 = new IndexedClickListener(this, 2);
        // Sets the full-rebind bit so that the first executeBindings writes every view and
        // attaches the fixed click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags. 0x80 is part of every mask that executeBindings
            // tests, so all blocks run on the next pass.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again whenever a setter
            // or a LiveData change has added a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave variableSet false, which tells the caller that this layout
        // does not use that variable.
        boolean variableSet = true;
            if (BindingVariables.viewModel == variableId) {
                setViewModel((ArticleInfoOptions) variable);
            }
            else if (BindingVariables.count == variableId) {
                setCount((Integer) variable);
            }
            else if (BindingVariables.list == variableId) {
                setList((ArrayList) variable);
            }
            else if (BindingVariables.pageIndex == variableId) {
                setPageIndex((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleInfoOptions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside 0x8f and inside every sub-mask, so a new view model refreshes all
            // view groups and re-registers all three LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            // No mask tested in executeBindings includes 0x10, so the rebind requested here
            // changes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.count);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 is text color, 1 is theme
        // and 2 is next-visible. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIntLiveData((MediatorLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeListLiveData((LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onChangeFlagLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIntLiveData(MediatorLiveData<Integer> IntLiveData, int fieldId) {
        // Only whole-value change events mark the text-color group dirty. Returning true makes the
        // framework schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListLiveData(LiveData<ThemeColors> ListLiveData, int fieldId) {
        // Same pattern as the text-color handler, but it marks bit 0x2 so only the theme color
        // group is refreshed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagLiveData(MutableLiveData<Boolean> FlagLiveData, int fieldId) {
        // Marks bit 0x4, which only the divider visibility block tests.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleInfoOptions viewModel = this.viewModel;
        Boolean noValue = null;
        String viewModelPicTwo = null;
        int viewModelTextColorSafeUnbox;
        int viewModelTintColor;
        int viewModelTitleColor;
        int viewModelDividerColor;
        String viewModelPicThree;
        AltClickListenerImpl viewModelClickListener;
        Drawable viewModelHasVoiceAudioDrawable;
        String viewModelPicOne;
        Spanned viewModelInfoText;
        boolean viewModelAudioAvailable;
        boolean viewModelNextVisibleSafeUnbox;
        boolean viewModelRecommended;

        // Example: a theme change alone sets 0x2. 0x2 & 0x8f is non-zero, 0x8a matches, and 0x89,
        // 0x88 and 0x8c do not. Only the theme colors are computed, and the write blocks later use
        // the same masks, so the zero defaults of the other groups are never written.
        if ((dirtyFlags & 0x8fL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                LiveData<Integer> viewModelTextColor = null;
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getTextColor();
                }
                // Registering null, as happens when there is no view model, drops the observer
                // that was registered under id 0 earlier.
                updateLiveDataRegistration(0, viewModelTextColor);
                // safeUnbox turns a missing LiveData or a null value into 0.
                viewModelTextColorSafeUnbox = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.getValue() : null);
            } else {
                viewModelTextColorSafeUnbox = 0;
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                LiveData<ThemeColors> viewModelThemeLiveData = null;
                if (viewModel != null) {
                    viewModelThemeLiveData = viewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(1, viewModelThemeLiveData);
                ThemeColors viewModelThemeLiveDataGetValue = null;
                if (viewModelThemeLiveData != null) {
                    viewModelThemeLiveDataGetValue = viewModelThemeLiveData.getValue();
                }
                if (viewModelThemeLiveDataGetValue != null) {
                    // select is given two color strings for each property and returns the color
                    // int that the write block applies.
                    viewModelTintColor = viewModelThemeLiveDataGetValue.select("#FFCCCCCC", "#FF444444");
                    viewModelTitleColor = viewModelThemeLiveDataGetValue.select("#FF999999", "#FF747474");
                    viewModelDividerColor = viewModelThemeLiveDataGetValue.select("#1A000820", "#14F1F3FA");
                } else {
                    // With no theme value, all three colors become 0, which is a fully transparent
                    // color int when it is applied.
                    viewModelTitleColor = 0;
                    viewModelDividerColor = 0;
                    viewModelTintColor = 0;
                }
            } else {
                viewModelTitleColor = 0;
                viewModelDividerColor = 0;
                viewModelTintColor = 0;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                boolean viewModelHasVoiceAudio;
                if (viewModel != null) {
                    viewModelPicTwo = viewModel.getPicTwo();
                    viewModelHasVoiceAudio = viewModel.getHasVoiceAudio();
                    viewModelRecommended = viewModel.isRecommended();
                    viewModelInfoText = viewModel.getInfoText();
                    viewModelAudioAvailable = viewModel.getAudioAvailable();
                    viewModelPicThree = viewModel.getPicThree();
                    AltClickListenerImpl listenerImpl = mOnClickListenerImpl;
                    if (listenerImpl == null) {
                        listenerImpl = new AltClickListenerImpl();
                        mOnClickListenerImpl = listenerImpl;
                    }
                    // The view model is non-null in this branch, so setValue returns the listener
                    // itself.
                    viewModelClickListener = listenerImpl.setValue(viewModel);
                    viewModelPicOne = viewModel.getPicOne();
                } else {
                    // With no view model, everything is cleared: no listener, no image URLs, no
                    // text, and both arrows are hidden by the false flags.
                    viewModelClickListener = null;
                    viewModelPicOne = null;
                    viewModelPicTwo = null;
                    viewModelInfoText = null;
                    viewModelPicThree = null;
                    viewModelHasVoiceAudio = false;
                    viewModelRecommended = false;
                    viewModelAudioAvailable = false;
                }

                if((dirtyFlags & 0x88L) != 0) {
                    if(viewModelHasVoiceAudio) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // playing icon while voice audio is present, paused icon otherwise
                if(viewModelHasVoiceAudio) {
                        // The drawable is resolved with prevArrow's own context, because that is
                        // the view that shows it.
                        viewModelHasVoiceAudioDrawable = AppCompatResources.getDrawable(prevArrow.getContext(), DrawableIds.iconPlaying);
                    }
                else {
                        viewModelHasVoiceAudioDrawable = AppCompatResources.getDrawable(prevArrow.getContext(), DrawableIds.iconPaused);
                    }
            } else {
                viewModelHasVoiceAudioDrawable = null;
                viewModelClickListener = null;
                viewModelPicOne = null;
                viewModelPicTwo = null;
                viewModelInfoText = null;
                viewModelPicThree = null;
                viewModelRecommended = false;
                viewModelAudioAvailable = false;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                LiveData<Boolean> viewModelNextVisible = null;
                if (viewModel != null) {
                    viewModelNextVisible = viewModel.getNextVisible();
                }
                updateLiveDataRegistration(2, viewModelNextVisible);
                // noValue is null, so a missing LiveData or a null value unboxes to false.
                viewModelNextVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelNextVisible != null ? viewModelNextVisible.getValue() : noValue);
            } else {
                viewModelNextVisibleSafeUnbox = false;
            }
        } else {
            // Reached when only bits outside 0x8f are set, such as 0x10 or 0x20. Every write block
            // tests a mask within 0x8f, so these defaults are not applied.
            viewModelHasVoiceAudioDrawable = null;
            viewModelClickListener = null;
            viewModelInfoText = null;
            viewModelPicThree = null;
            viewModelPicOne = null;
            viewModelRecommended = false;
            viewModelNextVisibleSafeUnbox = false;
            viewModelTextColorSafeUnbox = 0;
            viewModelTitleColor = 0;
            viewModelDividerColor = 0;
            viewModelTintColor = 0;
            viewModelAudioAvailable = false;
        }
        // These listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.prevArrow.setOnClickListener(mCallback1);
            this.container.setOnClickListener(mCallback2);
        }
        // With a null view model, this block hides prevArrow and nextArrow, clears the title,
        // removes nextArrow's listener and asks loadImage for null URLs with the placeholder.
        if ((dirtyFlags & 0x88L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.prevArrow, viewModelHasVoiceAudioDrawable);
            BindingAdaptersKt.setVisibleOrGone(this.prevArrow, viewModelAudioAvailable);
            this.nextArrow.setOnClickListener(viewModelClickListener);
            BindingAdaptersKt.setVisibleOrGone(this.nextArrow, viewModelRecommended);
            TextViewBindingAdapter.setText(this.titleText, viewModelInfoText);
            ImageView iconLeft = this.iconLeft;
            Context picOneImageContext = iconLeft.getContext();
            int placeholder = DrawableIds.placeholder;
            // The placeholder drawable is resolved separately with each icon's own context.
            BindingAdaptersKt.loadImage(iconLeft, viewModelPicOne, null, AppCompatResources.getDrawable(picOneImageContext, placeholder), null, null);
            ImageView iconCenter = this.iconCenter;
            BindingAdaptersKt.loadImage(iconCenter, viewModelPicTwo, null, AppCompatResources.getDrawable(iconCenter.getContext(), placeholder), null, null);
            ImageView iconRight = this.iconRight;
            BindingAdaptersKt.loadImage(iconRight, viewModelPicThree, null, AppCompatResources.getDrawable(iconRight.getContext(), placeholder), null, null);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            BindingAdaptersKt.setTint(this.nextArrow, viewModelTintColor);
            this.titleText.setTextColor(viewModelTitleColor);
            // The divider shows its color as a background drawable, so a color of 0 leaves it
            // transparent.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable((viewModelDividerColor)));
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // The divider's visibility follows the nextVisible LiveData. It is false, and so the
            // divider is hidden, when that LiveData or its value is missing.
            BindingAdaptersKt.setVisibleOrGone(this.divider, viewModelNextVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.label.setTextColor(viewModelTextColorSafeUnbox);
        }
    }

    /**
     * The fields are copied into locals so that one click works with a consistent set of values. A
     * null view model makes either click do nothing.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ArrayList list = this.list;
        ArticleInfoOptions viewModel = this.viewModel;
        Integer pageIndex = this.pageIndex;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.clickItem();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // list and pageIndex are passed exactly as stored and may be null.
                    viewModel.clickAudio(list, pageIndex);
                }
                break;
            }
        }
    }

    /**
     * Holds the most recently bound view model so one listener instance can serve every rebind.
     */
    public static class AltClickListenerImpl implements View.OnClickListener{
        public ArticleInfoOptions value;
        public AltClickListenerImpl setValue(ArticleInfoOptions value) {
            this.value = value;
            // Returning null when value is null lets the binding remove nextArrow's listener
            // instead of attaching one with no view model.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            // Both tracking calls run before the click is handed to the stored view model's
            // adjustImageHeight.
            ClickTracker.trackClick(view);
            VdsAgent.onClick(this,view);
            this.value.adjustImageHeight(view);
        }
    }

    // This layout does not bind the page index, so no rebind is requested.
    @Override
    public void setPageIndex(@Nullable Integer PageIndex) {
        // The stored value is read only when prevArrow is clicked, where it is passed to
        // clickAudio.
        this.pageIndex = PageIndex;
    }
    @Override
    public void setList(@Nullable ArrayList List) {
        this.list = List;
        synchronized(this) {
            // Bit 0x20 is outside every write mask. The list is used only at click time, as an
            // argument to clickAudio.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.list);
        super.requestRebind();
    }
	/**
	 * Both callbacks are assigned in the constructor before invalidateAll, so they exist by the
	 * time the full rebind attaches them.
	 */
	@Nullable
	public final View.OnClickListener mCallback2;
	@Nullable
	public final View.OnClickListener mCallback1;

}
