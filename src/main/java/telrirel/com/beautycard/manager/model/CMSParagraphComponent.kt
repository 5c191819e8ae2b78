/*
 * Maps a CMS paragraph component from JSON onto Component, with its content and a plain-text
 * variant, and adds Parcelable support. Outside code can read content but cannot set it. Only the
 * marker int 1 goes into the parcel, so an instance rebuilt by CREATOR has both text fields null.
 */
package telrirel.com.beautycard.manager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.page.Component

class CMSParagraphComponent : Component() {

    @SerializedName("content")
    var content: String? = null
        private set

    @SerializedName("plainText")
    val plainText: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<CMSParagraphComponent> {

        override fun createFromParcel(parcel: Parcel): CMSParagraphComponent {
            parcel.readInt()
            return CMSParagraphComponent()
        }

        override fun newArray(size: Int): Array<CMSParagraphComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMSParagraphComponent> = Creator()
    }
}
