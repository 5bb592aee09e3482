/*
 * FlowComponentProvider implements GreatWallSlotHost without adding any fields or methods.
 */
package com.didi.greatwall.frame.component.flow;

import com.didi.greatwall.slot.GreatWallSlotHost;

public class FlowComponentProvider implements GreatWallSlotHost {
}
