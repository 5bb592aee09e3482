/*
 * AoeCoreService is a marker interface with no methods, implemented here by BankOcrProvider.
 */
package com.didi.aoe.core;

public interface AoeCoreService {
}
