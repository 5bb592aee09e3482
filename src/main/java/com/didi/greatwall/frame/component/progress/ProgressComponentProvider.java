/*
 * ProgressComponentProvider implements GreatWallSlotHost without declaring any fields or methods.
 */
package com.didi.greatwall.frame.component.progress;

import com.didi.greatwall.slot.GreatWallSlotHost;

public class ProgressComponentProvider implements GreatWallSlotHost {
}
