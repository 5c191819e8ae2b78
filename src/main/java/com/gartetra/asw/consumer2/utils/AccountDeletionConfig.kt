/*
 * Holds the four strings that steer an account deletion request (collection, document id prefix,
 * recipient and template name). They can travel between Android components as a Parcelable or be
 * built from a plain map.
 */
package com.gartetra.asw.consumer2.utils

import android.os.Parcel
import android.os.Parcelable

data class AccountDeletionConfig(
    val collection: String,
    val documentPrefix: String,
    val emailTo: String,
    val templateName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountDeletionConfig> {
            // Reads the fields in the same order writeToParcel writes them, and a null read fails
            // at the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = AccountDeletionConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AccountDeletionConfig>(size)
        }

        /**
         * Throws if any key is missing or its value is not a String.
         */
        fun fromMap(source : HashMap<String, Any>): AccountDeletionConfig = AccountDeletionConfig(
            source["collection"] as String,
            source["documentPrefix"] as String,
            source["emailTo"] as String,
            source["templateName"] as String
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(collection)
            writeString(documentPrefix)
            writeString(emailTo)
            writeString(templateName)
        }
    }

    override fun describeContents() = 0

}
