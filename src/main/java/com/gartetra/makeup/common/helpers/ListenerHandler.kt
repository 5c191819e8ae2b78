/*
 * Keeps a list of listeners of type T. Registering, removing and iterating each lock on that list,
 * so these three calls never run at the same time on different threads.
 */
package com.gartetra.makeup.common.helpers

import android.util.Log

class ListenerHandler<T> {
    companion object {
        private const val TAG = "ListenerHandler"
    }

    val listeners: MutableList<T> = mutableListOf()

    /**
     * The lock is held while operation runs, so registering or unregistering from inside operation
     * changes the list mid-iteration.
     */
    fun forEachListener(operation: (T) -> Unit) {
        synchronized(listeners) {
            listeners.forEach {
                operation(it)
            }
        }
    }

    /**
     * Duplicates are allowed, so a listener added twice is called twice, and each unregister
     * removes only one entry.
     */
    fun registerListener(listener: T) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun unregisterListener(listener: T) {
        synchronized(listeners) {
            listeners.remove(listener)
            Log.d(TAG, "ListenerHandler unRegisterListener ${listeners.size}")
        }
    }
}
