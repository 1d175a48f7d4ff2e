/*
 * Runs a callback once for each new App.state.time value seen while the app is visible; sync
 * stores the current value without running it.
 */
package app.device

import app.App

class ChangeWatcher {
    @JvmField
    var lastValue = 0L

    fun watch(beenBackstageForALongTimeTagCallback: () -> Unit) {
        if (App.state.isVisible && lastValue != App.state.time) {
            lastValue = App.state.time
            beenBackstageForALongTimeTagCallback()
        }
    }

    fun sync() {
        lastValue = App.state.time
    }
}
