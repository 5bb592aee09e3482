/*
 * Interface with no methods; it only gives LoginListenerApiImpl a type to implement.
 */
package com.didi.unifylogin.api;

public interface LoginListenerApi {
}
