package com.taltarix.cashbook.data.network

import fc.a_2
import fc.b_2

class AnnotationExclusionStrategy : a_2 {
  /**
   * This depends on Exclude having RUNTIME retention; otherwise getAnnotation would always return
   * null.
   */
  override fun shouldSkipField(f: b_2): Boolean {
    return f.a.getAnnotation(Exclude::class.java) != null
  }

  override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
