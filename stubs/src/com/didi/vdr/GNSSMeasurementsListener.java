// Stand-in for the native VDR positioning engine's GNSS raw-measurement listener.
package com.didi.vdr;

public interface GNSSMeasurementsListener {
    /** One GNSS measurement event as text: a clock line, then one line per satellite. */
    void onGnssMeasurementsReceived(String eventArgs);
}
