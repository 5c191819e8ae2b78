/*
 * Holds an hour, a minute and a preformatted hour string from JSON, parcelled as the string
 * followed by two flagged ints.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Time(
	@SerializedName("formattedHour")
	val formattedHour: String?,

	@SerializedName("hour")
	val hour: Int?,

	@SerializedName("minute")
	val minute: Int?
): Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * A null hour writes only 0, while hour 9 writes 1 then 9, so the flag must be read before any
	 * value.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(this.formattedHour)
		if (hour == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(hour)
		}

		if (minute == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(minute)
		}
	}

	companion object CREATOR : Parcelable.Creator<Time> {
		/**
		 * Reads in write order: the string, then the hour flag and value, then the minute flag and
		 * value.
		 */
		override fun createFromParcel(parcel: Parcel): Time = Time(
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt())
		override fun newArray(size: Int): Array<Time?> = arrayOfNulls(size)
	}
}
