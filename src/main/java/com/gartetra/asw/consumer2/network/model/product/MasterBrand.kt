/*
 * Holds a master brand parsed from JSON as code, name, URL and an ImageResource, and makes it
 * parcelable. writeToParcel writes the four fields in declaration order and the Parcel constructor
 * reads them back in that order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.google.gson.annotations.SerializedName

data class MasterBrand(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("image")
    val image: ImageResource? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(MasterBrand::class.java.classLoader) as String?,
        parcel.readValue(MasterBrand::class.java.classLoader) as String?,
        parcel.readValue(MasterBrand::class.java.classLoader) as String?,
        parcel.readValue(MasterBrand::class.java.classLoader) as ImageResource?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(url)
        // The image goes through writeValue and is read back with this class's class loader, so
        // ImageResource must be a type Parcel can write and that loader can find.
        parcel.writeValue(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MasterBrand> {
        override fun createFromParcel(parcel: Parcel): MasterBrand = MasterBrand(parcel)
        override fun newArray(size: Int): Array<MasterBrand?> = arrayOfNulls(size)
    }
}
