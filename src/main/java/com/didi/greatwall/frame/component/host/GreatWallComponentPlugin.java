/*
 * GreatWallComponentPlugin implements GreatWallComponentHost and declares no members of its own.
 */
package com.didi.greatwall.frame.component.host;

public class GreatWallComponentPlugin implements GreatWallComponentHost {
}
