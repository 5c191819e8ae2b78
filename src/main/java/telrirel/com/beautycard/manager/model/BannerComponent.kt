/*
 * Maps a banner component from JSON, with its headline, media and link, onto the shared Component
 * type, and supplies the Parcelable plumbing that Android needs to pass it around. Gson fills the
 * fields by the SerializedName keys. The parcel carries only the int 1, so an instance rebuilt by
 * CREATOR has the default field values.
 */
package telrirel.com.beautycard.manager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.page.Component
import com.gartetra.asw.consumer2.network.model.page.Media

class BannerComponent() : Component() {

    @SerializedName("headline")
    val headLine: String? = null

    @SerializedName("media")
    val media: Media? = null

    @SerializedName("urlLink")
    val urlLink: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<BannerComponent> {

        /**
         * Reads back the single int that writeToParcel wrote, which keeps the parcel position
         * aligned, then returns a fresh instance.
         */
        override fun createFromParcel(parcel: Parcel): BannerComponent {
            parcel.readInt()
            return BannerComponent()
        }

        override fun newArray(size: Int): Array<BannerComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerComponent> = Creator()
    }
}
