/*
 * Places map markers whose icon is a bitmap rendered from an Android View, using settings held in
 * a mutable ViewMarkerBuilder. Callers fill the builder through its chained setters, call build(),
 * then call addMarker or addSilentMarker; both render the view and pass the bitmap to
 * createMarker. createMarker reads position, animation and z-index from the builder at that
 * moment, so setter calls made after build() affect later markers.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.xmaprouter.util.BitmapUtils;

public class ViewMarkerHelper {

    /**
     * This is the builder object itself, not a copy. addMarker and addSilentMarker write its
     * silent field before each marker is made.
     */
    private final ViewMarkerBuilder builder;

    public ViewMarkerHelper(ViewMarkerBuilder builder) {
        this.builder = builder;
    }

    /**
     * 根据传入view绘制Marker
     */
    public Marker addMarker(View view) {
        if (builder == null || builder.map == null || view == null) {
            return null;
        }
        Bitmap bitmap = BitmapUtils.viewToBitmap(view);
        // The flag is reset on every call, because an earlier addSilentMarker leaves the shared
        // field true.
        builder.silent = false;
        return createMarker(bitmap);
    }

    /**
     * 根据传入view绘制Marker，点击时不回调监听
     */
    public Marker addSilentMarker(View view) {
        if (builder == null || builder.map == null || view == null) {
            return null;
        }
        Bitmap bitmap = BitmapUtils.viewToBitmap(view);
        builder.silent = true;
        return createMarker(bitmap);
    }

    /**
     * Returns null when there is no builder or map; otherwise it adds exactly one marker and gives
     * it its own click listener.
     */
    private Marker createMarker(Bitmap bitmap) {
        if (builder == null || builder.map == null) {
            return null;
        }
        // 构建Marker设置参数
        MarkerOptions options = new MarkerOptions(builder.position)
                .animated(builder.animated)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(builder.zIndex)
                .infoWindowEnable(false);
        // Centers the icon on the position, half its width across and half its height down from
        // its top-left corner.
        options.anchor(0.5f, 0.5f);

        Marker marker = builder.map.addMarker(options);
        // Each marker keeps the silent flag it was created with.
        final boolean silent = builder.silent;
        marker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker clicked) {
                // The builder's listener is looked up at click time, so a listener set after this
                // marker was added is still called unless the marker is silent.
                if (silent || builder.markerClickListener == null) {
                    return false;
                }
                builder.markerClickListener.onMarkerClick(clicked);
                // Both paths return false, whether or not the builder's listener ran.
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }


    // ================= builder =============

    public static class ViewMarkerBuilder {
        public Context context;
        public DidiMap map;
        public LatLng position;
        public boolean animated;
        public int zIndex;
        public DidiMap.OnMarkerClickListener markerClickListener;
        /**
         * Only the helper's add methods write this field, each time they run, so any value a
         * caller sets here is overwritten.
         */
        public boolean silent;

        public ViewMarkerBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ViewMarkerBuilder setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public ViewMarkerBuilder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public ViewMarkerBuilder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public ViewMarkerBuilder setZIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public ViewMarkerBuilder setMarkerClickListener(DidiMap.OnMarkerClickListener listener) {
            this.markerClickListener = listener;
            return this;
        }

        /**
         * Every helper built from this builder shares its fields, so later setter calls reach all
         * of those helpers.
         */
        public ViewMarkerHelper build() {
            return new ViewMarkerHelper(this);
        }
    }
}
