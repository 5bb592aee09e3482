/*
 * Renders one facility board as a two-line TextView. Subclasses supply the background colour and
 * the label; setData stores the name and the boldness. setRemainDistance rebuilds the whole text
 * from the stored name, so later distance updates need only the new metres.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.didi.navi.core.model.NavHighwayFacility;

import java.util.Locale;

/**
 * One highway-facility board: the facility's kind and name with the distance left to it. The
 * first board (the nearest facility) is drawn bold.
 */
public abstract class BaseHighSpeedView extends TextView {
    private String name = "";

    public BaseHighSpeedView(Context context, int backgroundColor) {
        super(context);
        setBackgroundColor(backgroundColor);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 8 dp converted to pixels; at density 2.75 that is 22 px on every side.
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** The facility kind shown before the name. */
    protected abstract String getLabel();

    public void setData(NavHighwayFacility facility, boolean isFirst) {
        // A null name is stored as an empty string, so the text never shows "null".
        name = facility.getName() == null ? "" : facility.getName();
        setTypeface(null, isFirst ? Typeface.BOLD : Typeface.NORMAL);
        // The distance is truncated to whole metres, so 1234.9 becomes 1234.
        setRemainDistance((int) facility.getRemanenDistance());
    }

    public void setRemainDistance(int meters) {
        // Below 1000 the metres show as they are; from 1000 on it is kilometres with one decimal,
        // so 1234 gives "1.2公里". Locale.US keeps the decimal separator a dot.
        String distance = meters < 1000 ? meters + "米" : String.format(Locale.US, "%.1f公里", meters / 1000f);
        setText(getLabel() + " " + name + "\n" + distance);
    }
}
