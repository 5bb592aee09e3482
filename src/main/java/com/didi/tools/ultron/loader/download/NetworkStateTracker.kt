/*
 * Turns connectivity callbacks into NetworkState pairs of internet capability and validation, and
 * fans them out to listeners. The callback registered at construction reports capability changes
 * and lost networks, while addListener pushes the current state to a new listener at once.
 * Listeners sit in a CopyOnWriteArrayList, so notifying on a connectivity callback thread can
 * iterate while another thread adds one.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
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
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                notifyListeners(NetworkState.of(capabilities))
            }

            override fun onLost(network: Network) {
                notifyListeners(NetworkState(false, false))
            }
        }
        // registerDefaultNetworkCallback exists only from N; earlier versions follow every network
        // with the internet capability, so the loss of any such network is reported even when it
        // was not the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
        }
    }

    fun addListener(listener: StateListener<NetworkState>) {
        listeners.add(listener)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android reports no validation before M.
            listener.onStateChanged(NetworkState(connectivityManager.activeNetworkInfo?.isConnected == true, false))
            return
        }
        // From M the state comes from the active network's capabilities; no active network gives
        // connected and validated both false.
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
            /**
             * getNetworkCapabilities can return null, and null capabilities give false for both
             * flags.
             */
            fun of(capabilities: NetworkCapabilities?): NetworkState = NetworkState(
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            )
        }
    }
}
