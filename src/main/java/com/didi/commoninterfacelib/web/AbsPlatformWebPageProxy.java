/*
 * AbsPlatformWebPageProxy is an abstract base with no members, so subclasses inherit nothing from
 * it.
 */
package com.didi.commoninterfacelib.web;

public abstract class AbsPlatformWebPageProxy {
}
