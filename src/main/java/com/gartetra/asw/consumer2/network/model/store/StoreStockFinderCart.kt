/*
 * Holds a Gson-built payload of four bounding coordinates, a source point, location text,
 * pagination, sort options and per-store cart entries, each read from the JSON key named in its
 * annotation. writeToParcel and CREATOR.createFromParcel form a pair that must visit fields in the
 * same order. Each nullable field except the string is preceded by an int presence flag.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.DeprecatedPagination
import com.gartetra.asw.consumer2.network.model.SortType

/**
 * Every property is nullable, so a JSON key missing from the response leaves that property null
 * instead of failing.
 */
data class StoreStockFinderCart(
	@SerializedName("boundEastLongitude")
	val boundEastLongitude: Double?,

	@SerializedName("boundNorthLatitude")
	val boundNorthLatitude: Double?,

	@SerializedName("boundSouthLatitude")
	val boundSouthLatitude: Double?,

	@SerializedName("boundWestLongitude")
	val boundWestLongitude: Double?,

	@SerializedName("locationText")
	val locationText: String?,

	@SerializedName("pagination")
	val pagination: DeprecatedPagination?,

	@SerializedName("sorts")
	val sorts: List<SortType>?,

	@SerializedName("sourceLatitude")
	val sourceLatitude: Double?,

	@SerializedName("sourceLongitude")
	val sourceLongitude: Double?,

	@SerializedName("stores")
	val stores: List<StoreStockCartEntries>?
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * Fields are written in constructor order; a null double writes only 0, while a value writes 1
	 * followed by the double, so the reader must consume the flag before deciding whether a value
	 * follows.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (boundEastLongitude == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(boundEastLongitude)
		}

		if (boundNorthLatitude == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(boundNorthLatitude)
		}

		if (boundSouthLatitude == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(boundSouthLatitude)
		}

		if (boundWestLongitude == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(boundWestLongitude)
		}

		// writeString encodes null itself, so no presence flag is written here and readString
		// hands the null back.
		out.writeString(this.locationText)

		if (pagination == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			pagination.writeToParcel(out, flags)
		}

		// Lists write the flag, then the size, then each element; two sorts produce 1, 2, sort
		// one, sort two, while an empty list writes 1, 0 and reads back empty rather than null.
		if (sorts == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(sorts.size)
			sorts.forEach { it.writeToParcel(out, flags) }
		}

		if (sourceLatitude == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(sourceLatitude)
		}

		if (sourceLongitude == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(sourceLongitude)
		}

		if (stores == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(stores.size)
			stores.forEach { it.writeToParcel(out, flags) }
		}
	}

	companion object CREATOR : Parcelable.Creator<StoreStockFinderCart> {
		/**
		 * Arguments are read positionally and evaluated left to right, so each flag is followed by
		 * its value before the next field's flag; reordering fields in only one of the two methods
		 * misaligns every later read.
		 */
		override fun createFromParcel(parcel: Parcel): StoreStockFinderCart {
			return StoreStockFinderCart(
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else DeprecatedPagination.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else mutableListOf<SortType>().apply {
					// The count was written right after the presence flag, and each
					// SortType.CREATOR call consumes exactly the bytes its element wrote.
					repeat(parcel.readInt()) {
						add(SortType.CREATOR.createFromParcel(parcel))
					}
				},
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else mutableListOf<StoreStockCartEntries>().apply {
					repeat(parcel.readInt()) {
						add(StoreStockCartEntries.CREATOR.createFromParcel(parcel))
					}
				})
		}

		/**
		 * Parcelable.Creator requires this for typed arrays; every slot starts null.
		 */
		override fun newArray(size: Int): Array<StoreStockFinderCart?> = arrayOfNulls(size)
	}
}
