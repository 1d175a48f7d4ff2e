/*
 * Concrete data binding for the author row, driven by a four-bit dirty mask. Each setter or theme
 * change sets its bit and requests a rebind. executeBindings takes a snapshot of the mask, clears
 * it, reads only the values the set bits affect, then pushes colors, texts, a background and an
 * avatar drawable to the views. Bit 0x1 marks a theme LiveData change, 0x2 the view model, 0x4 the
 * author and 0x8 a full invalidation, which the constructor requests so the first pass writes
 * everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.focus.BindingVariables;
import adapters.BindingAdaptersKt;
import theme.ThemeState;

import com.zenmenix.android.component_focus.focus.service.AuthorInfo;

import focus.FocusAuthorViewModel;

public class AuthorBindingImpl extends AuthorBinding {

  /**
   * With null include and id tables, mapBindings finds every view through its binding tag alone.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.view.View divider;

  /**
   * The constructor's invalidateAll overwrites this value; every later read and write holds this
   * object's monitor.
   */
  public long mDirtyFlags = -1;

  public AuthorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indexes 0 to 5, are mapped to match the casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public AuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved for the theme LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding marker tag that each view carried in the inflated layout.
    this.authorName.setTag(null);
    this.avatar.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (android.view.View) bindings[5];
    this.divider.setTag(null);
    this.authorTag.setTag(null);
    this.authorFollow.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending partial bits are replaced by the full bit; every
      // mask in executeBindings includes 0x8.
      mDirtyFlags = 0x8L;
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
    // Unknown ids return false so the caller can tell the variable does not belong to this layout.
    boolean variableSet = true;
    if (BindingVariables.state == variableId) {
      setAuthorState((focus.FocusAuthorViewModel) variable);
    }
    else if (BindingVariables.author == variableId) {
      setAuthor((com.zenmenix.android.component_focus.focus.service.AuthorInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setAuthor(@Nullable AuthorInfo Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // Bit 0x4 reruns the author reads under masks 0xe and 0xc without touching theme
            // colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.author);
        super.requestRebind();
    }
    @Override
    public void setAuthorState(@Nullable FocusAuthorViewModel FocusAuthorViewModel) {
        this.mAuthorState = FocusAuthorViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0xb and 0xe, so a new view model refreshes theme colors
            // and the avatar drawable but not the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme LiveData registered in executeBindings.
                return onChangeDataTheme((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataTheme(ThemeState DataTheme, int fieldId) {
        // Only the catch-all field id marks the theme dirty; returning true lets the base class
        // schedule a rebind, while false ignores the change.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int dataColorPick4 = 0;
        int dataColorPick2 = 0;
        boolean authorIsFollowed = false;
        androidx.lifecycle.LiveData<theme.ThemeColors> dataThemeGetThemeData = null;
        int dataColorPick1 = 0;
        int dataColorPick5 = 0;
        int dataColorPick0 = 0;
        java.lang.String authorAuthorTag = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that fires during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one consistent pair.
        com.zenmenix.android.component_focus.focus.service.AuthorInfo author = mAuthor;

        android.graphics.drawable.Drawable stateFollowButtonBackground = null;
        theme.ThemeColors dataThemeColors = null;
        focus.FocusAuthorViewModel data = mAuthorState;
        java.lang.String authorAuthor = null;

        // 0xf covers all four bits, and the inner masks pick the needed reads; a pure author
        // change, 0x4, skips the 0xb theme block but runs the 0xe and 0xc reads.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {

                        if (data != null) {
                            // read data.themeData
                            dataThemeGetThemeData = data.getThemeData();
                        }


                        // Re-registering slot 0 whenever the theme block runs moves observation to
                        // the current model's LiveData, or drops it when that LiveData is null.
                        updateLiveDataRegistration(0, dataThemeGetThemeData);


                        if (dataThemeGetThemeData != null) {
                            // read data.themeData.value
                            dataThemeColors = dataThemeGetThemeData.getValue();
                        }


                        // Without a theme value all five colors stay 0, and the block below still
                        // applies them.
                        if (dataThemeColors != null) {
                            // read data.themeData.value.pick("#1A000820", "#14F1F3FA")
                            dataColorPick4 = dataThemeColors.pick("#1A000820", "#14F1F3FA");
                            // read data.themeData.value.pick("#211A5EE6", "#211A5EE6")
                            dataColorPick2 = dataThemeColors.pick("#211A5EE6", "#211A5EE6");
                            // read data.themeData.value.pick("#FF999999", "#FF747474")
                            dataColorPick1 = dataThemeColors.pick("#FF999999", "#FF747474");
                            // read data.themeData.value.pick("#1A5EE6", "#1A5EE6")
                            dataColorPick5 = dataThemeColors.pick("#1A5EE6", "#1A5EE6");
                            // read data.themeData.value.pick("#FF181818", "#FFE0E0E0")
                            dataColorPick0 = dataThemeColors.pick("#FF181818", "#FFE0E0E0");
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // With a null author, the followed flag stays false and the model is asked
                        // with false.
                        if (author != null) {
                            // read author.followed
                            authorIsFollowed = author.isFollowed();
                        }
                        if (data != null) {
                            // read data.getFollowButtonBackground(authorIsFollowed)
                            stateFollowButtonBackground = data.getFollowButtonBackground(authorIsFollowed);
                        }


                }
                if ((dirtyFlags & 0xcL) != 0) {


                        // With a null author, both strings stay null and are passed on as null.
                        if (author != null) {
                            // read author.authorTag
                            authorAuthorTag = author.getAuthorTag();
                            // read author.author
                            authorAuthor = author.getAuthor();
                        }


                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Two colors become ColorDrawable backgrounds for the name and the divider; the other
            // three set text colors.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.authorName, androidx.databinding.adapters.Converters.convertColorToDrawable(dataColorPick2));
            this.authorName.setTextColor(dataColorPick5);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dataColorPick4));
            this.authorTag.setTextColor(dataColorPick1);
            this.authorFollow.setTextColor(dataColorPick0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs for author or full changes, using the strings read in the 0xc block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorAuthorTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorFollow, authorAuthor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation, at least once from the constructor, because no
            // variable feeds its arguments.
            BindingAdaptersKt.applyBackground(this.authorName, null, null, 2.0f, null, null, null,
                    null, null, null, null, 0, 0, 0.0f,
                    0.0f, 0.0f);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs whenever the author or the model changes, since the drawable depends on both; a
            // null model sets a null drawable.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatar, stateFollowButtonBackground);
        }
    }
}
