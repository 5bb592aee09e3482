package com.kf.universal.base.web;

/**
 * A web page callback that a host registers through WebHookRegistrar.
 */
public interface WebCallback {
}
