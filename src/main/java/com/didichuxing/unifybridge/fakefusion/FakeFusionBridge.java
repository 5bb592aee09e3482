/*
 * Implements IFakeFusionBridge, which declares no methods, and adds no members.
 */
package com.didichuxing.unifybridge.fakefusion;

import com.didichuxing.unifybridge.core.impl.IFakeFusionBridge;

public class FakeFusionBridge implements IFakeFusionBridge {
}
