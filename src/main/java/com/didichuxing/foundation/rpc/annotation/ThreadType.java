/*
 * Thread choices for TargetThread, of which MAIN is the only one.
 */
package com.didichuxing.foundation.rpc.annotation;

/**
 * The thread an RPC callback is called on. Without it the callback runs on the network thread.
 */
public enum ThreadType {
    MAIN
}
