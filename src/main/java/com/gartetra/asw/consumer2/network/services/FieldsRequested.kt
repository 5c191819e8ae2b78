/*
 * Enum values sent as the fields query parameter. For Parcelable support, each constant writes its
 * name and is restored with valueOf.
 */
package com.gartetra.asw.consumer2.network.services

import android.os.Parcel
import android.os.Parcelable

enum class FieldsRequested :Parcelable {
    DEFAULT,
    BASIC,
    MINI_CART_POPUP,
    FULL,
    VARIANT_MATRIX,
    VARIANT_SELECTOR,
    PAYMENT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR :  Parcelable.Creator<FieldsRequested> {
        /**
         * Throws NullPointerException when the parcel holds null and IllegalArgumentException when
         * it holds an unknown name.
         */
        override fun createFromParcel(parcel: Parcel): FieldsRequested = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out FieldsRequested?> = arrayOfNulls(size)
    }

}
