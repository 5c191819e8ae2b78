/*
 * Holds a filter kind together with one selected value and carries them as a Parcelable. Because
 * it is a data class, equality covers both fields, which lets the filter screen find and remove a
 * selection with contains and remove.
 */
package telrirel.com.beautycard.main.product.review

import android.os.Parcel
import android.os.Parcelable

data class ReviewFilterData(
        val reviewFilter: ReviewFilter,
        val selectedValue: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel: the filter's name comes first, then the value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        reviewFilter.writeToParcel(out, flags)
        out.writeString(selectedValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewFilterData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ReviewFilterData> {
        override fun createFromParcel(parcel: Parcel): ReviewFilterData {
            return ReviewFilterData(
                    ReviewFilter.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ReviewFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
