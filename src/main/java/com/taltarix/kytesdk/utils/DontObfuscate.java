/*
 * Declares a memberless marker annotation that is kept in class files but cannot be read through
 * reflection at run time.
 */
package com.taltarix.kytesdk.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DontObfuscate {

}
