/*
 * GreatWallQueueComponentG implements GreatWallQueueComponentHost and has no fields or methods.
 */
package com.didi.greatwall.frame.component.queue;

public class GreatWallQueueComponentG implements GreatWallQueueComponentHost {
}
