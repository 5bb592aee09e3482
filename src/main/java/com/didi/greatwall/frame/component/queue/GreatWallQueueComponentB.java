/*
 * GreatWallQueueComponentB implements GreatWallQueueComponentHost with no fields or methods.
 */
package com.didi.greatwall.frame.component.queue;

public class GreatWallQueueComponentB implements GreatWallQueueComponentHost {
}
