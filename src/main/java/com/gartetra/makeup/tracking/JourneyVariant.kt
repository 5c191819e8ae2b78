/*
 * Lists journey variant strings, each prefixed with selverel_, for analytics reporting.
 */
package com.gartetra.makeup.tracking

enum class JourneyVariant(val value: String) {
    TryYourLook("selverel_try_your_look"),
    ComposeYourLook("selverel_compose_your_look"),
    TryMe("selverel_try_me"),
    ;
}
