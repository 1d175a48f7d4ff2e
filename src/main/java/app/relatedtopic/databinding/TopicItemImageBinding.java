/*
 * Binds a topic item made of an image, a name and an info line. Setting info (0x2), setting the
 * view model (0x4) or a theme data change (0x1) marks mDirtyFlags and schedules a rebind.
 * executeBindings copies and clears the bits and loads text and image when 0x2 or the full-rebind
 * bit 0x8 is set. It applies one theme text color to both text views when 0x1, 0x4 or 0x8 is set.
 */
package app.relatedtopic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.relatedtopic.BindingIds;
import app.relatedtopic.StyleIds;
import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo;
import model.BaseViewModel;
import theme.ThemeColors;

public class TopicItemImageBinding extends TopicItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is located by id alone; all are found through binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout root;
    // 0x1: theme data changed, 0x2: info set, 0x4: view model set, 0x8: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Four slots: the root at 0, imageView at 1, nameView at 2 and infoView at 3.
     */
    public TopicItemImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TopicItemImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2],
            (android.widget.ImageView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.infoView.setTag(null);
        this.nameView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A full rebind: 0x8 matches both 0xa and 0xd, so text, image and colors are all refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.info == variableId) {
            setInfo((com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((app.relatedtopic.RelatedTopicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 reruns only the text and image, and the text color is left as is.
     */
    @Override
    public void setInfo(@Nullable com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }

    /**
     * Bit 0x4 re-reads getTheme from the new view model and moves the slot 0 registration to it.
     */
    @Override
    public void setViewModel(@Nullable app.relatedtopic.RelatedTopicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((theme.ThemeState) object, fieldId);
        }
        return false;
    }

    /**
     * A theme data change counts only for the _all id, which sets 0x1.
     */
    public final boolean onChangeData(theme.ThemeState Data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a theme change alone sets the flags to 0x1, which skips the text block (0x1 & 0xa
     * is 0) and only recolors.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelatedTopicItemInfo infoVm = this.mInfo;
        BaseViewModel viewModelVm = this.mViewModel;
        String infoVmName = null;
        String infoVmInfo = null;
        String infoVmPics = null;
        ThemeColors themeColorsData = null;
        LiveData viewModelC = null;
        int ThemeColorsUnnamed_theme_ThemeColorC1 = 0;

        // A null info leaves the name, info text and picture null, and those nulls are still
        // written to the views.
        if ((dirtyFlags & 0xaL) != 0) {

            if (infoVm != null) {
                // read infoVm.pics
                infoVmPics = infoVm.getPics();
                // read infoVm.info
                infoVmInfo = infoVm.getInfo();
                // read infoVm.name
                infoVmName = infoVm.getName();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModelVm != null) {
                viewModelC = viewModelVm.getTheme();
            }
            // Registers the theme LiveData in local slot 0 so its changes return through
            // onFieldChange; null removes the registration.
            updateLiveDataRegistration(0, viewModelC);

            if (viewModelC != null) {
                themeColorsData = (ThemeColors) viewModelC.getValue();
            }
            // Both text views use this one color, which stays 0 (fully transparent) when there is
            // no theme value.
            if (themeColorsData != null) {
                ThemeColorsUnnamed_theme_ThemeColorC1 = themeColorsData.resolveColor("#FF181818", "#FFE0E0E0");
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.infoView, infoVmInfo);
            TextViewBindingAdapter.setText(this.nameView, infoVmName);
            // The same StyleIds.layoutRes drawable fills both drawable arguments of loadImage.
            BindingAdaptersKt.loadImage(imageView, infoVmPics, AppCompatResources.getDrawable(imageView.getContext(),
                StyleIds.layoutRes), AppCompatResources.getDrawable(imageView.getContext(), StyleIds.layoutRes), null,
                null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            infoView.setTextColor(ThemeColorsUnnamed_theme_ThemeColorC1);
            nameView.setTextColor(ThemeColorsUnnamed_theme_ThemeColorC1);
        }
    }
}
