/*
 * GreatWallQueueComponentC implements GreatWallQueueComponentHost and declares nothing of its own.
 */
package com.didi.greatwall.frame.component.queue;

public class GreatWallQueueComponentC implements GreatWallQueueComponentHost {
}
