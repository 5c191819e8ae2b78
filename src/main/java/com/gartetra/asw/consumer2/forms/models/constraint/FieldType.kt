/*
 * Lists the input kinds a form field can have, as read from JSON by Gson. Each constant is bound
 * to an identical JSON string.
 */
package com.gartetra.asw.consumer2.forms.models.constraint

import com.google.gson.annotations.SerializedName

/**
 * Because each SerializedName pins the JSON string, a constant can be renamed in Kotlin while the
 * annotation string stays, keeping the wire value unchanged.
 */
enum class FieldType {
    @SerializedName("CHECKBOX")
    CHECKBOX,
    @SerializedName("DATE")
    DATE,
    @SerializedName("FILE")
    FILE,
    @SerializedName("FORM")
    FORM,
    @SerializedName("HIDDEN")
    HIDDEN,
    @SerializedName("LOYALTY_CARD")
    LOYALTY_CARD,
    @SerializedName("MULTIVALUE_TOGGLER")
    MULTIVALUE_TOGGLER,
    @SerializedName("NUMBER")
    NUMBER,
    @SerializedName("PASSWORD")
    PASSWORD,
    @SerializedName("PIN_CODE")
    PIN_CODE,
    @SerializedName("RADIO")
    RADIO,
    @SerializedName("SELECT")
    SELECT,
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("TEXT_AREA")
    TEXT_AREA,
    @SerializedName("TIME")
    TIME,
    @SerializedName("TOGGLER")
    TOGGLER,
    @SerializedName("RATING")
    RATING,
    @SerializedName("PHONE_NUMBER")
    PHONE_NUMBER,
    @SerializedName("CALENDAR")
    CALENDAR
}
