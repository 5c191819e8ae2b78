/*
 * Models one content slot: an optional component list plus position, name and identifier strings,
 * bound to JSON keys and made Parcelable. Its parcel layout begins with a presence flag and the
 * nested ComponentListGandalf, followed by four strings. ContentSlots in PageGandalf writes these
 * records one after another in its own stream. ComponentListGandalf repeats the flag, count and
 * elements scheme for ComponentGandalf entries, so the reader and writer at every level must stay
 * in step.
 */
package com.gartetra.gandalf.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SlotGandalf (
    @SerializedName("components") val components: ComponentListGandalf?,
    @SerializedName("position") val position: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("slotId") val slotId: String?,
    @SerializedName("slotUuid") val slotUuid: String?
) : Parcelable {

    /**
     * Here components are read first, unlike PageGandalf where the nested object comes last;
     * change this order only together with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ComponentListGandalf.createFromParcel(parcel), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Flag 0 marks a null components value, and 1 means the nested list follows
            // immediately.
            if (components == null) {
                writeInt(0)
            } else {
                writeInt(1)
                components.writeToParcel(parcel, flags)
            }
            writeString(position)
            writeString(name)
            writeString(slotId)
            writeString(slotUuid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlotGandalf> {
        override fun createFromParcel(parcel: Parcel): SlotGandalf {
            return SlotGandalf(parcel)
        }

        override fun newArray(size: Int): Array<SlotGandalf?> {
            return arrayOfNulls(size)
        }
    }

    data class ComponentListGandalf(
        @SerializedName("component") val component: List<ComponentGandalf>?
    ) : Parcelable {


        /**
         * Flag 0 gives a null list; otherwise the next int is the count. For example, 1 then 3
         * reads three ComponentGandalf records in sequence.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ComponentGandalf.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                if (component == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The count goes before the elements, matching the two reads in the parcel
                    // constructor.
                    writeInt(component.size)
                    component.forEach { it.writeToParcel(parcel, flags) }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ComponentListGandalf> {
            override fun createFromParcel(parcel: Parcel): ComponentListGandalf {
                return ComponentListGandalf(parcel)
            }

            override fun newArray(size: Int): Array<ComponentListGandalf?> {
                return arrayOfNulls(size)
            }
        }
    }
}
