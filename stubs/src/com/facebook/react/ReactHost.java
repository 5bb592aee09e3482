/*
 * Stand-in for React Native's ReactHost (the new-architecture host of a React instance); the app
 * only passes it between DRN containers.
 */
package com.facebook.react;

/**
 * No methods in this stub, unlike React Native's ReactHost, which declares createSurface and
 * lifecycle calls.
 */
public interface ReactHost {
}
