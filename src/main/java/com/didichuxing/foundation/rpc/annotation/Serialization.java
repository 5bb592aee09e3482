/*
 * Runtime-retained method annotation naming the request body's serializer; because value is a
 * plain Class<?>, the compiler does not check the class's type.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Serializer of the request body: a subclass of
 * com.didichuxing.foundation.io.Serializer with a no-arg constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Serialization {
    Class<?> value();
}
