/*
 * The fields are static and volatile, so a write on one thread is seen by readers on other
 * threads.
 */
package com.didi.flp.v2;

/**
 * The current order as the location flow last heard of it; the monitors read it.
 */
public class OrderStateHolder {
    public static volatile String orderId = "";
    /** The order stage; 4 is the driver serving the passenger. */
    public static volatile int driverState;
}
