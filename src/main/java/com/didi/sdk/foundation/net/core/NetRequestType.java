/*
 * Picks how NetClient encodes params: GET builds a query string, POST builds a form body.
 */
package com.didi.sdk.foundation.net.core;

/**
 * HTTP method of a request: GET sends the params in the query, POST as a form body.
 */
public enum NetRequestType {
    GET,
    POST
}
