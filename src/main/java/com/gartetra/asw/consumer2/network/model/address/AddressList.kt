/*
 * Wraps a non-null list of Address objects from the "addresses" JSON key. It parcels the list as a
 * count followed by each Address, and Creator reads them back in the same order through
 * Address.CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressList(
    @SerializedName("addresses")
    val addresses: List<Address>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No null flag is written because addresses is non-null; an empty list writes just 0 and
        // reads back as an empty list.
        dest.writeInt(addresses.size)
        addresses.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<AddressList> {
        override fun createFromParcel(source: Parcel): AddressList {
            val len = source.readInt()
            val result = mutableListOf<Address>()
            repeat(len) {
                result.add(Address.CREATOR.createFromParcel(source))
            }
            return AddressList(result)
        }

        override fun newArray(size: Int): Array<AddressList?> {
            return arrayOfNulls<AddressList?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressList> = Creator()
    }

}
