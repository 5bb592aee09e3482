/*
 * Implements LoginListenerApi, which has no methods, so the class adds no behaviour.
 */
package com.didi.unifylogin.api;

public class LoginListenerApiImpl implements LoginListenerApi {
}
