/*
 * Defines the two kinds of review filter. Each has an option count, a code used as its header
 * label and lookup key, and a fixed list of value and label pairs. Parcelable is implemented by
 * hand, writing only the constant's name and reading it back through valueOf; ReviewFilterData
 * nests it in its own parcel this way.
 */
package telrirel.com.beautycard.main.product.review

import android.os.Parcel
import android.os.Parcelable

enum class ReviewFilter(val count: Int, val code: String): Parcelable {
    LOCALE(2, "Locale"),
    RATING(5, "Rating");

    /**
     * Each pair is the value first and the readable label second, and count equals the number of
     * pairs for each constant.
     */
    fun getValues(): List<Pair<String, String>> {
        return when (this) {
            RATING -> listOf(
                Pair("1", "1 Star"),
                Pair("2", "2 Star"),
                Pair("3", "3 Star"),
                Pair("4", "4 Star"),
                Pair("5", "5 Star")
            )
            LOCALE -> listOf(
                Pair("en_GB", "English (United Kingdom)"),
                Pair("en_us", "English (United States)")
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewFilter> = ParcelCreator()

        /**
         * This matches on code, not name, so "Rating" gives RATING while "RATING" or null gives
         * null.
         */
        fun fromCode(code: String?): ReviewFilter? = when (code) {
            LOCALE.code -> LOCALE
            RATING.code -> RATING
            else -> null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<ReviewFilter> {
        override fun createFromParcel(parcel: Parcel): ReviewFilter {
            // This reads back the name written by writeToParcel, and a missing or unknown name
            // throws.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReviewFilter?> {
            return arrayOfNulls(size)
        }
    }

}
