/*
 * A singleton facade for network information: the IP stack comes from a native helper, while
 * carrier, proxy, network type, VPN and signal level come from NetworkMonitor on API 23+ and fixed
 * fallbacks below that. init connects NetworkMonitor's change callback so that each NetEvent
 * reaches every listener in netListeners. Listeners sit in a copy-on-write set, so duplicates are
 * ignored and add or remove during dispatch does not disturb the loop.
 */
package com.didiglobal.teemo

import android.content.Context
import android.os.Build
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

object Teemo {

  private val teemoJni = TeemoJni()

  private var inited = AtomicBoolean(false)

  const val TYPE_NONE = "UNKNOWN"

  const val TYPE_CELLULAR = "CELLULAR"

  const val TYPE_WIFI = "WIFI"

  const val TYPE_5G = "5G"

  const val TYPE_4G = "4G"

  const val TYPE_3G = "3G"

  const val TYPE_2G = "2G"

  init {
    // Runs once, when Teemo is first accessed, before any call to init(context).
    teemoJni.init(null)
  }

  fun init(context: Context) {

    // Only the first call registers the monitor; later calls do nothing, even with another
    // context. Below API 23 the flag is still set, so listeners never receive events.
    if (inited.compareAndSet(false, true)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        NetworkMonitor.init(context) { state: NetEvent ->
          netListeners.forEach { listener ->
            listener.onChange(state)
          }
        }
      }
    }
  }

  fun ipStack(): Int {
    return teemoJni.ipStack()
  }

  fun supportIpv6(): Boolean {
    // With the mapping in ipStackStr, 2 (IPv6) and 3 (Dual) count as supported and 1 (IPv4) does
    // not.
    return ipStack() >= 2
  }

  fun ipStackStr(): String {
    return when (ipStack()) {
      1 -> "IPv4"
      2 -> "IPv6"
      3 -> "Dual"
      else -> "None"
    }
  }

  @JvmStatic
  fun carrierName(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NetworkMonitor.carrierName()
    } else "UNKNOWN"
  }

  @JvmStatic
  fun httpProxy(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NetworkMonitor.httpProxy()
    } else ""
  }

  @JvmStatic
  fun netType(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NetworkMonitor.netType()
    } else ""
  }

  @JvmStatic
  fun vpn(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NetworkMonitor.vpn()
    } else ""
  }

  @JvmStatic
  fun mobileSignalLevel(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NetworkMonitor.mobileSignalLevel()
    } else -1
  }

  private val netListeners = CopyOnWriteArraySet<NetListener>()

  @JvmStatic
  fun addNetListener(listener: NetListener) {
    netListeners.add(listener)
  }

  @JvmStatic
  fun removeListener(lister: NetListener) {
    netListeners.remove(lister)
  }

  class NetEvent {
    var oldType: String = "UNKNOWN"
    var newType: String = "UNKNOWN"
    var oldCarrier: String = ""
    var newCarrier: String = ""
    var vpn: String = ""
    var httpProxy: String = ""
    /**
     * -1 matches the value mobileSignalLevel() returns below API 23.
     */
    var mobileSignalLevel: Int = -1

    override fun toString(): String {
      return "NetEvent(oldType='$oldType', newType='$newType', oldCarrier='$oldCarrier', newCarrier='$newCarrier', vpn='$vpn', httpProxy='$httpProxy', mobileSignalLevel=$mobileSignalLevel)"
    }
  }

  interface NetListener {
    fun onChange(state: NetEvent)
  }
}
