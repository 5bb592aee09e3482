/*
 * Decides whether a coordinate lies inside one fixed polygon, built once in the static block, by
 * counting edge crossings on an upward ray from the point. The AddressParam and CommonParam
 * overloads return true at once for a global request and otherwise test the current address
 * against that polygon.
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * poi覆盖检查工具类
 */
public class PoiCoverageChecker {

    /**
     * Vertices in ring order, with longitude in first and latitude in second; the last vertex
     * links back to the first, so the ring needs no repeated closing point.
     */
    private static List<Pair<Double, Double>> boundaryPoints;
    private static List<List<Pair<Double, Double>>> boundaries;

    /**
     * Edges narrower in longitude than this are skipped as vertical, since interpolating across
     * them would divide by almost zero.
     */
    private static final double LMT_ACCURACY =  1.0e-7f;

    static {
        boundaryPoints = new ArrayList<>();
        boundaryPoints.add(new Pair<>(140.52269, 45.644768));
        boundaryPoints.add(new Pair<>(149.179916, 45.644768));
        boundaryPoints.add(new Pair<>(144.785385, 35.817813));
        boundaryPoints.add(new Pair<>(130.634995, 29.343875));
        boundaryPoints.add(new Pair<>(127.470932, 32.7688));

        boundaries = new ArrayList<>();
        boundaries.add(boundaryPoints);

    }

    /**
     * True when the point lies inside the coverage polygon.
     */
    public static boolean isInCoverageArea(double lng, double lat) {
        return isPointInPolygons(lng, lat, boundaries);
    }

    // 针对address param判断覆盖区域
    public static boolean isInCoverageArea(AddressParam params) {
        // A null param counts as uncovered, a global request as covered wherever it is, and a
        // missing current address as uncovered.
        if (null == params) return false;

        if (params.isGlobalRequest) return true;

        if (null != params.currentAddress) {
            return isInCoverageArea(params.currentAddress.lng, params.currentAddress.lat);
        }

        return false;
    }

    // 针对CommonParam判断覆盖区域
    public static boolean isInCoverageArea(CommonParam params) {
        if (null == params) return false;

        if (params.isGlobalRequest) return true;

        if (null != params.currentAddress) {
            return isInCoverageArea(params.currentAddress.lng, params.currentAddress.lat);
        }

        return false;
    }


    /**
     * 判断点是否在多边形区域内
     */
    private static boolean isPointInPolygons(double lng, double lat, List<List<Pair<Double, Double>>> points) {
        // Crossings are collected in a set, so equal (lng, y) points reported by more than one
        // edge count only once.
        Set<Pair<Double, Double>> interPoints = new HashSet<>();
        for (List<Pair<Double, Double>> nodes : points) {
            Pair<Double, Double> prev;
            Pair<Double, Double> next;

            int sz = nodes.size();
            for (int i = 0; i < sz; i++) {
                next = nodes.get(i == sz - 1 ? 0 : i + 1);
                prev = nodes.get(i);

                double px = prev.first;
                double py = prev.second;
                double nx = next.first;
                double ny = next.second;

                // Skip edges with both ends at or below the point's latitude; they cannot meet the
                // upward ray.
                if (lat >= py && lat >= ny) continue;

                // Skip edges whose longitude range does not contain lng; the product is negative
                // only when lng lies outside [px, nx], in either order.
                if ((nx - lng) * (lng - px) < 0) continue;

                // 求两点连线上与已知点同经度的点y
                double d = nx - px;
                if (!(Math.abs(d) < LMT_ACCURACY)) {
                    // Linear interpolation. For example, edge (0,0)-(2,4) at lng 1 gives y = 0 +
                    // 1*4 / 2 = 2; a horizontal edge gives exactly py.
                    double y = py + (lng - px) * (ny - py) / d;
                    if (y > lat) {
                        // Count the crossing only if it lies above the point and between the
                        // edge's two latitudes.
                        if ((py - y)*(y - ny) >= 0) interPoints.add(new Pair<>(lng, y));
                    }
                }
            }
        }

        // An odd count means inside: a single crossing above the point, for instance, gives 1 % 2
        // == 1.
        int num = interPoints.size();
        return num % 2 == 1;
    }


    /**
     * 判断是否在排除区域内 (暂时不做)
     */
    public static boolean isInExcludedArea(double lng, double lat) {
        return false;
    }

}
