/*
 * Wraps a list Gson reads from the "pointOfServices" key, exposed as stores, and parcels it as a
 * presence flag, a count and each StoreStock in turn.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreStockList(
	@SerializedName("pointOfServices")
	val stores: List<StoreStock>? = null
) : Parcelable {
	
	override fun describeContents(): Int = 0
	
	/**
	 * Null writes only 0; an empty list writes 1 then 0 and comes back as an empty mutable list,
	 * so null and empty stay distinct.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (stores == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(stores.size)
			stores.forEach { it.writeToParcel(out, flags) }
		}
	}
	
	companion object CREATOR : Parcelable.Creator<StoreStockList> {
		override fun createFromParcel(parcel: Parcel): StoreStockList {
			return StoreStockList(
				if (parcel.readInt() == 0) null else mutableListOf<StoreStock>().apply {
					repeat(parcel.readInt()) {
						add(StoreStock.CREATOR.createFromParcel(parcel))
					}
				})
		}
		
		override fun newArray(size: Int): Array<StoreStockList?> = arrayOfNulls(size)
	}
}
