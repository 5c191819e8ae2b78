/*
 * Stores the string in the Bundle only when it is neither null nor blank.
 */
package com.gartetra.asw.consumer2.utils

import android.os.Bundle

fun Bundle.putIfNotBlank(key: String, value: String?) {
  if (!value.isNullOrBlank()) {
    putString(key, value)
  }
}
