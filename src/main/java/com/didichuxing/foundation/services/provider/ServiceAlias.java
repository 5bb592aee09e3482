/*
 * Runtime-retained annotation on a provider class that pairs the service interface in value with a
 * string alias naming this provider.
 */
package com.didichuxing.foundation.services.provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a provider of the service {@link #value()} by an alias.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceAlias {
    Class<?> value();

    String alias();
}
