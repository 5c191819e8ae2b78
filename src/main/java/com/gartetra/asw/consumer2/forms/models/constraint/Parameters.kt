/*
 * Carries the optional settings a Constraint hands to its rule variant. Every field defaults to
 * null, so keys absent from JSON simply stay unset.
 */
package com.gartetra.asw.consumer2.forms.models.constraint

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.text.RegexOption

import kotlinx.parcelize.Parcelize

@Parcelize
data class Parameters(
    @SerializedName("fieldCompare")
    val fieldCompare: String? = null,
    @SerializedName("max")
    val max: Int? = null,
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("minDate")
    val minDate: String? = null,
    @SerializedName("regex")
    val regex: String? = null,
    @SerializedName("valuesCompare")
    val valuesCompare: ValuesCompare? = null,
    @SerializedName("flags")
    val flags: List<RegexOption?>? = null,
) : Parcelable
