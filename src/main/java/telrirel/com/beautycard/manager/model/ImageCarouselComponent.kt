/*
 * Maps an image carousel component onto Component, with its banners value kept as one raw string
 * from the JSON "banners" key. Parcelling writes and reads back just the int 1, so the banners
 * value is not carried through a parcel.
 */
package telrirel.com.beautycard.manager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.page.Component

class ImageCarouselComponent : Component() {
    @SerializedName("banners")
    val banners: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ImageCarouselComponent> {
        override fun createFromParcel(parcel: Parcel): ImageCarouselComponent {
            parcel.readInt()
            return ImageCarouselComponent()
        }

        override fun newArray(size: Int): Array<ImageCarouselComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageCarouselComponent> = Creator()
    }
}
