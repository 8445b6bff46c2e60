/*
 * Tells Gson to skip any field marked with Exclude. It never skips whole classes.
 */
package com.taltarix.cashbook.data.network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusionStrategy : ExclusionStrategy {
  override fun shouldSkipField(f: FieldAttributes): Boolean {
    return f.getAnnotation(Exclude::class.java) != null
  }

  override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
