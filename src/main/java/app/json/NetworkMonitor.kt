/*
 * Publishes connectivity as LiveData. register hooks a ConnectivityManager callback and seeds the
 * value as Linked and connected. From then on the callback posts Linked on availability or on a
 * change in validation, and Disconnected on loss. Transport and validation are written onto the
 * shared Linked entry, so every holder of Linked sees the current values.
 */
package app.json

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.LiveData
import app.json.ConnectionState.Disconnected
import app.json.ConnectionState.Linked

object NetworkMonitor : LiveData<ConnectionState>() {

    private var callback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postState(Linked)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Written on Linked even while the current value is Disconnected, so Linked.transport
            // always reflects the latest capabilities.
            Linked.transport = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wifi"
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                else -> "Other"
            }
            val isValidated =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // Posts only when validation flips, so repeated capability callbacks with the same
            // validation emit nothing.
            if (Linked.isConnected != isValidated) {
                Linked.connected = isValidated
                postState(Linked)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Clears Linked so that a later onAvailable emits it as not connected with transport
            // Other, until capabilities arrive.
            Linked.reset()
            postState(Disconnected)
        }
    }

    private fun postState(state: ConnectionState) {
        // postValue may be called from any thread, as the callback needs. Posts made in quick
        // succession can merge, so observers may see only the last one.
        postValue(state)
    }


    fun register(context: Context) {

        val connectionManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectionManager?.registerDefaultNetworkCallback(callback)
        } else {
            val builder = NetworkRequest
                .Builder()
            connectionManager?.registerNetworkCallback(builder.build(), callback)
        }
        // Assumes a connection at registration until a callback says otherwise. value is set
        // directly, which LiveData allows only on the main thread.
        Linked.connected = true
        value = Linked
    }

    /** This monitor itself, by the name some callers use. */
    val currentNet: LiveData<ConnectionState> get() = this

    val isConnected: Boolean
        get() = this.value?.isConnected == true

    /**
     * True only when the current value is Linked and Linked's connected flag is set.
     */
    val isLinkedConnected: Boolean
        get() = this.value == Linked && this.value?.isConnected == true

    fun isWifiEnabled(context: Context): Boolean {

        val wifiManager: WifiManager? =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

        return wifiManager != null && wifiManager.isWifiEnabled


    }

}
