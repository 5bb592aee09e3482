/*
 * Orders Map.Entry<Long, Float> objects by ascending Float value through a raw Comparator whose
 * compare casts both arguments to that entry type.
 */
package com.didi.flp.utils;

import java.util.Comparator;
import java.util.Map;

public class EntryValueComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareEntries((Map.Entry<Long, Float>) o1, (Map.Entry<Long, Float>) o2);
    }

    public int compareEntries(Map.Entry<Long, Float> dataEntry1, Map.Entry<Long, Float> dataEntry2) {
        return dataEntry1.getValue().compareTo(dataEntry2.getValue());
    }
}
