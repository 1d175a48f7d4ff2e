/*
 * Concrete binding for the topic index layout. It pulls the topic id, a title string, theme colors
 * and a top padding from a TopicIndexViewModel into the header views, and it routes clicks on
 * three header views to the TopicIndexFragment. Three LiveData values are observed in slots 0 to
 * 2. Their callbacks, like the two setters, only set bits in mDirtyFlags and request a rebind, and
 * executeBindings then refreshes the views whose masks match. Clicks flow the other way: each
 * ItemClickListener carries an id, and onItemClick forwards that id to the current fragment.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_download.topic.TopicIndexFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import app.download2.ViewResIds;
import app.ui.click.ItemClickListener;
import theme.ThemeColors;
import theme.ThemeState;
import topic2.TopicIndexViewModel;

public class TopicIndexBindingImpl extends TopicIndexBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The recycler view carries no binding tag, so it is found by this view id and stored at
        // array index 8, the last of the 9 slots that mapBindings allocates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewResIds.tertiaryId, 8);
    }
    // bits 0-2: observed LiveData, 3: fragment, 4: viewModel, 5: full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public TopicIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: tagged views go in by tag index, and the recycler view goes
        // in through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TopicIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the LiveData slots 0 to 2 registered in executeBindings.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (RecyclerViewExtend) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        // The image view and the plain text view are held only in this class, not in the abstract
        // parent.
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        // The listeners are created before invalidateAll, so the first pass, which sees bit 0x20,
        // can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is needed, because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Dispatches by variable id. Unknown ids return false, and a value of the wrong type makes
        // the cast throw.
        if (BR.fragment == variableId) {
            setFragment((TopicIndexFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TopicIndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable TopicIndexFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new fragment changes no
            // view. onItemClick reads the field at the moment of the click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TopicIndexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 re-reads all three LiveData values and the top padding from the new view
            // model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are: 0 for the getTopicId LiveData, 1 for the theme colors and 2 for the
        // getTitle LiveData. A true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((ThemeState) object, fieldId);
            case 2 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        // Only the whole-object notification sets a bit and triggers a rebind. Any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(ThemeState ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(MutableLiveData<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Flags are taken and cleared under the lock. Changes that arrive during the pass set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorPrimaryText = 0;
        int colorSecondaryText = 0;
        int colorBody = 0;
        int colorIcon = 0;
        int colorBackground = 0;
        String viewModelSubtitleText = null;
        int viewModelTopPadding = 0;
        String viewModelTitle = null;
        // The fragment is not read here; only the view model feeds the views.
        TopicIndexViewModel viewModel = this.viewModel;

        // Mask 0x37 covers every bit except the fragment's 0x8.
        if ((dirtyFlags & 0x37L) != 0) {
                if((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.topicId : null
                    LiveData<String> viewModelTopicId = viewModel != null ? viewModel.getTopicId() : null;

                    // Slot 0 follows getTopicId. Its value ends up in descriptionText.
                    updateLiveDataRegistration(0, viewModelTopicId);

                    if(viewModelTopicId != null) {
                        // read viewModel.topicId.getValue()
                        viewModelTitle = viewModelTopicId.getValue();
                    }
                }
                // Example: when the theme LiveData changes, onChangeViewModel sets 0x2. The 0x37
                // and 0x32 checks pass while 0x31, 0x34 and 0x30 fail, so only the colors are
                // recomputed and reapplied.
                if((dirtyFlags & 0x32L) != 0) {
                        // read viewModel != null ? viewModel.themeColors : null
                        LiveData<ThemeColors> viewModelThemeColors = viewModel != null ? viewModel.getThemeColors() : null;

                        updateLiveDataRegistration(1, viewModelThemeColors);

                        ThemeColors viewModelThemeGetValue = viewModelThemeColors != null ? viewModelThemeColors.getValue() : null;

                        // Without a theme value, each color stays 0 and is still applied below.
                        if (viewModelThemeGetValue != null) {
                            colorSecondaryText = viewModelThemeGetValue.select("FF666666", "FF9F9F9F");
                            colorBody = viewModelThemeGetValue.select("FF999999", "FF747474");
                            colorBackground = viewModelThemeGetValue.select("#FFFFFFFF", "#FF1F1F1F");
                            colorIcon = viewModelThemeGetValue.select("#FF181818", "#FFE0E0E0");
                            colorPrimaryText = viewModelThemeGetValue.select("FF181818", "FFE0E0E0");
                        }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null ? viewModel.subtitle : null
                    LiveData<String> viewModelSubtitle = viewModel != null ? viewModel.getTitle() : null;

                    // Slot 2 follows getTitle, and its value is written to subtitleText.
                    updateLiveDataRegistration(2, viewModelSubtitle);

                    if(viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleText = viewModelSubtitle.getValue();
                    }
                }
                // Top padding comes from a plain getter, not a LiveData, so it refreshes only when
                // the view model is replaced or on a full rebind.
                if((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.topPadding
                    viewModelTopPadding = viewModel.getTopPadding();
                }
        }
        // The listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback3);
            this.actionText.setOnClickListener(mCallback2);
        }
        // descriptionText and textView share the primary text color. titleText and subtitleText
        // share colorBody, which titleText also passes to applyBackground.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorBackground));
            BindingAdaptersKt.setTint(this.imageView, colorIcon);
            this.textView.setTextColor(colorPrimaryText);
            this.titleText.setTextColor(colorBody);
            BindingAdaptersKt.applyBackground(this.titleText, null, null, 2.0f, null, null, null, null, 1.0f, colorBody, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.subtitleText.setTextColor(colorBody);
            this.descriptionText.setTextColor(colorPrimaryText);
            this.actionText.setTextColor(colorSecondaryText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Applied to headerLayout. With no view model, the padding is 0.
            ViewBindingAdapter.setPaddingTop(this.headerLayout, viewModelTopPadding);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int ConstantId, View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        TopicIndexFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);

        // The fragment is read once into a local. A null fragment makes every click do nothing,
        // and ids other than 1 to 3 fall through without effect.
        switch(ConstantId) {
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    fragment.openDeleteFragment();
                }
                break;
            }
            case 3: {
                if (fragmentJavaLangObjectNull) {
                    fragment.openTopicDetail();
                }
                break;
            }
        }
}
}
