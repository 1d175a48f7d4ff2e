/*
 * Abstract data-binding holder for the album_list layout: it keeps final references to the
 * layout's refresh footer, refresh layout and recycler view, plus a bindable fragment and view
 * model that a subclass sets through the abstract setters. Instances come from inflate, which
 * resolves the binding registered for LayoutIds.album_list.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated2.LayoutIds;
import app.presenter.SubjectListViewModel;
import com.zenmenix.android.component_fm.home.subjects.pager.AlbumListFragment;

public abstract class AlbumListBinding extends ViewDataBinding {

    @Bindable
    public AlbumListFragment albumListFragment;

    @Bindable
    public SubjectListViewModel albumViewModel;

    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter footer;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Each view argument fills the same-named final field, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public AlbumListBinding(Object _bindingComponent, View _root,
                               int _localFieldCount,
                               com.scwang.smart.refresh.footer.ClassicsFooter footer
            ,
                               com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            ,
                               androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates to the four-argument overload with the default DataBindingComponent.
     */
    @NonNull
    public static AlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root and attached only when attachToRoot is true. The
        // returned binding is cast to this type, so the layout id must map to an AlbumListBinding
        // subclass.
        return (AlbumListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.album_list, root, attachToRoot, component);
    }

    public abstract void setAlbumListFragment(
            @Nullable AlbumListFragment
                    albumListFragment);

    public abstract void setAlbumViewModel(@Nullable SubjectListViewModel albumViewModel);

}
