package com.didichuxing.foundation.rpc.annotation;

/**
 * The thread a request's callback is called on.
 * The thread an RPC callback is called on. Without it the callback runs on the network thread.
 */
public enum ThreadType {
    MAIN
}
