/*
 * Runtime-retained parameter annotation, readable by reflection, that makes one argument the
 * entire request body instead of a named parameter.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The argument is the whole request body, handed as it is to the method's serializer; the other
 * parameters then go into the query string.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BodyParameter {
    String value();
}
