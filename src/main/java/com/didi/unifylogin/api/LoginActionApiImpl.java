/*
 * Implements LoginActionApi, which has no methods, so the class adds no behaviour.
 */
package com.didi.unifylogin.api;

public class LoginActionApiImpl implements LoginActionApi {
}
