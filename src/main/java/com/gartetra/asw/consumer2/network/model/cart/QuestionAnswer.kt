/*
 * Wraps the list of question entries of a questionnaire answer. Unlike the other models here, the
 * list is non-null and defaults to empty.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionAnswer(
    @SerializedName("entry")
    val entry: List<QuestionEntry> = emptyList()
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        (parcel.readValue(QuestionAnswer::class.java.classLoader) as List<QuestionEntry>?) ?: emptyList()
    )

    /**
     * entry is never null on this side, so a list is always written. The constructor's elvis only
     * guards against a null in the parcel, turning it into an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(entry)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuestionAnswer> {
        override fun createFromParcel(parcel: Parcel): QuestionAnswer = QuestionAnswer(parcel)
        override fun newArray(size: Int): Array<QuestionAnswer?> = arrayOfNulls(size)
    }
}
