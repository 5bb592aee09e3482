/*
 * Runtime-retained method annotation; since value is a plain Class<?>, the compiler does not check
 * that the named class is a deserializer.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Deserializer of the response: an implementation of
 * com.didichuxing.foundation.io.Deserializer with a no-arg constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Deserialization {
    Class<?> value();
}
