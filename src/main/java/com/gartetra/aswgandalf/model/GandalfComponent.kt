/*
 * Defines the fields shared by every component subclass, each filled from the JSON key of the same
 * name; subclasses add their own payload as constructor properties.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

abstract class GandalfComponent {

    @SerializedName("title")
    var title: String? = null
        /**
         * Setters are private, so outside code can read these values but cannot change them; Gson
         * writes the fields reflectively while parsing.
         */
        private set

    @SerializedName("gandalfSchedule")
    var gandalfSchedule: Boolean? = null
        private set

    @SerializedName("uid")
    var uid: String? = null
        private set

    @SerializedName("gandalfHybrisSyncable")
    var gandalfHybrisSyncable: Boolean? = null
        private set

    @SerializedName("gandalfMobileComponent")
    var gandalfMobileComponent: Boolean? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("gandalfHybrisHidden")
    var gandalfHybrisHidden: Boolean? = null
        private set

    @SerializedName("gandalfHybrisSync")
    var gandalfHybrisSync: Boolean? = null
        private set

    @SerializedName("typeCode")
    var typeCode: String? = null
        private set

    @SerializedName("uuid")
    var uuid: String? = null
        private set
}
