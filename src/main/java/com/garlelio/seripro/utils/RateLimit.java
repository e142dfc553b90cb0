/*
 * A runtime-retained marker for methods, carrying a max count that is readable through reflection.
 */
package com.garlelio.seripro.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface RateLimit {
    /**
     * Annotations written without max get 3.
     */
    int max() default 3;
}
