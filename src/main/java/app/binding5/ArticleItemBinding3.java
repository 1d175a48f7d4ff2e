/*
 * Binds an ArticleInfoOptions view model to an article card. Setters and LiveData change handlers
 * OR bits into dirtyFlags under the object lock and request a rebind; executeBindings later takes
 * and clears those flags, reads only the inputs whose bits are set, and pushes them into the
 * views. Five LiveData sources are observed through local slots 0–4 and re-registered each time
 * their branch runs. Clicks on rootLayout and btnSubscribeTag reach onClick through two
 * IndexedClickListener instances and are forwarded to the view model, which is where position and
 * articleList are used.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_news.info.ArticleInfo;
import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import java.util.ArrayList;

import adapters.BindingAdaptersKt;
import resources.DrawableIds;
import app.article.ArticleInfoOptions;
import events.IndexedClickListener;
import resources.BR;
import resources.ViewIds;
import theme.ThemeColors;

public class ArticleItemBinding3 extends ArticleCardBinding  implements IndexedClickListener.IndexedClickCallback {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	static {
		// Maps three view ids to slots 15–17, after the 0–14 slots filled from layout tags, so
		// mapBindings can place those views in its 18-slot array.
		viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.cardListInteractLine, 15);
        viewsWithIds.put(ViewIds.cardFooterView, 16);
        viewsWithIds.put(ViewIds.cardHeaderLayout, 17);
    }
		/**
		 * Bits 0x1–0x10 are LiveData slots 0–4, 0x20 is viewModel, 0x40 position, 0x80 articleList
		 * and 0x100 a full rebind. The initial -1 sets every bit until the constructor's
		 * invalidateAll replaces it with 0x100.
		 */
		public long dirtyFlags = -1;
  @NonNull
    public final View view;
  @Nullable
    public final View.OnClickListener mCallback20;
  @Nullable
  public final View.OnClickListener mCallback21;
    /**
     * Collects the 18 views with mapBindings and hands the array to the constructor below.
     */
    public ArticleItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
         includes, viewsWithIds));
    }
	public ArticleItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
            // The 5 is the number of LiveData slots, matching the five cases of onFieldChange.
            // Each cast assumes the layout put that view type at that index; a mismatch throws
            // ClassCastException.
            super(bindingComponent, root, 5
			,(View) bindings[15]
			,(ImageView) bindings[12]
			,(ConstraintLayout) bindings[17]
			,(TextView) bindings[13]
			,(ImageView) bindings[9]
			,(ImageView) bindings[16]
			,(ImageView) bindings[8]
			,(ImageView) bindings[4]
			,(ImageView) bindings[7]
			,(ImageView) bindings[3]
			,(TextView) bindings[10]
			,(ImageView) bindings[6]
			,(ImageView) bindings[2]
			,(ImageView) bindings[5]
			,(ImageView) bindings[1]
			,(ConstraintLayout) bindings[0]
			,(EllipsizeTextView) bindings[11]
			);
        
        // Clears the binding tags that mapBindings used to find tagged views; the id-mapped views
        // in slots 15–17 are not cleared.
        this.btnSubscribeTag.setTag(null);
        
        this.listItemCountTv.setTag(null);
        // This view comes from slot 14 and is declared in this class rather than the base;
        // executeBindings sets its background to the divider color.
        this.view = (View) bindings[14] ;
        this.view.setTag(null);
        
        this.listItemForward.setTag(null);
        
        this.listItemMore.setTag(null);
        
        this.listItemPlayAudioBtn.setTag(null);
        
        this.listItemPlayStatus.setTag(null);
        
        this.wxShareImg.setTag(null);
        
        this.headerTv.setTag(null);
        
        this.interactIvAvatar.setTag(null);
        
        this.interactIvDownload.setTag(null);
        
        this.interactIvPlayList.setTag(null);
        
        this.interactIvSubscribeStatus.setTag(null);
        
        this.rootLayout.setTag(null);
        
        this.summaryTv.setTag(null);
        setRootTag(root);
        // Index 1 is attached to rootLayout and index 2 to btnSubscribeTag during the 0x100 pass
        // of executeBindings.
        this.mCallback20 = new IndexedClickListener(this, 1);
        this.mCallback21 = new IndexedClickListener(this, 2);
        // Sets 0x100 so the first executeBindings attaches the listeners and fills every view.
        invalidateAll();
    }
    
    @Override
    public void setPosition(@Nullable Integer Position) {
        // The field is written before the bit is set, so a rebind sees the new value. No
        // executeBindings mask includes 0x40, so position matters only when onClick case 2 reads
        // it.
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    
    @Override
    public void setArticleList(@Nullable ArrayList ArticleList) {
        // As with position, 0x80 is outside every executeBindings mask; the list is read only in
        // onClick case 2.
        this.articleList = ArticleList;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.articleList);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable ArticleInfoOptions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every input and view mask of executeBindings except the listener one. A
            // new view model therefore re-registers all five slots and refreshes every view.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, so any change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleInfoOptions viewModel = this.viewModel;
        int colorText = 0;
        int colorDivider = 0;
        int colorTertiary = 0;
        boolean safeUnbox0 = false;
        boolean safeUnbox1 = false;
        String getPicThree1 = null;
        String getPicTwo2 = null;
        Drawable audioBackground0 = null;
        String getPicNum2 = null;
        Spanned getInfoText3 = null;
        String getPicOne0 = null;
        int textColor = 0;
        boolean safeUnbox3 = false;
        boolean hasVoiceAudio = false;
        // 0x13f is the union of every input bit read here (0x1–0x20 plus 0x100). A call with only
        // 0x40 or 0x80 set skips all reads.
        if ((dirtyFlags & 0x13fL) != 0) {
            // Example: a theme change alone leaves 0x1. 0x1 & 0x121 is non-zero but 0x1 & 0x122 is
            // 0, so only the three theme colors are recomputed and only the 0x121 view updates
            // below run.
            if ((dirtyFlags & 0x121L) != 0) {
                LiveData<ThemeColors> themeLiveData0 = null;
                if (viewModel != null) {
                    themeLiveData0 = viewModel.getThemeLiveData();
                }
                // Re-registering slot 0 moves the observer to the current view model's theme
                // LiveData; a null LiveData drops the old observer.
                updateLiveDataRegistration(0, themeLiveData0);
                ThemeColors themeVM = null;
                if (themeLiveData0 != null) {
                    themeVM = themeLiveData0.getValue();
                }
                // If the LiveData or its value is null, the three colors stay 0, which the views
                // below apply as fully transparent.
                if (themeVM != null) {
                    colorText = themeVM.pickColor("#FF999999", "#FF747474");
                    colorDivider = themeVM.pickColor("#FFF5F6F8", "#FF121212");
                    colorTertiary = themeVM.pickColor("#73000000", "#73000000");
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                LiveData mCountMediatorLiveData0 = null;
                if (viewModel != null) {
                    mCountMediatorLiveData0 = viewModel.getTextColor();
                }
                updateLiveDataRegistration(1, mCountMediatorLiveData0);
                // safeUnbox turns a null LiveData or a null value into 0.
                textColor = ViewDataBinding.safeUnbox(mCountMediatorLiveData0 != null ? (Integer) mCountMediatorLiveData0.getValue() : null);
            }
            if ((dirtyFlags & 0x124L) != 0) {
                LiveData followMutableLiveData0 = null;
                if (viewModel != null) {
                    // getPlayingFlag is observed here in slot 2 and again in slot 4. Slot 2 drives
                    // the visibility of the four interact icons.
                    followMutableLiveData0 = viewModel.getPlayingFlag();
                }
                updateLiveDataRegistration(2, followMutableLiveData0);
                safeUnbox0 = ViewDataBinding.safeUnbox(followMutableLiveData0 != null ? (Boolean) followMutableLiveData0.getValue() : null);
            }
            if ((dirtyFlags & 0x128L) != 0) {
                LiveData likeStateMutableLiveData0 = null;
                if (viewModel != null) {
                    likeStateMutableLiveData0 = viewModel.getCollectedFlagBottom();
                }
                updateLiveDataRegistration(3, likeStateMutableLiveData0);
                // A missing flag unboxes to false, and the same value is applied to all four views
                // guarded by 0x128.
                safeUnbox1 = ViewDataBinding.safeUnbox(likeStateMutableLiveData0 != null ? (Boolean) likeStateMutableLiveData0.getValue() : null);
            }
            // These getters are read only when the view model is replaced or on a full rebind.
            // They are not observed, so later changes inside the view model appear only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x120L) != 0) {
                ArticleInfo getArticleInfo1 = null;
                boolean isAudioPlaying0 = false;
                if (viewModel != null) {
                    getArticleInfo1 = viewModel.getArticleInfo();
                    getPicThree1 = viewModel.getPicThree();
                    isAudioPlaying0 = Boolean.TRUE.equals(viewModel.getPlayingFlag().getValue());
                    getInfoText3 = viewModel.getInfoText();
                    hasVoiceAudio = viewModel.getHasVoiceAudio();
                    getPicTwo2 = viewModel.getPicTwo();
                    getPicOne0 = viewModel.getPicOne();
                }
                if ((dirtyFlags & 0x120L) != 0) {
                    // marks which play icon was chosen
                    dirtyFlags |= isAudioPlaying0 ? 0x400L : 0x200L;
                }
                // A null ArticleInfo leaves getPicNum2 null, and that null is what headerTv
                // receives.
                if (getArticleInfo1 != null) {
                    getPicNum2 = getArticleInfo1.getPic_num();
                }
                if (isAudioPlaying0) {
                    audioBackground0 = AppCompatResources.getDrawable(this.btnSubscribeTag.getContext(), DrawableIds.iconAudioPlaying);
                }
                else {
                    audioBackground0 = AppCompatResources.getDrawable(this.btnSubscribeTag.getContext(), DrawableIds.iconAudioIdle);
                }
            }
            // Slot 4 observes the same playing flag. Its value sets headerTv visibility and
            // chooses the drawable for btnSubscribeTag. Because 0x130 shares the 0x20 and 0x100
            // bits with 0x120, this branch runs whenever the one above does and overrides
            // audioBackground0.
            if ((dirtyFlags & 0x130L) != 0) {
                LiveData downloadMutableLiveData0 = null;
                if (viewModel != null) {
                    downloadMutableLiveData0 = viewModel.getPlayingFlag();
                }
                updateLiveDataRegistration(4, downloadMutableLiveData0);
                safeUnbox3 = ViewDataBinding.safeUnbox(downloadMutableLiveData0 != null ? (Boolean) downloadMutableLiveData0.getValue() : null);
                audioBackground0 = AppCompatResources.getDrawable(this.btnSubscribeTag.getContext(), safeUnbox3 ? DrawableIds.iconAudioPlaying : DrawableIds.iconAudioIdle);
            }
        }
    
        // Only the full-rebind bit attaches the listeners. They read viewModel, position and
        // articleList at click time, so later setter calls need no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnSubscribeTag.setOnClickListener(mCallback21);
            this.rootLayout.setOnClickListener(mCallback20);
        }
        // The second and third pictures are each loaded into two views; headerTv shows pic_num.
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.btnSubscribeTag, hasVoiceAudio);
            TextViewBindingAdapter.setText(this.listItemCountTv, getInfoText3);
            BindingAdaptersKt.loadImage(this.listItemForward, getPicOne0, null, null, null, null);
            BindingAdaptersKt.loadImage(this.listItemMore, getPicTwo2, null, null, null, null);
            BindingAdaptersKt.loadImage(this.listItemPlayStatus, getPicThree1, null, null, null, null);
            TextViewBindingAdapter.setText(this.headerTv, getPicNum2);
            BindingAdaptersKt.loadImage(this.interactIvAvatar, getPicTwo2, null, null, null, null);
            BindingAdaptersKt.loadImage(this.interactIvPlayList, getPicThree1, null, null, null, null);
        }
        // The 0x121 mask matches the branch that computed these colors, so none of them is applied
        // while still holding its default.
        if ((dirtyFlags & 0x121L) != 0) {
            this.listItemCountTv.setTextColor(colorText);
            ViewBindingAdapter.setBackground(this.view, Converters.convertColorToDrawable(colorDivider));
            BindingAdaptersKt.setShapeBackground(this.headerTv, null, colorTertiary, 15.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.listItemMore, safeUnbox1);
            BindingAdaptersKt.setVisibleOrGone(this.listItemPlayAudioBtn, safeUnbox1);
            BindingAdaptersKt.setVisibleOrGone(this.listItemPlayStatus, safeUnbox1);
            BindingAdaptersKt.setVisibleOrGone(this.wxShareImg, safeUnbox1);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.headerTv, safeUnbox3);
            ImageViewBindingAdapter.setImageDrawable(this.btnSubscribeTag, audioBackground0);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.interactIvAvatar, safeUnbox0);
            BindingAdaptersKt.setVisibleOrGone(this.interactIvDownload, safeUnbox0);
            BindingAdaptersKt.setVisibleOrGone(this.interactIvPlayList, safeUnbox0);
            BindingAdaptersKt.setVisibleOrGone(this.interactIvSubscribeStatus, safeUnbox0);
        }
        // textColor comes from the slot-1 LiveData, so only that slot, a new view model or a full
        // rebind recolors summaryTv.
        if ((dirtyFlags & 0x122L) != 0) {
            this.summaryTv.setTextColor(textColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x40 or 0x80, even though executeBindings updates no
            // view for those two.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; 0x100 alone still passes every branch mask, because each
            // mask includes 0x100.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ArticleInfoOptions) variable);
            }
            else if (BR.position == variableId) {
                setPosition((Integer) variable);
            }
            else if (BR.articleList == variableId) {
                setArticleList((ArrayList) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCountMediatorLiveData((MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFollowMutableLiveData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLikeStateMutableLiveData((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDownloadMutableLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLikeStateMutableLiveData(MutableLiveData<Boolean> LikeStateMutableLiveData, int fieldId) {
        // Slot 3 sets bit 0x8 only for the colorFlag field id; any other id returns false and
        // schedules nothing.
        if (fieldId == BR.colorFlag) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFollowMutableLiveData(MutableLiveData<Boolean> FollowMutableLiveData, int fieldId) {
        // Slot 2 uses the same colorFlag test and sets bit 0x4.
        if (fieldId == BR.colorFlag) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDownloadMutableLiveData(MutableLiveData<Boolean> DownloadMutableLiveData, int fieldId) {
        // Slot 4 uses the same colorFlag test and sets bit 0x10.
        if (fieldId == BR.colorFlag) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountMediatorLiveData(MediatorLiveData<Integer> CountMediatorLiveData, int fieldId) {
        // Slot 1 uses the same colorFlag test and sets bit 0x2.
        if (fieldId == BR.colorFlag) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThemeLiveData(LiveData<ThemeColors> ThemeLiveData, int fieldId) {
        // Slot 0 uses the same colorFlag test and sets bit 0x1.
        if (fieldId == BR.colorFlag) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackArg, View callbackArg0) {
        // Case 1 matches mCallback20's index (rootLayout) and case 2 matches mCallback21's index
        // (btnSubscribeTag); any other index is ignored. Fields are copied to locals first, and a
        // null viewModel makes the click do nothing.
        switch(callbackArg) {
                case 1 : {
                    ArticleInfoOptions viewModel0 = viewModel;
                    if (viewModel0 != null) {
                        viewModel0.clickItem();
                    }
                    break;
                }
                case 2 : {
                    ArticleInfoOptions viewModel1 = viewModel;
                    Integer position1 = position;
                    ArrayList articleList2 = articleList;
                    if (viewModel1 != null) {
                        // position and articleList are passed as they are, which is null if their
                        // setters were never called.
                        viewModel1.clickAudio(articleList2, position1);
                    }
                    break;
                }
        }
    }
}
