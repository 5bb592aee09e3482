/*
 * A mutable holder for one Drawable reference, which callers can set and read later.
 */
package com.peltelin.driver.util;

import android.graphics.drawable.Drawable;

public class DrawableHolder {
    public Drawable drawable;
}
