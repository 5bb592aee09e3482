/*
 * GreatWallQueueComponentD implements GreatWallQueueComponentHost, adding no fields or methods.
 */
package com.didi.greatwall.frame.component.queue;

public class GreatWallQueueComponentD implements GreatWallQueueComponentHost {
}
