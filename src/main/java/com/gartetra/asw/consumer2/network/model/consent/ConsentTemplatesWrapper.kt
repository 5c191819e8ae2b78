/*
 * Wraps Gson's consentTemplates array for parceling as a presence flag, an element count, and then
 * each ConsentTemplate written by its own writeToParcel. Creator.createFromParcel reads that
 * layout back and rebuilds each element through ConsentTemplate.CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.consent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsentTemplatesWrapper(@SerializedName("consentTemplates") val consentTemplates: List<ConsentTemplate>?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // The leading int tells a null list (0) apart from a present one (1), which keeps an empty
        // list from coming back as null.
        if (consentTemplates == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(consentTemplates.size)
            consentTemplates.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ConsentTemplatesWrapper> {
        override fun createFromParcel(parcel: Parcel) =
            ConsentTemplatesWrapper(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.run {
                        val size = readInt()
                        // Builds the list by calling the element creator size times on the same
                        // parcel, so each call continues from where the previous one stopped.
                        MutableList(size) {
                            ConsentTemplate.CREATOR.createFromParcel(parcel)
                        }
                    }
                },
            )


        override fun newArray(size: Int): Array<ConsentTemplatesWrapper?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentTemplatesWrapper> = Creator()
    }
}
