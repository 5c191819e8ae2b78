/*
 * Keeps listeners in a copy-on-write list, so they may be added or removed while forEachListener
 * runs over a snapshot.
 */
package com.gartetra.asw.consumer2.utils

import java.util.concurrent.CopyOnWriteArrayList

class ListenerRegistry<T> {
  private val list = CopyOnWriteArrayList<T>()

  fun forEachListener(operation: (T) -> Unit) {
    list.forEach {
      operation(it)
    }
  }

  fun addListener(listener: T) {
    list.add(listener)
  }

  fun removeListener(listener: T) {
    list.remove(listener)
  }

}
