/*
 * BankOcrProvider implements AoeCoreService and adds no members of its own.
 */
package com.didi.aoe.bankocr;

import com.didi.aoe.core.AoeCoreService;

public class BankOcrProvider implements AoeCoreService {
}
