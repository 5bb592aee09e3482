package com.didiglobal.teemo;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for Teemo's native library (the JNI probe of the device's IP stack): reads the
 * addresses of the up, non-loopback interfaces from Java. ipStack(): 0 none, 1 IPv4, 2 IPv6,
 * 3 both.
 */
public class TeemoJni {
    public void init(Context context) {
    }

    public int ipStack() {
        int stack = 0;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        stack |= 1;
                    } else if (address instanceof Inet6Address && !address.isLinkLocalAddress()) {
                        stack |= 2;
                    }
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return stack;
    }
}
