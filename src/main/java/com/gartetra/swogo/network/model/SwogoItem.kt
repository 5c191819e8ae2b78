/*
 * Pairs a Product with a list of alternative strings and makes the pair Parcelable, so SwogoBundle
 * can write and rebuild it inside its own parcel.
 */
package com.gartetra.swogo.network.model

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.product.Product

data class SwogoItem ( val product: Product,
                       var alternatives: List<String>) : Parcelable{
    /**
     * The product is read with SwogoItem's class loader so that its class can be found; both reads
     * are forced non-null, so a parcel holding a null product or list throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Product>(SwogoItem::class.java.classLoader)!!,
            parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeStringList(alternatives)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwogoItem> {
        override fun createFromParcel(parcel: Parcel): SwogoItem {
            return SwogoItem(parcel)
        }

        override fun newArray(size: Int): Array<SwogoItem?> {
            return arrayOfNulls(size)
        }
    }
}
