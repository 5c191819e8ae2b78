/*
 * Tops the questionnaire chain: this holds one QuestionAnswer, which holds the list of
 * QuestionEntry key and value pairs. Parcelling it writes the whole chain through nested
 * writeValue calls.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Questionnaire(
    @SerializedName("questionAnswers")
    val questionAnswers: QuestionAnswer? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Questionnaire::class.java.classLoader) as QuestionAnswer?
    )

    /**
     * A null questionAnswers is written as a null tag and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(questionAnswers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Questionnaire> {
        override fun createFromParcel(parcel: Parcel): Questionnaire = Questionnaire(parcel)
        override fun newArray(size: Int): Array<Questionnaire?> = arrayOfNulls(size)
    }
}
