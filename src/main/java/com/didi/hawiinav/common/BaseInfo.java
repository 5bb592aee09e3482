package com.didi.hawiinav.common;

/**
 * Base of the navigation engine's info models; it declares no members of its own.
 */
public class BaseInfo {
}
