/*
 * Carries the card number and card image of one OCR scan; either may be null.
 */
package com.didi.cardscan.result;

import android.graphics.Bitmap;

/**
 * OCR扫描结果封装.
 */

public class ScanResult {
    public String cardNumber;
    public Bitmap cardImage;
}
