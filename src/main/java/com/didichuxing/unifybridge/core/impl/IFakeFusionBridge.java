/*
 * An interface with no methods, implemented by FakeFusionBridge.
 */
package com.didichuxing.unifybridge.core.impl;

public interface IFakeFusionBridge {
}
