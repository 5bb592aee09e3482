/*
 * init stores the system services, samples a baseline type and carrier, then registers a network
 * callback. Each capability change or loss runs report, which reads every value afresh, pairs type
 * and carrier with the baseline, and moves the baseline before calling the listener. The getters
 * fall back to none, empty, "0" or -1 when a service or network is missing.
 */
package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Reads the network's type, carrier, proxy, VPN and signal level from Android's connectivity and
 * telephony services, and reports each change of the default network as a [Teemo.NetEvent].
 */
object NetworkMonitor {
  private var connectivityManager: ConnectivityManager? = null
  private var telephonyManager: TelephonyManager? = null
  private var lastType = Teemo.TYPE_NONE
  private var lastCarrier = ""

  fun init(context: Context, listener: (Teemo.NetEvent) -> Unit) {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connectivityManager = cm
    // A nullable cast: without a telephony service this stays null, and the getters use their
    // fallbacks.
    telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    lastType = netType()
    // Both baselines are sampled before the callback is registered, so the first event's old
    // values describe the state at init.
    lastCarrier = carrierName()
    val callback = object : ConnectivityManager.NetworkCallback() {
      // Every capability update produces an event, so an event may carry the same old and new type
      // when only other capabilities changed.
      override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        report(listener)
      }

      override fun onLost(network: Network) {
        report(listener)
      }
    }
    // Before API 24 the callback watches any internet-capable network, so events may come from a
    // network other than the default one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      cm.registerDefaultNetworkCallback(callback)
    } else {
      cm.registerNetworkCallback(
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
    }
  }

  /**
   * Network callbacks may run on a thread other than init's; the object lock makes reading and
   * moving the baseline one step, with the listener call included.
   */
  @Synchronized
  private fun report(listener: (Teemo.NetEvent) -> Unit) {
    val event = Teemo.NetEvent()
    event.oldType = lastType
    event.newType = netType()
    event.oldCarrier = lastCarrier
    event.newCarrier = carrierName()
    event.vpn = vpn()
    event.httpProxy = httpProxy()
    event.mobileSignalLevel = mobileSignalLevel()
    // The baseline is moved before the listener runs, so a listener that throws still leaves it
    // advanced.
    lastType = event.newType
    lastCarrier = event.newCarrier
    listener(event)
  }

  private fun capabilities(): NetworkCapabilities? {
    val cm = connectivityManager ?: return null
    return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
  }

  fun carrierName(): String = telephonyManager?.networkOperatorName ?: ""

  /** host:port of the network's HTTP proxy, or "" without one. */
  fun httpProxy(): String {
    val proxy = connectivityManager?.defaultProxy ?: return ""
    return if (proxy.host.isNullOrEmpty()) "" else "${proxy.host}:${proxy.port}"
  }

  fun netType(): String {
    val capabilities = capabilities() ?: return Teemo.TYPE_NONE
    // Wi-Fi wins when a network reports both Wi-Fi and cellular transports.
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return Teemo.TYPE_WIFI
    if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return Teemo.TYPE_NONE
    val dataType = try {
      val tm = telephonyManager
      when {
        tm == null -> TelephonyManager.NETWORK_TYPE_UNKNOWN
        // dataNetworkType (API 24) names the data bearer; a read refused for lack of permission
        // throws SecurityException, which is caught below and reported as unknown.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> tm.dataNetworkType
        else -> tm.networkType
      }
    } catch (noPermission: SecurityException) {
      TelephonyManager.NETWORK_TYPE_UNKNOWN
    }
    // For example, NETWORK_TYPE_HSPAP gives TYPE_3G, while NETWORK_TYPE_UNKNOWN and any unlisted
    // code give TYPE_CELLULAR.
    return when (dataType) {
      TelephonyManager.NETWORK_TYPE_NR -> Teemo.TYPE_5G
      TelephonyManager.NETWORK_TYPE_LTE -> Teemo.TYPE_4G
      TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA,
      TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
      TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_0,
      TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B -> Teemo.TYPE_3G
      TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
      TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT -> Teemo.TYPE_2G
      else -> Teemo.TYPE_CELLULAR
    }
  }

  /** "1" when the default network runs through a VPN, else "0". */
  fun vpn(): String =
    if (capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) "1" else "0"

  /** The cellular signal level 0..4, or -1 when Android gives none. */
  fun mobileSignalLevel(): Int {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return -1
    return telephonyManager?.signalStrength?.level ?: -1
  }
}
