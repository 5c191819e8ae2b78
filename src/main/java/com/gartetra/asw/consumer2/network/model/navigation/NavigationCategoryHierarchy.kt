/*
 * Models a navigation category tree decoded from JSON. Each node has an id, name, url, category
 * code, image and color as strings, plus a list of child nodes of the same type. Parcelling is
 * recursive: writing subcategories calls writeToParcel on each child, and reading rebuilds each
 * child through CREATOR, found via the class loader.
 */
package com.gartetra.asw.consumer2.network.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NavigationCategoryHierarchy(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("categoryCode")
    val categoryCode: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("subcategories")
    val subcategories: List<NavigationCategoryHierarchy>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(NavigationCategoryHierarchy::class.java.classLoader) as String?,
        parcel.readValue(NavigationCategoryHierarchy::class.java.classLoader) as String?,
        parcel.readValue(NavigationCategoryHierarchy::class.java.classLoader) as String?,
        parcel.readValue(NavigationCategoryHierarchy::class.java.classLoader) as String?,
        parcel.readValue(NavigationCategoryHierarchy::class.java.classLoader) as String?,
        parcel.readValue(NavigationCategoryHierarchy::class.java.classLoader) as String?,
        parcel.readValue(NavigationCategoryHierarchy::class.java.classLoader) as List<NavigationCategoryHierarchy>?
    )

    /**
     * The six String fields precede the child list in a fixed order that the constructor mirrors.
     * A mismatch among them moves values between fields without an error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(name)
        parcel.writeValue(url)
        parcel.writeValue(categoryCode)
        parcel.writeValue(image)
        parcel.writeValue(color)
        // Each child is written in full before this call returns, so a tree is parcelled depth
        // first. A root with 2 children, each with 3 children, writes 1 + 2 + 6 = 9 nodes. A null
        // or empty list ends a branch.
        parcel.writeValue(subcategories)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NavigationCategoryHierarchy> {
        override fun createFromParcel(parcel: Parcel): NavigationCategoryHierarchy = NavigationCategoryHierarchy(parcel)
        override fun newArray(size: Int): Array<NavigationCategoryHierarchy?> = arrayOfNulls(size)
    }
}
