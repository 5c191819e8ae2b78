/*
 * Maps each layout option to the lowercase string it is identified by.
 */
package com.gartetra.aswgandalf.model

enum class GandalfLayout(val value: String) {
    BOXED(value = "boxed"),
    DEFAULT(value = "default")
}
