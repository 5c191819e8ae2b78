/*
 * Holds an error response from JSON in either of two shapes: a list of ErrorItem entries, or a
 * single error string with its description under the error_description key. Every field is
 * nullable, so a response in one shape leaves the other shape's fields null.
 */
package com.gartetra.asw.consumer2.network.model.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("errors")
    val errors: List<ErrorItem>? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("error_description")
    val errorDescription: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ApiError::class.java.classLoader) as List<ErrorItem>?,
        parcel.readValue(ApiError::class.java.classLoader) as String?,
        parcel.readValue(ApiError::class.java.classLoader) as String?
    )

    /**
     * errors goes first as a list of ErrorItem, and each element is parcelled by its own
     * writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(errors)
        parcel.writeValue(error)
        parcel.writeValue(errorDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApiError> {
        override fun createFromParcel(parcel: Parcel): ApiError = ApiError(parcel)
        override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)
    }
}
