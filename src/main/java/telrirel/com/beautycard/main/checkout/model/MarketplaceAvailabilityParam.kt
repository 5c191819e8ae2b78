/*
 * Makes a map of string keys to MarketplaceAdjustmentResponse lists Parcelable by hand.
 * writeToParcel writes the entry count, then for each entry its key, list size and items.
 * createFromParcel reads the same sequence back, so the two methods must change together.
 */
package telrirel.com.beautycard.main.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.cart.MarketplaceAdjustmentResponse

data class MarketplaceAvailabilityParam(
    val responseBody: HashMap<String, List<MarketplaceAdjustmentResponse>>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For a map {"a": [x, y]} the parcel holds 1, "a", 2, x, y in that order.
        out.writeInt(responseBody.size)
        responseBody.forEach { entry ->
            out.writeString(entry.key)
            out.writeInt(entry.value.size)
            entry.value.forEach { out.writeParcelable(it, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketplaceAvailabilityParam> {
        override fun createFromParcel(parcel: Parcel): MarketplaceAvailabilityParam {
            val adjustmentSize = parcel.readInt()
            val hashMap = HashMap<String, List<MarketplaceAdjustmentResponse>>(adjustmentSize)
            (0 until adjustmentSize).forEach{ _ ->
                val key = parcel.readString()!!
                val listSize = parcel.readInt()
                val itemList = ArrayList<MarketplaceAdjustmentResponse>(listSize)
                (0 until listSize).forEach { _ ->
                    itemList.add(parcel.readParcelable(MarketplaceAvailabilityParam::class.java.classLoader))
                }
                hashMap[key] = itemList
            }

            return MarketplaceAvailabilityParam(hashMap)
        }

        override fun newArray(size: Int): Array<MarketplaceAvailabilityParam?> {
            return arrayOfNulls(size)
        }
    }
}
