/*
 * GreatWallQueueComponentF implements GreatWallQueueComponentHost without declaring any members.
 */
package com.didi.greatwall.frame.component.queue;

public class GreatWallQueueComponentF implements GreatWallQueueComponentHost {
}
