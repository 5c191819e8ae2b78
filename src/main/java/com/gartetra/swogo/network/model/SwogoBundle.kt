/*
 * Parcelable holder for a list of SwogoItem values, written as a count followed by each item in
 * list order.
 */
package com.gartetra.swogo.network.model

import android.os.Parcel
import android.os.Parcelable

data class SwogoBundle (
	val items: List<SwogoItem> = emptyList()
) : Parcelable {
	/**
	 * Reads the count first and then rebuilds that many items, so it must mirror writeToParcel's
	 * order; an empty list is written as a lone 0.
	 */
	constructor(parcel: Parcel) : this(
		List(parcel.readInt()) { SwogoItem.createFromParcel(parcel) }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(items.size)
		items.forEach { it.writeToParcel(parcel, flags) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SwogoBundle> {
		override fun createFromParcel(parcel: Parcel): SwogoBundle {
			return SwogoBundle(parcel)
		}

		override fun newArray(size: Int): Array<SwogoBundle?> {
			return arrayOfNulls(size)
		}
	}
}
