/*
 * Holds the single NestedScrollWebView of a data-bound layout for a subclass to supply; it
 * declares no variables and no inflate helpers.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenmenix.android.component_fm.view.NestedScrollWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }


    @NonNull
    public final com.zenmenix.android.component_fm.view.NestedScrollWebView webView;

}
