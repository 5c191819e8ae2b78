/*
 * Holds a list of shop evaluations and a pagination object from JSON. Only the nested Evaluation
 * type is Parcelable.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The customer evaluations of a marketplace shop, one page of them.
 */
data class MarketShopEvaluations(
    @SerializedName("evaluations")
    val evaluations: List<Evaluation>? = null,
    @SerializedName("pagination")
    val pagination: com.gartetra.asw.consumer2.network.model.DeprecatedPagination? = null
) {
    @Parcelize
    data class Evaluation(
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("date")
        val date: String? = null,
        @SerializedName("grade")
        val grade: Double? = null,
        @SerializedName("comment")
        val comment: String? = null
    ) : Parcelable
}
