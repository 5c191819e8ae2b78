/*
 * Sets a view's visibility after stopping any running animation, and writes the visibility only
 * when it actually changes.
 */
package com.gartetra.swogo.ui

import android.view.View

fun View.applyVisibility(visible: Boolean = true, visibility: Int = View.GONE) {
    clearAnimation()
    val newVisibility = if (visible) View.VISIBLE else visibility
    if (this.visibility != newVisibility) {
        this.visibility = newVisibility
    }
}
