/*
 * Fills a blog author screen from a BlogInfo and a ContentViewModel and sends three clicks to a
 * BlogAuthorFragment. Each setter stores its variable, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock, then updates
 * only the views whose inputs are marked. Two LiveData values from the view model are watched
 * through local fields 0 and 1; their changes come back through onFieldChange and set bits of
 * their own. The three click listeners share one PositionCallback and are told apart by the
 * position number each was built with.
 */
package app.binding3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_content.content.blog.BlogAuthorFragment;
import com.zenmenix.android.component_content.content.info.Author;
import com.zenmenix.android.component_content.content.info.BlogInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapters.BindingAdaptersKt;
import app.content.listener.PositionClickListener;
import app.content.ui.ContentViewModel;
import app.resources2.BR;
import app.resources2.R2;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Implements PositionCallback so that the three PositionClickListener instances created in the
 * constructor all call back into onPositionClick.
 */
public class BlogAuthorBinding2 extends BlogAuthorBinding implements PositionClickListener.PositionCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps ids of views that carry no binding tag to slots 10 to 13 of the array that mapBindings
     * fills.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    /**
     * Bit meanings: 0x1 play-availability LiveData, 0x2 theme LiveData, 0x4 blogInfo, 0x8
     * viewModel, 0x10 fragment, 0x20 full invalidation. Every read and write happens under
     * synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Slot 0 of the mapped array, which is the layout root. It is kept here because the superclass
     * constructor is not passed this view.
     */
    @NonNull
    public final ConstraintLayout rootLayout9;
    /**
     * Slot 3 of the mapped array. executeBindings gives it only the theme text color, never any
     * text.
     */
    @NonNull
    public final TextView nameView2;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R2.ViewIds.refreshLayout, 10);
        viewIdsMap.put(R2.ViewIds.recyclerView, 11);
        viewIdsMap.put(R2.ViewIds.refreshFooter, 12);
        viewIdsMap.put(R2.ViewIds.frameContainer, 13);
    }

    public BlogAuthorBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array: tagged views go to slots 0 to 9, and
        // the ids in viewIdsMap go to slots 10 to 13.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includedLayouts, viewIdsMap));
    }

    public BlogAuthorBinding2(DataBindingComponent component, View root, Object[] objects) {
        // The 2 is the number of observed local fields (play availability and theme). Each cast
        // must match the view type in its slot, or construction throws ClassCastException.
        super(component, root, 2, (AppCompatImageView) objects[5], (ImageView) objects[2], (RecyclerView) objects[11],
                (AppCompatImageView) objects[6], (AppCompatImageView) objects[9], (ClassicsFooter) objects[12],
                (SmartRefreshLayout) objects[10], (AppCompatImageView) objects[4], (FrameLayout) objects[13],
                (AppCompatTextView) objects[8], (AppCompatTextView) objects[7], (ConstraintLayout) objects[1]);
        // All bits stay set only until invalidateAll at the end of the constructor replaces them
        // with 0x20.
        dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        backView.setTag(null);
        coverView.setTag(null);
        followView.setTag(null);
        avatarView.setTag(null);
        rootLayout9 = (ConstraintLayout) objects[0];
        rootLayout9.setTag(null);
        nameView2 = (TextView) objects[3];
        nameView2.setTag(null);
        shareView.setTag(null);
        nameView.setTag(null);
        countView.setTag(null);
        rootLayout.setTag(null);
        // Ties this binding to root so that data binding can look it up from the view.
        setRootTag(root);
        // Positions pick the fragment call in onPositionClick: 1 is back, 2 is share and 3 is
        // follow. executeBindings wires them to coverView, shareView and followView.
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener1 = new PositionClickListener(this, 1);
        // Schedules the first full pass, so every view is bound once even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void setAuthorFragment(@Nullable BlogAuthorFragment authorFragment) {
        this.authorFragment = authorFragment;
        synchronized(this) {
            this.dirtyFlags |= 0x10;
        }

        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setBlogInfo(@Nullable BlogInfo blogInfo) {
        this.blogInfo = blogInfo;
        synchronized(this) {
            this.dirtyFlags |= 0x4;
        }

        this.notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x8;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for local field 0. Only a whole-object change (BR._all) marks
     * 0x1 and returns true, which tells ViewDataBinding a rebind is due; any other field id is
     * ignored.
     */
    public final boolean onLiveDataBooleanChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }

            return true;
        }
        return false;
    }

    /**
     * Same rule for local field 1, marking bit 0x2.
     */
    public final boolean onThemeChanged(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2;
            }

            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        boolean fragmentExists;
        BlogAuthorFragment fragment;
        switch (position) {
            case 1:
                fragment = this.authorFragment;
                if (fragment != null) {
                    fragmentExists = true;
                } else {
                    fragmentExists = false;
                }

                if (!fragmentExists) {
                    return;
                }

                fragment.clickBack();
                break;
            case 2:
                fragment = this.authorFragment;
                if (fragment != null) {
                    fragmentExists = true;
                } else {
                    fragmentExists = false;
                }

                if (!fragmentExists) {
                    return;
                }

                fragment.clickShare();
                break;
            case 3:
                fragment = this.authorFragment;
                if (fragment != null) {
                    fragmentExists = true;
                } else {
                    fragmentExists = false;
                }

                if (!fragmentExists) {
                    return;
                }

                fragment.clickFollow();
        }

    }

    @Override
    public void executeBindings() {
        long localFieldDirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock keeps any bits set by another
            // thread during this pass for the next pass instead of losing them.
            localFieldDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BlogInfo blogInfo = this.blogInfo;
        ContentViewModel viewModel = this.viewModel;
        // 0x24 means blogInfo (0x4) or full invalidation (0x20). Example: after only setBlogInfo
        // the flags are 0x4, so 0x24 & 0x4 is nonzero and the author fields are reread, while 0x2b
        // & 0x4 is zero and the view-model block is skipped.
        long infoDirtyFlag = 0x24L & localFieldDirtyFlags;
        ThemeColors themeColors = null;
        Drawable followDrawable = null;
        String summary;
        String name;
        boolean shareVisible;
        String authorImageUrl;
        if (infoDirtyFlag != 0L) {
            // A null BlogInfo or author leaves the texts and image URL null and shows the share
            // button, because shareBtnHide falls back to false.
            Author author = blogInfo != null ? blogInfo.getAuthor() : null;
            boolean shareBtnHide;
            if (author != null) {
                summary = author.getSummary();
                name = author.getName();
                shareBtnHide = author.getShareBtnHide();
                authorImageUrl = author.getAuthor_img_url();
            } else {
                shareBtnHide = false;
                authorImageUrl = null;
                summary = null;
                name = null;
            }
            shareVisible = !shareBtnHide;
        } else {
            // These values are never applied, because the view updates that use them check the
            // same infoDirtyFlag.
            shareVisible = false;
            summary = null;
            name = null;
            authorImageUrl = null;
        }

        int avatarBackgroundColor;
        int paddingTop;
        int rootBackgroundColor;
        int textColor;
        // 0x2b covers both LiveData bits, viewModel and full invalidation. Any one of them means
        // values must be read from the view model.
        if ((localFieldDirtyFlags & 0x2b) != 0L) {
            if ((localFieldDirtyFlags & 0x29) != 0L) {
                LiveData playAvailableData = viewModel != null ? viewModel.getIsPlayAvailable() : null;
                // Moves the local field 0 observer onto this LiveData. A null source drops the old
                // registration, so a replaced view model stops driving this binding.
                this.updateLiveDataRegistration(0, playAvailableData);
                // safeUnbox turns a missing value into false, so the follow drawable is requested
                // as not available until the LiveData holds a value.
                boolean playAvailable = ViewDataBinding.safeUnbox(playAvailableData != null ? (Boolean) playAvailableData.getValue() : null);
                if (viewModel != null) {
                    followDrawable = viewModel.getFollowDrawable(playAvailable);
                } else {
                    followDrawable = null;
                }
            } else {
                followDrawable = null;
            }

            if ((localFieldDirtyFlags & 0x2a) != 0L) {
                LiveData themeData = viewModel != null ? viewModel.getThemeColors() : null;
                // Local field 1 watches this theme LiveData, and its changes arrive at
                // onFieldChange case 1.
                this.updateLiveDataRegistration(1, themeData);
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                }
                if (themeColors != null) {
                    // All three colors are picked with select from the same ThemeColors snapshot,
                    // each from its own pair of color strings.
                    avatarBackgroundColor = themeColors.select("#FFF5F6F8", "#FF121212");
                    rootBackgroundColor = themeColors.select("#FFFFFFFF", "#FF1F1F1F");
                    textColor = themeColors.select("#FF181818", "#FFE0E0E0");
                } else {
                    // Without a theme value all three colors are 0. Applied below, that gives a
                    // fully transparent background, tint and text color.
                    textColor = 0;
                    avatarBackgroundColor = 0;
                    rootBackgroundColor = 0;
                }
            } else {
                textColor = 0;
                avatarBackgroundColor = 0;
                rootBackgroundColor = 0;
            }

            // Padding is read only on a view model change or full invalidation (0x28). A null view
            // model yields 0.
            if ((localFieldDirtyFlags & 0x28) != 0L && viewModel != null) {
                paddingTop = viewModel.getPaddingTop();
            } else {
                paddingTop = 0;
            }
        } else {
            rootBackgroundColor = 0;
            paddingTop = 0;
            avatarBackgroundColor = 0;
            textColor = 0;
        }

        if (infoDirtyFlag != 0L) {
            AppCompatImageView imageView = this.backView;
            Context context = imageView.getContext();
            // The same avatar resource serves as both placeholder and error image. The last two
            // loader arguments are passed as null.
            Drawable placeholder = AppCompatResources.getDrawable(context, R2.ResourceIds.avatarPlaceholder);
            Drawable errorDrawable = AppCompatResources.getDrawable(this.backView.getContext(), R2.ResourceIds.avatarPlaceholder);
            BindingAdaptersKt.loadImage(imageView, authorImageUrl, placeholder, errorDrawable, null, null);
            BindingAdaptersKt.setVisibleOrGone(this.shareView, shareVisible);
            TextViewBindingAdapter.setText(this.nameView, summary);
            TextViewBindingAdapter.setText(this.countView, name);
        }

        // Listeners are attached only on full invalidation, which the constructor triggers. The
        // listener fields are final, so they never need reattaching.
        if ((localFieldDirtyFlags & 0x20) != 0L) {
            this.coverView.setOnClickListener(this.clickListener1);
            this.followView.setOnClickListener(this.clickListener3);
            this.shareView.setOnClickListener(this.clickListener2);
        }

        // Runs for a theme change, a view model change or full invalidation, so the colors stay in
        // step with the values computed above.
        if ((localFieldDirtyFlags & 0x2a) != 0) {
            BindingAdaptersKt.setTint(this.coverView, textColor);
            ViewBindingAdapter.setBackground(this.avatarView, Converters.convertColorToDrawable(avatarBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout9, Converters.convertColorToDrawable(rootBackgroundColor));
            this.nameView2.setTextColor(textColor);
            BindingAdaptersKt.setTint(this.shareView, textColor);
            this.nameView.setTextColor(textColor);
            this.countView.setTextColor(textColor);
        }

        if ((localFieldDirtyFlags & 0x29) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.followView, followDrawable);
        }

        if ((localFieldDirtyFlags & 0x28) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, paddingTop);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        boolean handled;
        switch (localFieldId) {
            case 0:
                handled = this.onLiveDataBooleanChanged((MutableLiveData) object, fieldId);
                break;
            case 1:
                handled = this.onThemeChanged((ThemeState) object, fieldId);
                break;
            default:
                return changed;
        }

        changed = handled;
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (BR.info == variableId) {
            this.setBlogInfo((BlogInfo) object);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((ContentViewModel) object);
        } else {
            if (BR.fragment != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setAuthorFragment((BlogAuthorFragment) object);
        }

        return variableSet;
    }
}
