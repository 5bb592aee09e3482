/*
 * GreatWallQueueComponentHost declares no methods; the seven queue components implement it.
 */
package com.didi.greatwall.frame.component.queue;

public interface GreatWallQueueComponentHost {
}
