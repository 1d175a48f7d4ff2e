/*
 * Binds a channel item: the title shows the channel's name in a color list built by the view
 * model, and the divider's background follows the view model's theme LiveData. Bits in mDirtyFlags
 * record what changed: 0x1 the theme, 0x2 the channel, 0x4 the view model, 0x8 everything.
 * executeBindings applies only the parts whose masks match. The icon view is exposed but gets no
 * binding here.
 */
package mini.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

import com.zenmenix.android.component_mini.info.ChannelInfo;

import mini2.MiniViewModel;
import minires.BindingIds;
import minires.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class ChannelItemBindingImpl extends ChannelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, into slot 3; slots 0 to 2 come from tagged views.
        sViewsWithIds.put(ViewIds.icon, 3);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the divider, [3] the icon and [1] the title; one local field is reserved
        // for the theme LiveData.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in all three masks (0xa, 0xd, 0xc), so the first pass sets the text,
            // the title color and the divider.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        if (BindingIds.channel == variableId) {
            setChannel((ChannelInfo) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((MiniViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChannel(@Nullable ChannelInfo Channel) {
        this.mChannel = Channel;
        synchronized (this) {
            // 0x2 matches only 0xa, so a new channel updates just the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.channel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MiniViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 matches 0xd and 0xc: the divider and title colors are refreshed, but the text is
            // not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onColorStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onColorStateChanged(ThemeState ColorState, int fieldId) {
        // Only the whole-object notification marks the theme dirty.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes made during this pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String channelName = null;
        ThemeColors colorStateColorsValue = null;
        int colorStateColorsNeutralIconColor = 0;
        MiniViewModel viewModel = mViewModel;
        ChannelInfo channel = mChannel;
        ColorStateList viewModelTitleColor = null;
        LiveData colorStateColors = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // A null channel leaves channelName null, so the title text is set to null.
            if (channel != null) {
                channelName = channel.getName();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    colorStateColors = viewModel.getColorState();
                }
                // Observes the current view model's theme LiveData as local field 0, whose changes
                // reach onColorStateChanged; null removes the observation.
                updateLiveDataRegistration(0, colorStateColors);


                if (colorStateColors != null) {
                    colorStateColorsValue = (ThemeColors) colorStateColors.getValue();
                }


                // Without a theme value the divider color stays 0, giving a transparent
                // background.
                if (colorStateColorsValue != null) {
                    // light and dark variant of the divider color
                    colorStateColorsNeutralIconColor = colorStateColorsValue.getColor("#151617", "#DFE0E1");
                }

                // Although inside the 0xd block, the color list is rebuilt only for 0xc bits, so a
                // theme-only change (dirty 0x1) keeps the current title color.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    viewModelTitleColor = viewModel.buildTextColorList();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorStateColorsNeutralIconColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.title, channelName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model passes a null color list to the title.
            this.title.setTextColor(viewModelTitleColor);
        }
    }
}
