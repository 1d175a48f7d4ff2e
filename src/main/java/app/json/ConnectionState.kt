/*
 * Two connection states, each a single shared instance whose connected and transport values can be
 * changed and are cleared together by reset.
 */
package app.json

enum class ConnectionState {

    Linked,
    Disconnected;

    var connected = false
    var transport: String = "Other"

    fun reset() {
        connected = false
        transport = "Other"
    }

    val isConnected: Boolean
        get() = connected

    val isAvailable: Boolean
        get() = connected
}
