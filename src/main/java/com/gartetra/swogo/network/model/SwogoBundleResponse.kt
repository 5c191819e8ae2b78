/*
 * Parcelable page of bundles plus a flag telling whether more bundles exist, built on
 * SwogoBundle's own parcel format.
 */
package com.gartetra.swogo.network.model

import android.os.Parcel
import android.os.Parcelable

data class SwogoBundleResponse (
	val bundles: List<SwogoBundle> = emptyList(),
	val hasMoreBundles: Boolean = false
) : Parcelable {

	/**
	 * Reads in write order: the bundle count, that many bundles, then the flag as an int; two
	 * bundles with more pending give 2, the two bundles, then 1.
	 */
	constructor(parcel: Parcel) : this(
		List(parcel.readInt()) { SwogoBundle.createFromParcel(parcel) },
		parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(bundles.size)
		bundles.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeInt(if (hasMoreBundles) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SwogoBundleResponse> {
		override fun createFromParcel(parcel: Parcel): SwogoBundleResponse {
			return SwogoBundleResponse(parcel)
		}

		override fun newArray(size: Int): Array<SwogoBundleResponse?> {
			return arrayOfNulls(size)
		}
	}
}
