/*
 * Binds one audio channel row: an image loaded from the channel's picture URL, and a title whose
 * text color the view model picks for the fragment's type. Each setter stores a variable, sets its
 * dirty bit under the object lock and requests a rebind; executeBindings later takes and clears
 * the bits and updates only the views whose inputs changed. The bits are 0x1 channel, 0x2
 * fragment, 0x4 model and 0x8 full refresh, so mask 0x9 drives the image and mask 0xe drives the
 * title color. No observable fields are watched, so only the setters and invalidateAll cause
 * updates.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated2.BindingVariables;
import app.audio.AudioRecommendViewModel;
import adapters.BindingAdaptersKt;

import com.zenmenix.android.component_fm.control.AudioRecommendFragment;
import com.zenmenix.android.component_fm.info.AudioChannelItemInfo;

public class AudioRecommendItemBinding4 extends AudioChannelBinding3 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
   * binding runs.
   */
  public long dirtyFlags = -1L;

  public AudioRecommendItemBinding4(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three views by their binding tags: index 0 is the root layout, 1 the
    // image and 2 the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public AudioRecommendItemBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells the base binding that this class tracks no observable local fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Each tag that mapBindings read is cleared once its view has been captured.
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: bit 8 alone matches every mask in executeBindings, so all views
      // refresh.
      dirtyFlags = 8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.item == variableId) {
      setAudioChannel((AudioChannelItemInfo) variable);
    }
    else if (BindingVariables.audioFragment == variableId) {
      setAudioFragment((AudioRecommendFragment) variable);
    }
    else if (BindingVariables.model == variableId) {
      setModel((AudioRecommendViewModel) variable);
    }
    else {
      // An unknown variable id changes nothing and returns false, so the caller can tell that this
      // layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAudioChannel(@Nullable AudioChannelItemInfo AudioChannel) {
    this.audioChannel = AudioChannel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }
  @Override
  public void setAudioFragment(@Nullable AudioRecommendFragment AudioFragment) {
    this.audioFragment = AudioFragment;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.audioFragment);
    super.requestRebind();
  }
  @Override
  public void setModel(@Nullable AudioRecommendViewModel Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.model);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the bits in one locked step means a setter that runs during binding
      // marks its bit for the next pass instead of being lost.
      this.dirtyFlags = 0;
    }
    java.lang.String audioChannelPicUrl = null;
    AudioChannelItemInfo audioChannel = this.audioChannel;
    AudioRecommendFragment audioFragment = this.audioFragment;
    // Stays 0 when no fragment is set, and that 0 is still passed to model.getTextColor.
    int audioFragmentFragmentType = 0;
    AudioRecommendViewModel model = this.model;
    int modelGetTextColorAudioFragmentFragmentType = 0;

    if ((dirtyFlags & 0x9L) != 0) {



        if (audioChannel != null) {
          // read item.pic_url
          audioChannelPicUrl = audioChannel.getPic_url();
        }
    }
    // Runs for a fragment or model change or a full refresh. Example: after setModel alone, 0x4 &
    // 0xe is nonzero, so the fragment type is read again as well.
    if ((dirtyFlags & 0xeL) != 0) {



        if (audioFragment != null) {
          // read audioFragment.fragmentType
          audioFragmentFragmentType = audioFragment.getFragmentType();
        }
        if (model != null) {
          // read model.getTextColor(audioFragment.fragmentType)
          modelGetTextColorAudioFragmentFragmentType = model.getTextColor(audioFragmentFragmentType);
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // A null URL is passed when no channel is set.
      BindingAdaptersKt.loadImage(this.imageView, audioChannelPicUrl, null, null, null, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // With no model set, the color applied is 0.
      this.titleView.setTextColor(modelGetTextColorAudioFragmentFragmentType);
    }
  }
}
