/*
 * Holds a postal address with contact data from JSON, 25 nullable properties each named by its
 * @SerializedName key, and makes it Parcelable. writeToParcel and the Parcel constructor walk the
 * properties in the same declaration order; that shared order is the only thing that links each
 * written value to its constructor parameter, so adding or moving a property means changing both
 * in step.
 */
package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titleCode")
    val titleCode: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("line3")
    val line3: String? = null,
    @SerializedName("building")
    val building: String? = null,
    @SerializedName("town")
    val town: String? = null,
    @SerializedName("locality")
    val locality: String? = null,
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("postCode")
    val postCode: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("country")
    val country: Country? = null,
    @SerializedName("formattedAddress")
    val formattedAddress: String? = null,
    @SerializedName("shippingAddress")
    val shippingAddress: Boolean? = null,
    @SerializedName("billingAddress")
    val billingAddress: Boolean? = null,
    @SerializedName("defaultAddress")
    val defaultAddress: Boolean? = null,
    @SerializedName("visibleInAddressBook")
    val visibleInAddressBook: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as Country?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as Boolean?,
        parcel.readValue(Address::class.java.classLoader) as Boolean?,
        parcel.readValue(Address::class.java.classLoader) as Boolean?,
        parcel.readValue(Address::class.java.classLoader) as Boolean?
    )

    // The Parcel constructor reads nineteen String values first, then a Country, then one String
    // and four Booleans; a write added anywhere but in the matching place shifts every later read
    // and can fail a cast or mix fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(title)
        parcel.writeValue(titleCode)
        parcel.writeValue(firstName)
        parcel.writeValue(lastName)
        parcel.writeValue(companyName)
        // line1 to line3 go out in sequence; since all are Strings, an order slip between them
        // would pass every cast and only show as wrong address lines.
        parcel.writeValue(line1)
        parcel.writeValue(line2)
        parcel.writeValue(line3)
        parcel.writeValue(building)
        parcel.writeValue(town)
        parcel.writeValue(locality)
        parcel.writeValue(county)
        parcel.writeValue(district)
        // postalCode and postCode are separate JSON keys and separate parcel slots; neither is
        // filled from the other.
        parcel.writeValue(postalCode)
        parcel.writeValue(postCode)
        parcel.writeValue(phone)
        parcel.writeValue(mobileNumber)
        parcel.writeValue(email)
        // country is the one value that is neither String nor Boolean; writeValue picks its
        // encoding by runtime type, and readValue is given this class's loader to resolve that
        // type again.
        parcel.writeValue(country)
        parcel.writeValue(formattedAddress)
        // The four flags stay nullable Booleans, so an address from JSON without shippingAddress
        // keeps null rather than false after parcelling.
        parcel.writeValue(shippingAddress)
        parcel.writeValue(billingAddress)
        parcel.writeValue(defaultAddress)
        parcel.writeValue(visibleInAddressBook)
    }

    // Returns 0 since no file descriptors are among the written values.
    override fun describeContents(): Int = 0

    // Android finds this companion through the static CREATOR field its name produces.
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = Address(parcel)
        /**
         * Slots start null and are filled by createFromParcel when Parcel reads an Address array.
         */
        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
