/*
 * A Gson-mapped model that pairs an id with a nested FieldCompare, which holds another id and a
 * list of string values; both classes implement Parcelable by hand. A parcel holds the outer id,
 * then the FieldCompare id, then its string list, and each CREATOR reads them back in that same
 * order.
 */
package telrirel.com.beautycard.forms.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ForceRequiredFields(
    @SerializedName("id") val id: String,
    @SerializedName("fieldCompare") val fieldCompare: FieldCompare
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The nested object is written inline rather than with writeParcelable, so no class name
        // goes into the parcel and createFromParcel must call FieldCompare.CREATOR directly.
        fieldCompare.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForceRequiredFields> {
        override fun createFromParcel(parcel: Parcel): ForceRequiredFields {
            // Reads the id first, then hands the same parcel to FieldCompare to read the fields
            // that follow it.
            return ForceRequiredFields(parcel.readString()!!, FieldCompare.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ForceRequiredFields?> {
            return arrayOfNulls(size)
        }
    }

    class FieldCompare(
        @SerializedName("id") val id: String,
        @SerializedName("values") val values: List<String>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeStringList(values)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FieldCompare> {
            override fun createFromParcel(parcel: Parcel): FieldCompare {
                // Reads in the order writeToParcel wrote: the id, then the list.
                return FieldCompare(parcel.readString()!!, parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<FieldCompare?> {
                return arrayOfNulls(size)
            }
        }
    }
}
