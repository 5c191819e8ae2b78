/*
 * Holds one value with its code, name, color, selection state, count and nested `Query`, filled by
 * Gson. It is parceled by hand: `writeToParcel` and the `Parcel` constructor use the same field
 * order. The nullable `Boolean`, `Int` and `Query` fields each carry a presence flag, so null
 * stays distinct from false or 0.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("hexColor")
    val hexColor: String?,
    @SerializedName("selected")
    val selected: Boolean?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("query")
    val query: Query?
) : Parcelable {
    /**
     * Reads fields in the exact order `writeToParcel` writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else Query.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the field order here must be repeated in the `Parcel` constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(hexColor)
        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)
        count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        query?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            return Value(parcel)
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
