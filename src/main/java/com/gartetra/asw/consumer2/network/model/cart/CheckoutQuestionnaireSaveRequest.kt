/*
 * Carries a list of entry numbers together with one QuestionAnswer and moves them through an
 * Android Parcel. CREATOR rebuilds the object by reading the fields back in the exact order that
 * writeToParcel wrote them.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable

data class CheckoutQuestionnaireSaveRequest(
    val entryNumbers: List<Int>,
    val questionAnswer: QuestionAnswer
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is written as a count followed by each value, so createFromParcel can read the
        // count first and then loop. For example, [3, 5] writes 2, 3, 5, while an empty list
        // writes only 0.
        dest.writeInt(entryNumbers.size)
        entryNumbers.forEach {
            dest.writeInt(it)
        }

        questionAnswer.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutQuestionnaireSaveRequest> {
        override fun createFromParcel(parcel: Parcel): CheckoutQuestionnaireSaveRequest {
            val entryNumbersSize = parcel.readInt()
            val entryNumbers = mutableListOf<Int>()
            for (count in 0 until entryNumbersSize) {
                entryNumbers.add(parcel.readInt())
            }

            // The answer starts right after the last entry number. Its writer and creator must
            // keep the same layout as each other.
            val questionAnswer = QuestionAnswer.CREATOR.createFromParcel(parcel)

            return CheckoutQuestionnaireSaveRequest(entryNumbers, questionAnswer)
        }

        override fun newArray(size: Int): Array<CheckoutQuestionnaireSaveRequest?> {
            return arrayOfNulls(size)
        }
    }
}
