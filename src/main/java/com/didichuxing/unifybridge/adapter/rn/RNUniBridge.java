/*
 * Implements IRNUniBridge, which declares no methods, and adds no members.
 */
package com.didichuxing.unifybridge.adapter.rn;

public class RNUniBridge implements IRNUniBridge {
}
