package com.didi.safety.module.component;

import com.didi.greatwall.slot.GreatWallSlotHost;

/**
 * Implements GreatWallSlotHost and declares no members of its own.
 */
public class SafetyProvider implements GreatWallSlotHost {
}
