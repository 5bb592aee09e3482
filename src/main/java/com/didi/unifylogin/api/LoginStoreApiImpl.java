/*
 * Implements LoginStoreApi, which has no methods, so the class adds no behaviour.
 */
package com.didi.unifylogin.api;

public class LoginStoreApiImpl implements LoginStoreApi {
}
