/*
 * An immutable value: the kind, name and remaining distance are fixed at construction and only
 * read back through getters, so each distance update needs a new instance.
 */
package com.didi.navi.core.model;

/**
 * A facility ahead on the highway, as the navigation engine announces it: its kind (1 service
 * area, 2 charging station), its name and the distance left to it in metres.
 */
public class NavHighwayFacility {
    private final int kind;
    /**
     * May be null; BaseHighSpeedView.setData turns a null name into an empty string.
     */
    private final String name;
    private final double remanenDistance;

    public NavHighwayFacility(int kind, String name, double remanenDistance) {
        this.kind = kind;
        this.name = name;
        this.remanenDistance = remanenDistance;
    }

    public int getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public double getRemanenDistance() {
        return remanenDistance;
    }
}
