/*
 * PreComponentProvider implements GreatWallSlotHost and adds no members of its own.
 */
package com.didi.greatwall.frame.component.pre;

import com.didi.greatwall.slot.GreatWallSlotHost;

public class PreComponentProvider implements GreatWallSlotHost {
}
