/*
 * Holds one qualifier of a variant option: qualifier, name and value strings plus an image. Gson
 * reads them, and they are parcelled in that order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.google.gson.annotations.SerializedName

data class VariantOptionQualifier(
    @SerializedName("qualifier")
    val qualifier: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("image")
    val image: ImageResource? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(VariantOptionQualifier::class.java.classLoader) as String?,
        parcel.readValue(VariantOptionQualifier::class.java.classLoader) as String?,
        parcel.readValue(VariantOptionQualifier::class.java.classLoader) as String?,
        parcel.readValue(VariantOptionQualifier::class.java.classLoader) as ImageResource?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Three strings come before the image. Only moving the image line would make a cast fail
        // on read, while moves among the strings would swap their contents silently.
        parcel.writeValue(qualifier)
        parcel.writeValue(name)
        parcel.writeValue(value)
        // A null image is written as a null marker and comes back null.
        parcel.writeValue(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VariantOptionQualifier> {
        override fun createFromParcel(parcel: Parcel): VariantOptionQualifier = VariantOptionQualifier(parcel)
        override fun newArray(size: Int): Array<VariantOptionQualifier?> = arrayOfNulls(size)
    }
}
