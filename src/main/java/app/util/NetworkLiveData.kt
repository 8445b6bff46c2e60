/*
 * Exposes whether the device has a Wi-Fi or cellular network as LiveData<Boolean>. When it gains
 * an active observer, onActive posts the current state from isNetworkConnected and registers a
 * callback that posts true on availability and false on loss. onInactive unregisters that
 * callback, so no updates arrive while nothing observes.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class NetworkLiveData(context: Context) : LiveData<Boolean>() {

    var connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Transport types added to one request match a network that has any of them, so either Wi-Fi
     * or cellular triggers the callback.
     */
    val networkRequest = NetworkRequest
        .Builder()
        .addTransportType(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
        .addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI
        )
        .build()

    /**
     * These callbacks run off the main thread, which is why they use postValue rather than
     * setValue.
     */
    val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                this@NetworkLiveData.postValue(
                    true
                )
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                this@NetworkLiveData.postValue(
                    false
                )
            }

            override fun onUnavailable() {
                super.onUnavailable()
                this@NetworkLiveData.postValue(
                    false
                )
            }
        }

    /**
     * Posting the current state first gives a new observer a value before any callback fires.
     */
    override fun onActive() {
        postValue(isNetworkConnected())
        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback
        )
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(
            networkCallback
        )
    }

    /**
     * activeNetwork and getNetworkCapabilities need API 23, so older devices fall back to
     * NetworkInfo.isConnected. On 23+, an active network with neither Wi-Fi nor cellular
     * transport, such as Ethernet, gives false.
     */
    fun isNetworkConnected(): Boolean {
        return if (
            Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.M
        ) {
            val connManager = connectivityManager
            val network = connManager.activeNetwork
            if (network != null) {
                val networkCapabilities =
                    connManager.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    when {
                        networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) -> true
                        networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) -> true
                        else -> false
                    }
                } else false
            } else false
        } else {
            val connManager = connectivityManager
            val ai = connManager.activeNetworkInfo
            ai != null && ai.isConnected
        }
    }
}
