/*
 * Declares the base data binding of an article row. It holds the row's six views as final fields
 * and two bindable variables, a MagazineIndexViewModel and a DormeVioInfo. A concrete subclass
 * implements the two setters that store those variables and push them into the views. The subclass
 * constructor hands the views in, so this class never looks them up itself.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.magazine.MagazineIndexViewModel;
import com.zenmenix.android.component_download.database.info.DormeVioInfo;

/**
 * Base binding of app.databinding3.ArticleSummaryBindingImpl (an article row of a magazine's index): its views and bindable variables.
 */
public abstract class MagaArticleItemBinding extends ViewDataBinding {
    @Bindable
    public MagazineIndexViewModel mViewModel;
    @Bindable
    public DormeVioInfo mDormeVioInfo;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * by it.
     */
    public MagaArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView sizeText
        , TextView progressText
        , TextView typeText
        , TextView dateText
        , TextView titleText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.sizeText = sizeText;
        this.progressText = progressText;
        this.typeText = typeText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable MagazineIndexViewModel viewModel);

    public abstract void setDormeVioInfo(@Nullable DormeVioInfo dormeVioInfo);
}
