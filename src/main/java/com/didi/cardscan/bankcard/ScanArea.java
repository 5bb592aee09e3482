/*
 * Computes the card scan rectangle inside a frame of the given size by insetting each side by a
 * fixed fraction of the width or height.
 */
package com.didi.cardscan.bankcard;

import android.graphics.Rect;

public class ScanArea {

    private static float verticalRatio = 0f;
    private static float horizontalRatio = 0f;

    private static final int SMALL_SIDE = 270;
    private static final int MEDIUM_SIDE = 480;
    private static final int LARGE_SIDE = 640;
    private static final int MID_SIDE = 428;

    public static Rect computeRect(int width, int height) {
        // The ratios are filled on the first call and reused afterwards.
        if (verticalRatio == 0f || horizontalRatio == 0f) {
            // 上下、左右各留出的边距比例
            verticalRatio = 0.2890625f;
            horizontalRatio = 0.054166667f;
        }

        Rect rect = new Rect();
        // The casts truncate: for a 1000 x 1000 frame the margins are 54 and 289, which gives left
        // 54, top 289, right 946 and bottom 711.
        int horizontalMargin = (int) (horizontalRatio * width);
        int verticalMargin = (int) (verticalRatio * height);

        rect.left = horizontalMargin;
        rect.top = verticalMargin;
        rect.right = width - horizontalMargin;
        rect.bottom = height - verticalMargin;
        return rect;
    }
}
