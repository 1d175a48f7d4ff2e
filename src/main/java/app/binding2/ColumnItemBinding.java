/*
 * Binds one column list row. The icon shows the column logo and the subtitle its audio name. The
 * title shows a count text formatted by the view model, and the row background and both text
 * colours follow the view model's theme LiveData. Setting column or viewModel, or a theme change
 * reported through onFieldChange, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits and updates only the views whose inputs changed.
 * Every mask tested includes 0x8, the bit invalidateAll sets, so a full invalidation refreshes
 * every view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_fm.playlist.info.Column;

import adapters.BindingAdaptersKt;
import app.generated2.BR;
import app.generated2.DrawableIds;
import app.generated2.FmViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ColumnItemBinding extends ColumnInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all four views through their binding tags alone.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ColumnItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ColumnItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the theme LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, which drops any pending bits; that is
                // fine because 0x8 alone already passes every mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than column and viewModel returns false, so the caller can tell the
        // variable was not taken.
        if (BR.column == variableId) {
            setColumn((com.zenmenix.android.component_fm.playlist.info.Column) variable);
        }
        else if (BR.viewModel == variableId) {
            setInfo((FmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColumn(@Nullable com.zenmenix.android.component_fm.playlist.info.Column Column) {
        this.column = Column;
        synchronized(this) {
            // Bit 0x2 drives the logo, the audio name and the count-based title on the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.column);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable FmViewModel Info) {
        this.info = Info;
        synchronized(this) {
            // Bit 0x4 re-reads both the formatted title text and the theme LiveData, because a new
            // view model may hold a different theme.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the theme LiveData registered through
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatus(ThemeState object, int fieldId) {
        // Only a catch-all change (BR._all) sets flag 0. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this bind sets
        // fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Column column = this.column;
        FmViewModel info = this.info;
        int backgroundColor = 0;
        ThemeColors statusValue = null;
        String columnAudioName;
        int columnArticleCount;
        String columnLogo;

        // 0xe means column, viewModel or full invalidation. The count is read here because the
        // title text depends on both the column and the view model.
        if ((dirtyFlags & 0xeL) != 0) {
            // Name and logo need a column change or full invalidation (0xa). For example, a
            // viewModel-only change (0x4) leaves them null, and the views that use them are
            // written only under the same 0xa mask.
            if ((dirtyFlags & 0xaL) != 0 && column != null) {
                // read column.audioName
                columnAudioName = column.getAudioName();
                // read column.logo
                columnLogo = column.getLogo();
            } else {
                columnAudioName = null;
                columnLogo = null;
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(column.getArticleCount())
            columnArticleCount = ViewDataBinding.safeUnbox(column != null ? column.getArticleCount() : null);
        } else {
            columnArticleCount = 0;
            columnAudioName = null;
            columnLogo = null;
        }
        int titleColor;
        String audioSumText;
        int subtitleColor;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0 && info != null) {
                // read info.formatAudioSum(column.articleCount)
                audioSumText = info.formatAudioSum(columnArticleCount);
            } else {
                audioSumText = null;
            }
            // 0xd means theme, viewModel or full invalidation. A column-only change (0x2) skips
            // the LiveData lookup and leaves the colours as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData statusData;
                if (info != null) {
                    // read info.status
                    statusData = info.getTheme();
                } else {
                    statusData = null;
                }
                // Registering the current LiveData, or null when there is no view model, keeps
                // slot 0 observing the theme that is actually shown.
                updateLiveDataRegistration(0, statusData);
                if (statusData != null) {
                    statusValue = (ThemeColors) statusData.getValue();
                }
                if (statusValue != null) {
                    titleColor = statusValue.pick("#FF999999", "#FF747474");
                    backgroundColor = statusValue.pick("#FFFFFFFF", "#FF1F1F1F");
                    subtitleColor = statusValue.pick("#FF181818", "#FFE0E0E0");
                } else {
                    // Without a theme value the text colours fall back to 0 and backgroundColor
                    // keeps its initial 0, which is a fully transparent ARGB colour.
                    titleColor = 0;
                    subtitleColor = 0;
                }
            } else {
                titleColor = 0;
                subtitleColor = 0;
            }
        } else {
            titleColor = 0;
            audioSumText = null;
            subtitleColor = 0;
        }
        // Image loading and the subtitle text run only for a column change or full invalidation.
        // Both the placeholder and error slots get the same drawable.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.loadImage(this.icon, columnLogo, AppCompatResources.getDrawable(this.icon.getContext(), DrawableIds.columnLogoPlaceholder), AppCompatResources.getDrawable(this.icon.getContext(), DrawableIds.columnLogoPlaceholder), null, null);
            TextViewBindingAdapter.setText(this.subtitle, columnAudioName);
        }
        // All three theme colours are applied together under the same mask that computed them.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.title.setTextColor(titleColor);
            this.subtitle.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.title, audioSumText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): column
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end
    */
}
