/*
 * Binds the same nine-view article card to an ArticleInfoOptions view model, and also applies one
 * layout width to all three icons. Setters and LiveData change callbacks OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings takes and clears the bits,
 * re-registers the three LiveData sources and updates only the view groups whose masks match,
 * including a width group driven by the count field. prevArrow and container clicks go through two
 * IndexedClickListener instances to _internalCallbackOnItemClick, and nextArrow clicks go through
 * one reusable OnClickListenerImpl holding the current view model.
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
public class ArticleCardBindingImpl extends EllipsizeBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created lazily on the first bind with a non-null view model and then reused, so a rebind
     * only swaps the view model it holds.
     */
    public OnClickListenerImpl mOnClickListenerImpl;
    // Dirty bits: 0x1 text color, 0x2 theme, 0x4 next visible, 0x8 viewModel,
    // 0x10 count, 0x20 list, 0x40 pageIndex, 0x80 full rebind.
    public long mDirtyFlags = -1L;

    /**
     * mapBindings gathers nine tagged views into the array that the other constructor unpacks by
     * index. With null includes and no id map, views are found only through their binding tags.
     */
    public ArticleCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ArticleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the LiveData ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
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
        // Removes the binding tags that mapBindings relied on, now that every view is held in a
        // field.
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
		// The numbers select the sourceId case in _internalCallbackOnItemClick: 2 calls clickAudio
		// and 1 calls clickItem. mCallback2 later goes on prevArrow and mCallback1 on container.
		mCallback2 = new IndexedClickListener(this, 2);
		mCallback1 = new IndexedClickListener(this, 1);
        // Starts with the full-rebind bit so the first pass writes every view, including the icon
        // widths.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x80. Every tested mask contains 0x80, so nothing
            // is skipped on the next pass.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and again after any
            // setter or LiveData change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unrecognised variable id returns false and leaves all state unchanged.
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
            // 0x8 is within 0x8f and within each sub-mask, so a new view model recomputes every
            // view-model group and re-registers all LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        // The value goes into the pageIndex field, which _internalCallbackOnItemClick passes to
        // clickAudio. Bit 0x10 is outside every mask tested in executeBindings.
        this.pageIndex = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.count);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the registration id used in executeBindings: 0 is text color, 1 is
        // theme and 2 is next-visible. Other ids return false, so no rebind follows.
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
        // Only whole-value change events mark bit 0x1. Returning true makes the framework request
        // a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListLiveData(LiveData<ThemeColors> ListLiveData, int fieldId) {
        // Marks bit 0x2, the theme group that drives the arrow tint, title color and divider
        // color.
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
        // Snapshot and clear under the lock, so updates made while binding is running set new bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleInfoOptions viewModel = this.viewModel;
        Integer count = this.count;
        int viewModelTextColorSafeUnbox;
        int viewModelTintColor;
        int viewModelTitleColor;
        int viewModelDividerColor;
        String viewModelPicTwo;
        String viewModelPicThree;
        String viewModelPicOne;
        OnClickListenerImpl viewModelClickListener;
        boolean viewModelNextVisibleSafeUnbox;
        boolean viewModelRecommended;
        Spanned viewModelInfoText;
        boolean viewModelAudioAvailable;
        Drawable viewModelHasVoiceAudioDrawable;

        // Example: a next-visible change alone sets 0x4. 0x4 & 0x8f is non-zero, but only 0x8c
        // matches inside, so only the divider visibility is recomputed and written.
        if ((dirtyFlags & 0x8fL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                LiveData<Integer> viewModelTextColor = null;
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getTextColor();
                }
                // Passing null when there is no view model unregisters the previous text-color
                // observer under id 0.
                updateLiveDataRegistration(0, viewModelTextColor);
                viewModelTextColorSafeUnbox = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.getValue() : null);
            } else {
                viewModelTextColorSafeUnbox = 0;
            }
            // Also entered when a new view model arrives, because 0x8a contains 0x8, so the theme
            // LiveData is re-registered for the new model.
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
                    // select is given two color strings for each property and its int result is
                    // applied in the 0x8a write block.
                    viewModelTintColor = viewModelThemeLiveDataGetValue.select("#FFCCCCCC", "#FF444444");
                    viewModelTitleColor = viewModelThemeLiveDataGetValue.select("#FF999999", "#FF747474");
                    viewModelDividerColor = viewModelThemeLiveDataGetValue.select("#1A000820", "#14F1F3FA");
                } else {
                    // A missing theme value yields 0 for each color, which is what the write block
                    // then applies.
                    viewModelDividerColor = 0;
                    viewModelTintColor = 0;
                    viewModelTitleColor = 0;
                }
            } else {
                viewModelDividerColor = 0;
                viewModelTintColor = 0;
                viewModelTitleColor = 0;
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
                    OnClickListenerImpl listenerImpl = mOnClickListenerImpl;
                    if (listenerImpl == null) {
                        listenerImpl = new OnClickListenerImpl();
                        mOnClickListenerImpl = listenerImpl;
                    }
                    // The view model is non-null here, so setValue returns the shared listener,
                    // which nextArrow receives.
                    viewModelClickListener = listenerImpl.setValue(viewModel);
                    viewModelPicOne = viewModel.getPicOne();
                } else {
                    // With no view model, the write block clears the title and images and hides
                    // both arrows.
                    viewModelClickListener = null;
                    viewModelPicOne = null;
                    viewModelPicTwo = null;
                    viewModelHasVoiceAudio = false;
                    viewModelRecommended = false;
                    viewModelInfoText = null;
                    viewModelAudioAvailable = false;
                    viewModelPicThree = null;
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
                viewModelHasVoiceAudioDrawable = AppCompatResources.getDrawable(prevArrow.getContext(), viewModelHasVoiceAudio ? DrawableIds.iconPlaying : DrawableIds.iconPaused);
            } else {
                viewModelClickListener = null;
                viewModelPicOne = null;
                viewModelHasVoiceAudioDrawable = null;
                viewModelPicTwo = null;
                viewModelRecommended = false;
                viewModelInfoText = null;
                viewModelAudioAvailable = false;
                viewModelPicThree = null;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                LiveData<Boolean> viewModelNextVisible = null;
                if (viewModel != null) {
                    viewModelNextVisible = viewModel.getNextVisible();
                }
                updateLiveDataRegistration(2, viewModelNextVisible);
                // safeUnbox maps a missing LiveData or a null value to false, which hides the
                // divider.
                viewModelNextVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelNextVisible != null ? viewModelNextVisible.getValue() : null);
            } else {
                viewModelNextVisibleSafeUnbox = false;
            }
        } else {
            // Used when no bit within 0x8f is set. These defaults are never written, because each
            // write block tests a mask within 0x8f.
            viewModelNextVisibleSafeUnbox = false;
            viewModelTextColorSafeUnbox = 0;
            viewModelDividerColor = 0;
            viewModelHasVoiceAudioDrawable = null;
            viewModelClickListener = null;
            viewModelInfoText = null;
            viewModelTintColor = 0;
            viewModelPicTwo = null;
            viewModelTitleColor = 0;
            viewModelRecommended = false;
            viewModelPicThree = null;
            viewModelPicOne = null;
            viewModelAudioAvailable = false;
        }

        int countSafeUnbox;
        // 0xc0 combines the full-rebind bit with 0x40, the bit setPageIndex sets when it stores
        // the count field. Example: after setPageIndex(120), count is 120 and all three icons
        // receive width 120. A null count unboxes to 0.
        if ((dirtyFlags & 0xc0L) != 0) {
            countSafeUnbox = ViewDataBinding.safeUnbox(count);
        } else {
            countSafeUnbox = 0;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The fixed click callbacks never change, so they are attached only on a full rebind.
            this.prevArrow.setOnClickListener(mCallback2);
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Shown only while audio is available; setVisibleOrGone hides prevArrow otherwise.
            ImageViewBindingAdapter.setImageDrawable(this.prevArrow, viewModelHasVoiceAudioDrawable);
            BindingAdaptersKt.setVisibleOrGone(this.prevArrow, viewModelAudioAvailable);
            this.nextArrow.setOnClickListener(viewModelClickListener);
            BindingAdaptersKt.setVisibleOrGone(this.nextArrow, viewModelRecommended);
            TextViewBindingAdapter.setText(this.titleText, viewModelInfoText);
            ImageView iconLeft = this.iconLeft;
            Context picOneImageContext = iconLeft.getContext();
            int placeholder = DrawableIds.placeholder;
            // Each icon resolves the placeholder with its own context and passes the same
            // placeholder id to loadImage, along with a possibly null URL.
            BindingAdaptersKt.loadImage(iconLeft, viewModelPicOne, null, AppCompatResources.getDrawable(picOneImageContext, placeholder), null, null);
            ImageView iconCenter = this.iconCenter;
            BindingAdaptersKt.loadImage(iconCenter, viewModelPicTwo, null, AppCompatResources.getDrawable(iconCenter.getContext(), placeholder), null, null);
            ImageView iconRight = this.iconRight;
            BindingAdaptersKt.loadImage(iconRight, viewModelPicThree, null, AppCompatResources.getDrawable(iconRight.getContext(), placeholder), null, null);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            BindingAdaptersKt.setTint(this.nextArrow, viewModelTintColor);
            this.titleText.setTextColor(viewModelTitleColor);
            // The divider's background is a color drawable built from the theme color. 0 gives a
            // transparent background.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable((viewModelDividerColor)));
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.divider, viewModelNextVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // All three icons get the same width value, so they stay equal in size.
            BindingAdaptersKt.setLayoutWidth(this.iconLeft, countSafeUnbox);
            BindingAdaptersKt.setLayoutWidth(this.iconCenter, countSafeUnbox);
            BindingAdaptersKt.setLayoutWidth(this.iconRight, countSafeUnbox);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The label color comes from the text-color LiveData. It is 0 when there is no view
            // model or no value.
            this.label.setTextColor(viewModelTextColorSafeUnbox);
        }
    }

    /**
     * The fields are read into locals so one click sees a consistent set. Both cases do nothing
     * when no view model is bound.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ArticleInfoOptions viewModel = this.viewModel;
        Integer pageIndex = this.pageIndex;
        ArrayList list = this.list;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.clickItem();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // list and pageIndex are forwarded as stored and may be null.
                    viewModel.clickAudio(list, pageIndex);
                }
                break;
            }
        }
    }

    /**
     * Keeps the view model from the latest bind, so the single nextArrow listener follows view
     * model changes without being replaced.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ArticleInfoOptions value;
        public OnClickListenerImpl setValue(ArticleInfoOptions value) {
            this.value = value;
            // A null view model yields a null listener, which removes nextArrow's click handling.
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

    @Override
    public void setPageIndex(@Nullable Integer PageIndex) {
        // Stores into count and sets 0x40, the pair that the 0xc0 block in executeBindings reads
        // to size the icons.
        this.count = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.pageIndex);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable ArrayList List) {
        this.list = List;
        synchronized(this) {
            // 0x20 matches no write mask. The list is only read at click time and passed to
            // clickAudio.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.list);
        super.requestRebind();
    }
	/**
	 * Both callbacks are set in the constructor before invalidateAll, so they are ready when the
	 * full rebind attaches them.
	 */
	@Nullable
	public final View.OnClickListener mCallback2;
	@Nullable
	public final View.OnClickListener mCallback1;

}
