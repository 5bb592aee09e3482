/*
 * GreatWallQueueComponentA implements GreatWallQueueComponentHost and adds no members of its own.
 */
package com.didi.greatwall.frame.component.queue;

public class GreatWallQueueComponentA implements GreatWallQueueComponentHost {
}
