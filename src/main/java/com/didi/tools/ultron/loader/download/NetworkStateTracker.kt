package com.didi.tools.ultron.loader.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the default network through Android's connectivity service and tells each listener its
 * state: at once when added, then on every change.
 */
class NetworkStateTracker(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val listeners = CopyOnWriteArrayList<StateListener<NetworkState>>()

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                notifyListeners(NetworkState.of(capabilities))
            }

            override fun onLost(network: Network) {
                notifyListeners(NetworkState(false, false))
            }
        })
    }

    fun addListener(listener: StateListener<NetworkState>) {
        listeners.add(listener)
        val network = connectivityManager.activeNetwork
        listener.onStateChanged(
            if (network == null) NetworkState(false, false)
            else NetworkState.of(connectivityManager.getNetworkCapabilities(network))
        )
    }

    private fun notifyListeners(state: NetworkState) {
        listeners.forEach { it.onStateChanged(state) }
    }

    interface StateListener<T> {
        fun onStateChanged(state: T?)
    }

    class NetworkState(private val connected: Boolean, private val validated: Boolean) {
        fun isConnected(): Boolean = connected

        fun isValidated(): Boolean = validated

        companion object {
            fun of(capabilities: NetworkCapabilities?): NetworkState = NetworkState(
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            )
        }
    }
}
