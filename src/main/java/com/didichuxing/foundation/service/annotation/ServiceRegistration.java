/*
 * Documented, runtime-retained annotation on a provider class; service is an array, so one
 * provider can be registered for several interfaces at once.
 */
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the services a provider class is registered for.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceRegistration {
    Class<?>[] service();
}
