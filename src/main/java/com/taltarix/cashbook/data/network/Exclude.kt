/*
 * A field marker read at runtime so that AnnotationExclusionStrategy can skip the field.
 */
package com.taltarix.cashbook.data.network

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Exclude
