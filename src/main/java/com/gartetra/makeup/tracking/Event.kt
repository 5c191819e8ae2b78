/*
 * Names the analytics events; each constant holds the exact string sent as the event name.
 */
package com.gartetra.makeup.tracking

enum class Event(val value: String) {
    Innovation("innovation"),
    ScreenView("screen_view")
    ;
}
