/*
 * GreatWallComponentHost declares no methods; four classes in this package implement it.
 */
package com.didi.greatwall.frame.component.host;

public interface GreatWallComponentHost {
}
