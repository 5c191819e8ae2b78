/*
 * Models a content page that Gson fills from the JSON keys named in @SerializedName, and that can
 * be passed through an Android Parcel. The parcel layout is fixed: six strings in declaration
 * order, then a presence flag and, if the flag is set, the nested ContentSlots with its own flag,
 * count and SlotGandalf records written inline. A Parcel carries no field names, so the parcel
 * constructor must read exactly what writeToParcel writes, in the same order.
 */
package com.gartetra.gandalf.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PageGandalf (
    @SerializedName("typeCode") val typeCode: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("gandalfVersion") val gandalfVersion: String?,
    @SerializedName("gandalfBuild") val gandalfBuild: String?,
    @SerializedName("gandalfDate") val gandalfDate: String?,
    @SerializedName("contentSlots") val contentSlots: ContentSlots?
) : Parcelable {

    /**
     * Reads the six strings in order, then an int flag; 0 gives null contentSlots, and any other
     * value reads ContentSlots from the current parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else ContentSlots.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(typeCode)
            writeString(uid)
            writeString(uuid)
            writeString(gandalfVersion)
            writeString(gandalfBuild)
            writeString(gandalfDate)
            // The 0/1 marker lets the reader tell a null contentSlots apart from a written one.
            if (contentSlots == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contentSlots.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ContentSlots(
        @SerializedName("contentSlot") val contentSlot: List<SlotGandalf>?
    ) : Parcelable {

        /**
         * The first readInt is the presence flag and the second is the element count; for example,
         * 1 then 2 reads two SlotGandalf records, while 0 yields a null list rather than an empty
         * one.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { SlotGandalf.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                if (contentSlot == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The size is written before the elements so the reader knows how many to
                    // read; an empty list writes 1 then 0 and comes back empty, not null.
                    writeInt(contentSlot.size)
                    contentSlot.forEach { it.writeToParcel(parcel, flags) }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentSlots> {
            override fun createFromParcel(parcel: Parcel): ContentSlots {
                return ContentSlots(parcel)
            }

            override fun newArray(size: Int): Array<ContentSlots?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel-based Android APIs use this creator to rebuild a PageGandalf through the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<PageGandalf> {
        override fun createFromParcel(parcel: Parcel): PageGandalf {
            return PageGandalf(parcel)
        }

        override fun newArray(size: Int): Array<PageGandalf?> {
            return arrayOfNulls(size)
        }
    }
}
