/*
 * Stand-in for the React Native host layer's RNContainer, the container contract the engine
 * drives; DRNContainer extends it.
 */
package com.facebook.drn.api;

public interface RNContainer {
}
