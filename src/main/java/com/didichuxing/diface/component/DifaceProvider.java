/*
 * Empty class; it only declares that it implements its imported host interface.
 */
package com.didichuxing.diface.component;

import com.didi.greatwall.slot.GreatWallSlotHost;

public class DifaceProvider implements GreatWallSlotHost {
}
