/*
 * Lists the four makeup categories whose placement can be switched.
 */
package com.gartetra.makeup.selverel

enum class PlacementTypes {
    BLUSH,
    EYELINER,
    EYESHADOW,
    MASCARA;

    companion object {
        fun fromCategory(category: String): PlacementTypes? {
            // Only the enum name is lowercased, so "blush" matches but "Blush" gives null.
            return PlacementTypes.values().find { it.name.lowercase() == category }
        }
    }
}
