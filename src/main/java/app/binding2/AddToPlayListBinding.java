/*
 * Binds the header of an add-to-playlist screen. Theme colors, a start icon and a top padding come
 * from the mPresenter, and a tap on backButton calls clickBack on the mFragment. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks they hit. The
 * theme LiveData is observed through local field slot 0, so a new theme value comes back in
 * through onFieldChange, and the click listener is built once and attached on the first full
 * rebind.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.DrawableIds;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import app.generated2.FmViewModel;

/**
 * Binds theme colors, an icon and top padding from the mPresenter, and sends image clicks to the
 * mFragment. Dirty bits: 0x1 means the mPresenter data LiveData changed, 0x2 the mFragment was set,
 * 0x4 the mPresenter was set, and 0x8 a full rebind.
 */
public class AddToPlayListBinding extends AddColumnToPlayListBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The refresh layout and list get array slots 5 and 6 by view id; mapBindings fills the
        // other slots up to the count of 7 passed below.
        sViewsWithIds.put(ViewIds.refreshLayout, 5);
        sViewsWithIds.put(ViewIds.recyclerView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickListener;

    /**
     * Maps the root's view tree into a 7-slot array and hands it to the main constructor.
     */
    public AddToPlayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public AddToPlayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the mPresenter data LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views are stored in fields, so they no longer carry the
        // layout's binding markers.
        this.backButton.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.rootContainer.setTag(null);
        this.titleText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings binds everything, including the
        // click listener; this replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every mask tested in
                // executeBindings (0xd, 0xc, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x2, which no executeBindings mask reads, until
            // the next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.fragment == variableId) {
            setFragment((AddColumnToPlayListFragment) variable);
        }
        else if (BindingVariables.presenter == variableId) {
            setPresenter((FmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AddColumnToPlayListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 is in none of the executeBindings masks. The mFragment is read only when the
            // click fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable FmViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xc masks, so a new mPresenter rereads the theme values
            // and the padding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme LiveData, is registered; any other slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterData((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePresenterData(ThemeState PresenterData, int fieldId) {
        // Only a whole-object change marks 0x1, and returning true lets ViewDataBinding schedule a
        // rebind; other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that lands while
            // binding runs sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the theme and padding reads below use the same mPresenter
        // even if setPresenter runs meanwhile.
        BaseViewModel mPresenter = this.mPresenter;
        // These defaults stand when the mPresenter or its theme value is null: colors 0 and no
        // start icon.
        Drawable presenterDataDrawableStart = null;
        int presenterDataTextColor = 0;
        int presenterDataBgColor = 0;
        int presenterPaddingTop = 0;
        LiveData presenterData = null;
        ThemeColors presenterDataValue = null;

        // 0xd = 0x1 | 0x4 | 0x8. Theme values are reread on a data change, a new mPresenter, or a
        // full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
                if (mPresenter != null) {
                    // read mPresenter.data
                    presenterData = mPresenter.getTheme();
                }
                // This also runs with a null mPresenter, so the old mPresenter's LiveData stops
                // being observed.
                updateLiveDataRegistration(0, presenterData);

                if (presenterData != null) {
                    // read mPresenter.data.getValue()
                    presenterDataValue = (ThemeColors) presenterData.getValue();
                }
                if (presenterDataValue != null) {
                    // pick the light or dark variant for the current theme
                    presenterDataDrawableStart = presenterDataValue.pickDrawable(
                            AppCompatResources.getDrawable(this.titleText.getContext(), DrawableIds.titleIconLight),
                            AppCompatResources.getDrawable(this.titleText.getContext(), DrawableIds.titleIconDark));
                    // Example: a setPresenter call alone sets 0x4, and 0x4 & 0xd is nonzero, so
                    // this block reruns against the new mPresenter.
                    presenterDataBgColor = presenterDataValue.pickColor("#FFFFFFFF", "#FF1F1F1F");
                    presenterDataTextColor = presenterDataValue.pickColor("#FF181818", "#FFE0E0E0");
                }
        }
        // 0xc = 0x4 | 0x8, so padding is reread only for a new mPresenter or a full rebind, not
        // when the theme LiveData fires.
        if ((dirtyFlags & 0xcL) != 0) {

                if (mPresenter != null) {
                    // read mPresenter.getPaddingTop()
                    presenterPaddingTop = mPresenter.getPaddingTop();
                }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.setTintColor(this.backButton, presenterDataTextColor);
            // Both containers get the same background color; with no theme value that color is 0.
            ViewBindingAdapter.setBackground(this.constraintLayout, Converters.convertColorToDrawable(presenterDataBgColor));
            ViewBindingAdapter.setBackground(this.rootContainer, Converters.convertColorToDrawable(presenterDataBgColor));
            this.titleText.setTextColor(presenterDataTextColor);
            TextViewBindingAdapter.setDrawableStart(this.titleText, presenterDataDrawableStart);
            this.confirmText.setTextColor(presenterDataTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null mPresenter leaves the padding at 0.
            ViewBindingAdapter.setPaddingTop(this.rootContainer, presenterPaddingTop);
        }
    }
    @Override
    public final void onIndexedClick(int position, android.view.View view) {
        // localize variables for thread safety
        // mFragment
        AddColumnToPlayListFragment mFragment = this.mFragment;
        // mFragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A click that happens before a mFragment is set, or after it is cleared, does nothing.
        fragmentJavaLangObjectNull = (mFragment) != (null);
        if (fragmentJavaLangObjectNull) {




            mFragment.clickBack();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
