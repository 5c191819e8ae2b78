/*
 * Base type for block-slot components that adds optional vertical and horizontal size settings.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

open class GandalfBlockSlotComponent : GandalfComponent() {

    /**
     * Gson matches JSON values to these constants by name.
     */
    enum class Size {
        SHORT,
        LONG
    }

    @SerializedName("verticalLength")
    var verticalLength: Size? = null
        /**
         * The private setter keeps the value read-only to callers, while Gson still writes the
         * field by reflection.
         */
        private set

    @SerializedName("horizontalLength")
    var horizontalLength: Size? = null
        private set
}
