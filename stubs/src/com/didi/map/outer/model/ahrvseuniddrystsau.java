/*
 * Stand-in for the map renderer SDK (outside engine): a marker on the map, under the name its
 * callers use. A tap on the map reaches it through click().
 */
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class ahrvseuniddrystsau {

    private final ahrvseuniddrwanzfvz options;
    private DidiMap.ahrvseuniddrhxfdlseo clickListener;
    private boolean infoWindowShown;

    public ahrvseuniddrystsau(ahrvseuniddrwanzfvz options) {
        this.options = options;
    }

    public ahrvseuniddrwanzfvz getOptions() {
        return options;
    }

    /** Sets the click listener. */
    public void ahrvseuniddrykeftgpyc(DidiMap.ahrvseuniddrhxfdlseo listener) {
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
