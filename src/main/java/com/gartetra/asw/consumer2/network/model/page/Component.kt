package com.gartetra.asw.consumer2.network.model.page

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Base of the CMS components in a page; typeCode picks the subclass (see PolymorphicFactory).
 */
abstract class Component : Parcelable {
    @SerializedName("uid")
    val uid: String? = null

    @SerializedName("typeCode")
    val typeCode: String? = null

    @SerializedName("name")
    val name: String? = null
}
