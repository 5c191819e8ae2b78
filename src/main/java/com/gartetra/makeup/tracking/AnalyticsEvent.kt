package com.gartetra.makeup.tracking

import android.os.Bundle

/**
 * An event for the host's analytics: the event name and its parameters, as EventBuilder makes them.
 */
data class AnalyticsEvent(
    val name: String,
    val params: Bundle,
)
