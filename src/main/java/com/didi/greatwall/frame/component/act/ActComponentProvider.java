/*
 * ActComponentProvider implements GreatWallSlotHost, which declares nothing, and adds no members.
 */
package com.didi.greatwall.frame.component.act;

import com.didi.greatwall.slot.GreatWallSlotHost;

public class ActComponentProvider implements GreatWallSlotHost {
}
