/*
 * Implements GreatWallSlotHost and declares no members of its own.
 */
package com.didi.safety.god.component;

import com.didi.greatwall.slot.GreatWallSlotHost;

public class GodSafetyProvider implements GreatWallSlotHost {
}
