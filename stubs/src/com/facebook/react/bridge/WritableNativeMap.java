/*
 * Stand-in for React Native's WritableNativeMap (props handed to a surface); the app only passes
 * it to DRN containers.
 */
package com.facebook.react.bridge;

/**
 * Empty in this stub, unlike React Native's WritableNativeMap, which has putString, putInt and
 * other setters.
 */
public class WritableNativeMap {
}
