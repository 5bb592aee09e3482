/*
 * ImageView subclass with only the code and XML-inflation constructors; loading and display behave
 * exactly as in ImageView.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the driver app's widgets that shows pictures from the network.
 */
public class NetImageView extends ImageView {
    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
