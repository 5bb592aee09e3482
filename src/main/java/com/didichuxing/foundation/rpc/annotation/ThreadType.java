package com.didichuxing.foundation.rpc.annotation;

/**
 * The thread a request's callback is called on.
 */
public enum ThreadType {
    MAIN
}
