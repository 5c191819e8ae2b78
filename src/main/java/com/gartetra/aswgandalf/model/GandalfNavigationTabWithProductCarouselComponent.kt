/*
 * Holds a tab carousel's product list; as a plain, non-data class it compares by identity.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.product.Product

class GandalfNavigationTabWithProductCarouselComponent(
    @SerializedName("gandalfProducts") val gandalfProducts: List<Product>?
) : GandalfComponent()
