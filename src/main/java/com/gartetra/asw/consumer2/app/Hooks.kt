/*
 * Base class whose onReady does nothing unless a subclass overrides it.
 */
package com.gartetra.asw.consumer2.app

abstract class Hooks {
    open fun onReady() {
    }
}
