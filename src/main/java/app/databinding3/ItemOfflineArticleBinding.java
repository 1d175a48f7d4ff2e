/*
 * Declares the views of one offline-article list row and its two bindable variables: a delete view
 * model and the article's info record. A concrete subclass fills the view fields through the
 * constructor. It also implements the setters that store a variable and schedule a rebind.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.download4.DeleteViewModel;

import com.zenmenix.android.component_download.database.info.DormeVioInfo;

public abstract class ItemOfflineArticleBinding extends ViewDataBinding {

    @Bindable
    public DeleteViewModel viewModel;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ConstraintLayout clRoot;

    @Bindable
    public DormeVioInfo articleInfo;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order differs from the field order, so a subclass must pass views positionally
     * as listed here. Each field is final and set only once.
     */
    public ItemOfflineArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivIcon, ConstraintLayout clRoot, TextView tvSize, TextView tvState, TextView tvType, TextView tvTime, TextView tvTitle, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.clRoot = clRoot;
        this.tvSize = tvSize;
        this.tvState = tvState;
        this.tvType = tvType;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }

    /**
     * Implementations accept null for either variable and only mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable DeleteViewModel viewModel);

    public abstract void setArticleInfo(@Nullable DormeVioInfo articleInfo);
}
