/*
 * Binds a topic header row made of a title, a name and a divider. The setters and the theme
 * LiveData each OR a bit into mDirtyFlags and schedule a rebind. executeBindings copies and clears
 * the bits and rebuilds the texts when info is set (0x2) or on a full rebind (0x8). It re-reads
 * the view model's theme and recolors when the theme data (0x1), the view model (0x4) or the
 * full-rebind bit is set.
 */
package app.relatedtopic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import adapters.BindingAdaptersKt;
import app.relatedtopic.BindingIds;
import app.relatedtopic.BindingIds2;
import model.BaseViewModel;

public class TopicHeaderBinding extends TopicHeaderBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the container is found by id without a binding tag, so it is mapped to slot 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(BindingIds2.container, 4);
    }
    // views
    @NonNull
    public final RelativeLayout root;
    // 0x1: theme data changed, 0x2: info set, 0x4: view model set, 0x8: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Five slots: 0 is the root, 1 to 3 are the tagged views, and 4 is the container from
     * sViewsWithIds.
     */
    public TopicHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TopicHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the binding tags; the container is skipped because it was found by id, not by
        // tag.
        this.divider.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x8, which both the info blocks (0xa) and the theme blocks (0xd)
     * match.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Unknown ids return false; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.info == variableId) {
            setInfo((com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((app.relatedtopic.RelatedTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reruns only the text blocks, leaving the colors as they are.
     */
    @Override
    public void setInfo(@Nullable com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reruns the theme blocks, moving the LiveData registration to the new view model.
     */
    @Override
    public void setViewModel(@Nullable app.relatedtopic.RelatedTopicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Only the _all field id sets bit 0x1 and reports a change.
     */
    public final boolean onChangeData(theme.ThemeState Data, int fieldId) {
        if (fieldId == BindingIds._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    /**
     * Example: setInfo followed by a theme change before the frame leaves the flags at 0x3, so
     * both groups of blocks run in one pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo infoVm = this.mInfo;
        BaseViewModel viewModelVm = this.mViewModel;
        java.lang.String infoVmNamePrefix = null;
        java.lang.String infoVmInfo = null;
        int infoVmInfoLength = 0;
        java.lang.String infoVmName = null;
        java.lang.String infoVmNamePrefixJavaLangStringName1 = null;
        boolean StringRegCap1 = false;
        theme.ThemeColors themeColorsData = null;
        androidx.lifecycle.LiveData viewModelC = null;
        int ThemeColorsDividerC = 0;
        int ThemeColorsUnnamed_theme_ThemeColorC1 = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                // A null info leaves info, name and prefix null. The name text is the prefix
                // followed directly by the name, e.g. "#" and "AI" give "#AI". The title's
                // visibility flag is true only when the info text has length above 0.
                if (infoVm != null) {
                    // read info.info
                    infoVmInfo = infoVm.getInfo();
                    // read info.name
                    infoVmName = infoVm.getName();
                    // read info.namePrefix
                    infoVmNamePrefix = infoVm.getNamePrefix();
                }
                // read info.info.length()
                infoVmInfoLength = (infoVmInfo != null) ? infoVmInfo.length() : 0;

                // read info.namePrefix + info.name
                infoVmNamePrefixJavaLangStringName1 = infoVmNamePrefix + infoVmName;
                // read (info.info.length()) > (0)
                StringRegCap1 = (infoVmInfoLength) > (0);
        }
        // Also run on a full rebind; without a view model or theme value both colors stay 0, which
        // is fully transparent.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelVm != null) {
                    viewModelC = viewModelVm.getTheme();
                }
                // Slot 0 is the single local field counted in the constructor; re-registering
                // replaces the previous LiveData there.
                updateLiveDataRegistration(0, viewModelC);

                if (viewModelC != null) {
                    themeColorsData = (theme.ThemeColors) viewModelC.getValue();
                }

                if (themeColorsData != null) {
                    ThemeColorsDividerC = themeColorsData.resolveColor("#1A000820", "#14F1F3FA");
                    ThemeColorsUnnamed_theme_ThemeColorC1 = themeColorsData.resolveColor("#FF181818", "#FFE0E0E0");
                }
        }
        // The title and name share one resolved text color, and the divider gets a color drawable.
        if ((dirtyFlags & 0xdL) != 0) {

                    ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(ThemeColorsDividerC));
                    this.titleView.setTextColor(ThemeColorsUnnamed_theme_ThemeColorC1);
                    this.nameView.setTextColor(ThemeColorsUnnamed_theme_ThemeColorC1);
        }
        // The title text is written even when its visibility flag is false.
        if ((dirtyFlags & 0xaL) != 0) {
                    TextViewBindingAdapter.setText(this.titleView, infoVmInfo);
                    BindingAdaptersKt.setVisibleOrGone(this.titleView, StringRegCap1);
                    TextViewBindingAdapter.setText(this.nameView, infoVmNamePrefixJavaLangStringName1);
        }
    }
}
