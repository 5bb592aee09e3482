/*
 * GreatWallComponentModule implements GreatWallComponentHost with no fields or methods.
 */
package com.didi.greatwall.frame.component.host;

public class GreatWallComponentModule implements GreatWallComponentHost {
}
