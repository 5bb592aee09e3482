/*
 * TextView subclass that adds only the code and XML-inflation constructors, so it behaves exactly
 * like TextView.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the driver app's widgets.
 */
public class KfTextView extends TextView {
    public KfTextView(Context context) {
        super(context);
    }

    public KfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
