/*
 * Holds one store's checkout section: its delivery modes, the chosen mode (the only mutable
 * field), lead time to ship, and product entries paired with an integer, most of them nullable.
 */
package telrirel.com.beautycard.main.uimodel

import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.product.Product

data class MarketplaceCheckoutUiModel(
    val storeName: String,
    val storeId: String,
    val availableDeliveryModes: List<DeliveryMode>?,
    var selectedDeliveryMode: DeliveryMode?,
    val leadTimeToShip: Int?,
    val products: List<Pair<Product?, Int?>>?,
)
