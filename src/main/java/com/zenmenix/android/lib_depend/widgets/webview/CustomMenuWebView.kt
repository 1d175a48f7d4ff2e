/*
 * Replaces the web view's text-selection action mode with one listing menuItems whenever that list
 * is non-empty. On a click, the selected page text is fetched by script and passed, with the
 * item's title, to onMenuItemSelected.
 */
package com.zenmenix.android.lib_depend.widgets.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import org.json.JSONArray

/**
 * A web view whose text-selection menu holds [menuItems]; a chosen item hands [onMenuItemSelected]
 * its title and the page's selected text. Without items the system's menu stays.
 */
open class CustomMenuWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    var menuItems: List<String> = emptyList()
    var onMenuItemSelected: ((title: String, selectText: String) -> Unit)? = null

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? =
        super.startActionMode(if (menuItems.isEmpty()) callback else SelectionMenu(), type)

    private inner class SelectionMenu : ActionMode.Callback2() {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.clear()
            // Each item's id and order are its index in menuItems.
            menuItems.forEachIndexed { i, title -> menu.add(Menu.NONE, i, i, title) }
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val title = item.title.toString()
            // The result arrives later, JSON-encoded; wrapping it in brackets lets JSONArray
            // decode it, so the quoted result "hi" becomes the plain string hi. A null result or
            // blank text reaches no listener.
            evaluateJavascript("window.getSelection().toString()") { value ->
                val text = JSONArray("[$value]").opt(0) as? String
                if (!text.isNullOrBlank()) onMenuItemSelected?.invoke(title, text)
            }
            // The action mode is finished at once, without waiting for the script's result.
            mode.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }
    }
}
