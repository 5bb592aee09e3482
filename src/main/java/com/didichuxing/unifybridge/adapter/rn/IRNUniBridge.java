/*
 * An interface with no methods, implemented by RNUniBridge.
 */
package com.didichuxing.unifybridge.adapter.rn;

public interface IRNUniBridge {
}
