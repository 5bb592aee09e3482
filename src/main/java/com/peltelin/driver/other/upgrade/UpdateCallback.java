/*
 * Callback with one hook for confirming and one for cancelling.
 */
package com.peltelin.driver.other.upgrade;

public interface UpdateCallback {

    void onConfirm();

    void onCancel();
}
