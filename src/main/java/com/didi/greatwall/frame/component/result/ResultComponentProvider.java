/*
 * ResultComponentProvider implements GreatWallSlotHost and adds no members of its own.
 */
package com.didi.greatwall.frame.component.result;

import com.didi.greatwall.slot.GreatWallSlotHost;

public class ResultComponentProvider implements GreatWallSlotHost {
}
