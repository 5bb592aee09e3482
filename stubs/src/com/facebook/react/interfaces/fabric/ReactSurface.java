/*
 * Stand-in for React Native's ReactSurface (a Fabric surface rendering one module); the app only
 * returns it from DRN containers.
 */
package com.facebook.react.interfaces.fabric;

/**
 * No methods in this stub, unlike React Native's ReactSurface, which has start, stop and getView.
 */
public interface ReactSurface {
}
