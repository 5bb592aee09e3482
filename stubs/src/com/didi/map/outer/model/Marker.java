/*
 * Stand-in for the map renderer SDK (outside engine): a marker on the map. A tap on the map
 * reaches it through click().
 */
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class Marker {

    private final MarkerOptions options;
    private DidiMap.OnMarkerClickListener clickListener;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** Sets the click listener. */
    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        this.clickListener = listener;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /**
     * A tap on the marker: the listener answers whether it consumed the tap; otherwise the info
     * window opens where the options allow it.
     */
    public boolean click() {
        boolean consumed = clickListener != null && clickListener.onMarkerClick(this);
        if (!consumed && options.infoWindowEnabled) {
            infoWindowShown = true;
        }
        return consumed;
    }
}
