/*
 * GreatWallComponentService implements GreatWallComponentHost without adding any fields or
 * methods.
 */
package com.didi.greatwall.frame.component.host;

public class GreatWallComponentService implements GreatWallComponentHost {
}
