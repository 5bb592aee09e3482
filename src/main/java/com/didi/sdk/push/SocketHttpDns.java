/*
 * Declares a Dns implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.push;

public class SocketHttpDns implements Dns {
}
