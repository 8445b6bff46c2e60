/*
 * Exposes connectivity as LiveData<Boolean>. On becoming active it posts a one-off check of the
 * active network, then listens for Wi-Fi or cellular networks appearing or disappearing until it
 * becomes inactive. The callbacks use postValue, which can be called from the connectivity
 * callback thread.
 */
package com.taltarix.cashbook.ui.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class NetworkUtils(context: Context) : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * A request with two transport types matches networks that have either of them.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            postValue(false)
        }
    }

    /**
     * From API 23 the active network must report Wi-Fi or cellular transport, so other transports
     * such as Ethernet count as unavailable; older versions use activeNetworkInfo.isConnected.
     */
    fun isNetworkAvailable(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.let {
                    when {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) -> true
                        else -> false
                    }
                } ?: false
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }


    /**
     * The current state is posted before registering so observers get a value even if no callback
     * fires; onInactive unregisters the same callback so each registration is paired with one
     * removal.
     */
    public override fun onActive() {
        postValue(isNetworkAvailable())

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        super.onActive()
    }

    public override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onInactive()
    }
}
