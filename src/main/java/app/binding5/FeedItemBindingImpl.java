/*
 * Binds a feed row to an ArticleInfoOptions view model: setters and LiveData observers set bits in
 * mDirtyFlags and ask for a rebind, and executeBindings later takes and clears those bits under
 * the lock and updates only the views whose mask matches. Three LiveData values of the view model
 * are watched in local slots 0, 1 and 2 (text color, theme colors, next-visible), each
 * re-registered whenever the view model or that slot changes. Clicks reach the view model through
 * two IndexedClickListener ids handled by onItemClick and through one reused ActionClickListener
 * on ivRight.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import resources.DrawableIds;
import app.article.ArticleInfoOptions;
import events.IndexedClickListener;
import resources.BR;
import theme.ThemeColors;
import tracking.ClickTracker;

public class FeedItemBindingImpl extends FeedItemBinding implements IndexedClickListener.IndexedClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Listener for id 2, attached to ivLeft; onItemClick turns it into clickAudio.
   */
  @Nullable
  public final View.OnClickListener mCallback2;

  /**
   * Listener for id 1, attached to layoutRoot; onItemClick turns it into clickItem.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  /**
   * Bitset of pending changes, read and written only inside synchronized(this); the -1 start is
   * replaced by 0x40 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  /**
   * Created lazily in executeBindings and reused on every later rebind, with only the view model
   * it forwards to replaced through setValue.
   */
  public ActionClickListener actionListener;

  public FeedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-slot array from the inflated layout's binding tags; sViewsWithIds is
    // null, so no view is looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));

  }

  public FeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of local observable slots used by updateLiveDataRegistration and
    // onFieldChange; the casts map array index to view, e.g. bindings[0] is the RelativeLayout
    // root and bindings[5] the divider.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.zenmenix.android.lib_core.widgets.EllipsizeTextView) bindings[1]
        );
    // mapBindings has already located these views by their tags, so the tags are cleared to leave
    // them free.
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    this.tvTitle.setTag(null);
    this.divider.setTag(null);
    this.layoutRoot.setTag(null);
    this.tvTag.setTag(null);
    // Stores this binding as the root view's tag so it can be looked up from the view later.
    setRootTag(root);
    // The ids 1 and 2 passed here are the values onItemClick switches on.
    mCallback1 = new IndexedClickListener(this, 1);
    mCallback2 = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x40 is the invalidate-all bit; every view-updating mask in executeBindings includes
            // it, so the next pass recomputes every value and reattaches both indexed click
            // listeners.
            mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is still set, that is until executeBindings has taken them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not applied; BR.article is the id under which the view model arrives.
    boolean variableSet = true;
    if (BR.article == variableId) {
      setViewModel((ArticleInfoOptions) variable);
    } else if (BR.position == variableId) {
      setPosition((Integer) variable);
    } else if (BR.items == variableId) {
      setItems((ArrayList) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ArticleInfoOptions ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in every field mask (0x48, 0x49, 0x4a, 0x4c), so a new view model re-reads all
      // of its values and re-registers all three LiveData slots.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.article);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // No mask in executeBindings contains 0x10, so a new position changes no view; it is only
      // read when onItemClick handles id 2.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public void setItems(@Nullable ArrayList Items) {
    this.mItems = Items;
    synchronized(this) {
      // Likewise 0x20 triggers no view update; the list is only handed to clickAudio at click
      // time.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.items);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number is the one given to updateLiveDataRegistration: 0 for the text color
    // LiveData, 1 for the theme LiveData, 2 for the next-visible LiveData; an unknown slot returns
    // false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangePosition((MediatorLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeColors((LiveData<ThemeColors>) object, fieldId);
      case 2 :
        return onChangeExpanded((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangePosition(MediatorLiveData<Integer> Position, int fieldId) {
    // Only a BR.all notification marks the bit; returning true makes ViewDataBinding schedule a
    // rebind, while any other id is ignored.
    if (fieldId == BR.all) {
      synchronized(this) {
          // Bit 0x1 falls only in mask 0x49, so a new text color value updates tvTag alone.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeColors(LiveData<ThemeColors> Colors, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          // Bit 0x2 falls only in mask 0x4a, so a theme change recolors ivRight, tvTitle and the
          // divider and nothing else.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeExpanded(MutableLiveData<Boolean> Expanded, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          // Bit 0x4 falls only in mask 0x4c, so a new next-visible value only changes the
          // divider's visibility.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a change arriving during this pass sets fresh bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelGetTextColorSafeUnboxColorsOfColor1 = 0;
    boolean viewModelIsRecommended = false;
    com.zenmenix.android.component_news.info.ArticleInfo viewModelArticleInfo = null;
    android.text.Spanned viewModelGetInfoText = null;
    boolean viewModelIsAudioAvailable = false;
    int colorsOfColor = 0;
    int colorsOfColor1 = 0;
    boolean dataValueSafeUnboxBoolean = false;
    int viewModelGetTextColorSafeUnbox = 0;
    // Read once into a local so the whole pass works on one view model even if the setter runs
    // meanwhile.
    app.article.ArticleInfoOptions viewModel = mViewModel;
    ActionClickListener viewModelAdjustImageHeight = null;
    boolean hasTail = false;
    java.lang.Integer dataValue = null;
    boolean viewTypeInfoIsRelatedTopic = false;
    java.lang.Boolean dataValue2 = null;
    android.graphics.drawable.Drawable viewModelIsAudioOnViewModelIsAudioOffDrawable = null;
    theme.ThemeColors colors = null;
    int colors1 = 0;
    androidx.lifecycle.LiveData<theme.ThemeColors> data1 = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> nextVisible = null;
    androidx.lifecycle.LiveData<java.lang.Integer> textColor = null;

    // 0x4f is the union of all field masks below; a pass with only 0x10 or 0x20 set skips every
    // read and every view update.
    if ((dirtyFlags & 0x4fL) != 0) {


      if ((dirtyFlags & 0x49L) != 0) {

          if (viewModel != null) {
              // read viewModel.textColor
              textColor = viewModel.getTextColor();
          }
          // Runs even when viewModel is null: passing null drops the slot 0 observer, while a
          // non-null LiveData is observed so its changes come back through onFieldChange.
          updateLiveDataRegistration(0, textColor);


          if (textColor != null) {
              // read viewModel.textColor.getValue()
              dataValue = textColor.getValue();
          }

          // read SafeUnbox(viewModel.textColor.getValue())
          viewModelGetTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataValue);

          // With no view model, no LiveData or a null value, safeUnbox yields 0, so tvTag's text
          // color becomes 0.
          viewModelGetTextColorSafeUnboxColorsOfColor1 = viewModelGetTextColorSafeUnbox;
      }
      if ((dirtyFlags & 0x48L) != 0) {

          // When viewModel is null every value here keeps its default: false flags, null text and
          // article info, and no listener.
          if (viewModel != null) {
              // read viewModel.hasVoiceAudio
              hasTail = viewModel.getHasVoiceAudio();
              // read viewModel.isRecommended
              viewModelIsRecommended = viewModel.isRecommended();
              // read viewModel.articleInfo
              viewModelArticleInfo = viewModel.getArticleInfo();
              // read viewModel.infoText
              viewModelGetInfoText = viewModel.getInfoText();
              // read viewModel.isAudioAvailable
              viewModelIsAudioAvailable = viewModel.getAudioAvailable();
              // reuse one listener instance bound to the current view model
              viewModelAdjustImageHeight = (actionListener == null) ? (actionListener = new ActionClickListener()) : actionListener;
              // setValue returns this for a non-null model; when this branch is skipped the local
              // stays null, so ivRight's click listener is removed.
              viewModelAdjustImageHeight = viewModelAdjustImageHeight.setValue(viewModel);
          }
          if ((dirtyFlags & 0x48L) != 0) {
              if (hasTail) {
                  dirtyFlags |= 0x100L;
              } else {
                  dirtyFlags |= 0x80L;
              }
          }
          // hasVoiceAudio picks between the DrawableIds.voiceOn and voiceOff drawables, and a null
          // view model gives voiceOff because hasTail stays false; the next step treats a null
          // articleInfo as not a related topic, so tvTitle stays visible.
          viewModelIsAudioOnViewModelIsAudioOffDrawable = hasTail ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLeft.getContext(), DrawableIds.voiceOn) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLeft.getContext(), DrawableIds.voiceOff);
          // read !articleInfo.isRelatedTopic()
          viewTypeInfoIsRelatedTopic = !(viewModelArticleInfo != null ? viewModelArticleInfo.isRelatedTopic() : false);
      }
      if ((dirtyFlags & 0x4aL) != 0) {

          if (viewModel != null) {
              // read viewModel.themeLiveData
              data1 = viewModel.getThemeLiveData();
          }
          // Slot 1 follows the theme LiveData the same way slot 0 follows the text color.
          updateLiveDataRegistration(1, data1);


          if (data1 != null) {
              // read viewModel.themeLiveData.getValue()
              colors = data1.getValue();
          }


          // Without a theme value all three colors stay 0; each colorOf call receives a pair of
          // literal colors and returns the int that is applied below.
          if (colors != null) {
              colorsOfColor = colors.colorOf("#FF999999", "#FF747474");
              colorsOfColor1 = colors.colorOf("#FFCCCCCC", "#FF444444");
              colors1 = colors.colorOf("#1A000820", "#14F1F3FA");
          }
      }
      if ((dirtyFlags & 0x4cL) != 0) {

          if (viewModel != null) {
              // read viewModel.nextVisible
              nextVisible = viewModel.getNextVisible();
          }
          // Slot 2 follows the next-visible LiveData; a null value unboxes to false, which is what
          // the divider then receives.
          updateLiveDataRegistration(2, nextVisible);


          if (nextVisible != null) {
              // read viewModel.nextVisible.getValue()
              dataValue2 = nextVisible.getValue();
          }

          // read safeUnbox(viewModel.nextVisible.getValue())
          dataValueSafeUnboxBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataValue2);
      }
    }
    // Runs only on a full invalidate, such as the one the constructor triggers, so the two indexed
    // listeners are attached once rather than on every change.
    if ((dirtyFlags & 0x40L) != 0) {

      this.ivLeft.setOnClickListener(mCallback2);
      this.layoutRoot.setOnClickListener(mCallback1);
    }
    // The same 0x48 mask that computed these values applies them, so a view-model change updates
    // ivLeft's icon and visibility, ivRight's listener and visibility, and tvTitle's text and
    // visibility together.
    if ((dirtyFlags & 0x48L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLeft, viewModelIsAudioOnViewModelIsAudioOffDrawable);
      adapters.BindingAdaptersKt.setVisibleOrGone(this.ivLeft, viewModelIsAudioAvailable);
      this.ivRight.setOnClickListener(viewModelAdjustImageHeight);
      adapters.BindingAdaptersKt.setVisibleOrGone(this.ivRight, viewModelIsRecommended);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelGetInfoText);
      adapters.BindingAdaptersKt.setVisibleOrGone(this.tvTitle, viewTypeInfoIsRelatedTopic);
    }
    if ((dirtyFlags & 0x4aL) != 0) {

      adapters.BindingAdaptersKt.setTint(this.ivRight, colorsOfColor1);
      this.tvTitle.setTextColor(colorsOfColor);
      // The color int becomes the divider's background through a ColorDrawable; 0 gives a fully
      // transparent one.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(colors1));
    }
    if ((dirtyFlags & 0x4cL) != 0) {

      adapters.BindingAdaptersKt.setVisibleOrGone(this.divider, dataValueSafeUnboxBoolean);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      this.tvTag.setTextColor(viewModelGetTextColorSafeUnboxColorsOfColor1);
    }
  }
  /**
   * Single click target for ivRight: the binding keeps one instance and only swaps the view model
   * it forwards to.
   */
  public static class ActionClickListener implements android.view.View.OnClickListener{
    public ArticleInfoOptions value;
    public ActionClickListener setValue(ArticleInfoOptions value) {
      this.value = value;
      // A null model yields a null listener, so the view is left without a click handler rather
      // than one whose onClick would dereference null.
      return value == null ? null : this;
    }
    @Override
    @Instrumented
    public void onClick(View arg0) {
      // Both tracking hooks run before the view model handles the click; value is non-null here
      // because setValue returns null instead of this for a null model.
      ClickTracker.track(arg0);
      VdsAgent.onClick(this,arg0);
      this.value.adjustImageHeight(arg0);
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // The variables are read at click time, so position and items are whatever the setters last
    // stored, possibly null.
    app.article.ArticleInfoOptions viewModel = mViewModel;
    java.lang.Integer position = mPosition;
    java.util.ArrayList<java.lang.Object> items = mItems;
    boolean viewModelJavaLangObjectNull = false;

    // Id 1 comes from layoutRoot and calls clickItem; id 2 comes from ivLeft and passes the stored
    // list and position to clickAudio; either does nothing when no view model is set, and any
    // other id is ignored.
    switch(callbackArg_0) {
      case 1: {
        viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.clickItem();
        }
        break;
      }
      case 2: {
        viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.clickAudio(items, position);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.textColor
      flag 1 (0x2L): viewModel.themeLiveData
      flag 2 (0x4L): viewModel.nextVisible
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): position
      flag 5 (0x20L): items
      flag 6 (0x40L): invalidate all
      flag 7 (0x80L): viewModel.hasVoiceAudio is false
      flag 8 (0x100L): viewModel.hasVoiceAudio is true
  flag mapping end*/
}
