/*
 * Runtime-retained type annotation giving one timeout, in milliseconds, shared by every call
 * declared on the annotated service interface.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Timeout in milliseconds for every call of the annotated service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Timeout {
    long value();
}
