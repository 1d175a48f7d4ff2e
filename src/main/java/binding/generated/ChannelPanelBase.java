/*
 * Declares the one-key login page's binding base. It keeps its views in final fields filled by the
 * constructor and two @Bindable models, mPanelState and mStateModel. Only mPanelState has a
 * setter, setPanelState, which the subclass implements. The alias methods at the end return
 * existing fields rather than new views. Through them each view has two names, and changing either
 * one touches the same object.
 */
package binding.generated;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the one-key login page. The page's code reads some views under other names:
 * rootLayout, backButton, registerButton, titleText and otherLoginView, and sets panelState as
 * itemState.
 */
public abstract class ChannelPanelBase extends ViewDataBinding {
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout backgroundView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView loginRv;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.widget.ImageView checkView;
    @NonNull
    public final android.widget.TextView helpText;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.TextView otherLoginText;
    @NonNull
    public final android.widget.TextView countView;

    @Bindable
    public app.onelogin.OneKeyLoginViewModel mPanelState;
    /**
     * No setter for this field is declared here. Whatever sets it must do so through the subclass
     * or by direct assignment.
     */
    @Bindable
    public app.onelogin.OneKeyLayoutManager mStateModel;

    /**
     * The parameter is capitalised. Callers only see the type, so renaming it changes nothing for
     * them.
     */
    public abstract void setPanelState(@Nullable app.onelogin.OneKeyLoginViewModel PanelState);

    /**
     * Views are matched by position. Several arguments share a type, so an out-of-order call in
     * the subclass still compiles but binds the wrong views.
     */
    public ChannelPanelBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView
        , android.widget.LinearLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.constraintlayout.widget.ConstraintLayout backgroundView
        , androidx.recyclerview.widget.RecyclerView loginRv
        , android.widget.TextView subtitleView
        , android.widget.ImageView iconView
        , android.widget.TextView descriptionView
        , android.widget.ImageView arrowView
        , android.widget.ImageView checkView
        , android.widget.TextView helpText
        , android.widget.TextView hintView
        , android.widget.TextView otherLoginText
        , android.widget.TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.backgroundView = backgroundView;
        this.loginRv = loginRv;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.arrowView = arrowView;
        this.checkView = checkView;
        this.helpText = helpText;
        this.hintView = hintView;
        this.otherLoginText = otherLoginText;
        this.countView = countView;
    }

    /**
     * Reads the same field setPanelState fills, so both names always agree.
     */
    @Nullable
    public app.onelogin.OneKeyLoginViewModel getItemState() {
        return mPanelState;
    }

    /**
     * Goes through setPanelState rather than assigning mPanelState, so the subclass's rebind logic
     * runs for this name too.
     */
    public void setItemState(@Nullable app.onelogin.OneKeyLoginViewModel ItemState) {
        setPanelState(ItemState);
    }

    /**
     * Returns the existing backgroundView field. To point rootLayout at a different view, change
     * this getter, not the field.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return backgroundView;
    }

    /**
     * Typed ImageView because checkView is one, so callers of this name get an ImageView, not a
     * Button.
     */
    public android.widget.ImageView getBackButton() {
        return checkView;
    }

    /**
     * Returns countView itself, a TextView, so listeners set through this name land on countView.
     */
    public android.widget.TextView getRegisterButton() {
        return countView;
    }

    /**
     * Same object as subtitleView.
     */
    public android.widget.TextView getTitleText() {
        return subtitleView;
    }

    /**
     * Same object as footerLayout.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getOtherLoginView() {
        return footerLayout;
    }
}
