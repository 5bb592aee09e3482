/*
 * GreatWallSlotHost declares no methods; the provider and component classes implement it.
 */
package com.didi.greatwall.slot;

public interface GreatWallSlotHost {
}
