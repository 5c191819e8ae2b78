/*
 * Maps a product carousel component onto Component, with a title and its product codes kept as a
 * single string from JSON. Parcelable support writes only the int 1, and createFromParcel consumes
 * it and returns an instance whose title and codes are null.
 */
package telrirel.com.beautycard.manager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.page.Component

class ProductCarouselComponent : Component() {

    @SerializedName("productCodes")
    val productCodes: String? = null

    @SerializedName("title")
    val title: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ProductCarouselComponent> {
        override fun createFromParcel(parcel: Parcel): ProductCarouselComponent {
            parcel.readInt()
            return ProductCarouselComponent()
        }

        override fun newArray(size: Int): Array<ProductCarouselComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCarouselComponent> = Creator()
    }
}
