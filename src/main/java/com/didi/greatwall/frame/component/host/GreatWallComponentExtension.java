/*
 * GreatWallComponentExtension implements GreatWallComponentHost and adds no members of its own.
 */
package com.didi.greatwall.frame.component.host;

public class GreatWallComponentExtension implements GreatWallComponentHost {
}
