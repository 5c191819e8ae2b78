package telrirel.com.beautycard.main.checkout

import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.cart.Cart
import telrirel.com.beautycard.main.checkout.fragment.DeliveryMethodsFragment
import telrirel.com.beautycard.main.uimodel.MarketplaceCheckoutUiModel
import telrirel.com.beautycard.manager.ext.checkoutManager

/**
 * Builds one UI model per delivery group of [cart] that has a shop and a selected shipping option,
 * recording each shop's selected method code and lead time in [marketplaceDeliveryMethods].
 */
fun toDeliveryMethodUiModels(
    cart: Cart,
    marketplaceDeliveryMethods: HashMap<String, Pair<String, Int>>
): List<MarketplaceCheckoutUiModel> {
    val uiModels = ArrayList<MarketplaceCheckoutUiModel>()
    // A null deliveryOrderGroups returns an empty list and leaves the map untouched. Groups
    // lacking shopId, shopName or a selected option code get neither a UI model nor a map entry.
    cart.deliveryOrderGroups?.forEach { orderGroup ->
        val shopId: String = orderGroup.shopId ?: return@forEach
        val shopName = orderGroup.shopName ?: return@forEach
        // Entries are added or overwritten, never removed. A later group with the same shopId
        // replaces the earlier pair, but both groups still get a UI model. A null lead time is
        // stored as 0, so code "STD" with no lead time gives Pair("STD", 0).
        val selectedShippingCode = orderGroup.selectedShippingOption?.code ?: return@forEach
        // Remember the shop's currently selected delivery method
        marketplaceDeliveryMethods[shopId] = Pair(selectedShippingCode, orderGroup.leadTimeToShip ?: 0)

        // leadTimeToShip is passed here as it is, so it can be null while the map holds 0. Entries
        // without a quantity count as 1, and null entries give an empty list.
        uiModels.add(MarketplaceCheckoutUiModel(
            storeName = shopName,
            storeId = shopId,
            availableDeliveryModes = orderGroup.availableShippingOptions,
            selectedDeliveryMode = orderGroup.selectedShippingOption,
            leadTimeToShip = orderGroup.leadTimeToShip,
            products = listOfNotNull(orderGroup.entry).map{ Pair(it.product, (it.quantity ?: 1)) }
        ))
    }
    return uiModels
}

/**
 * Passes the fragment's lifecycleScope and the map to checkoutManager. onComplete receives the
 * Boolean that checkoutManager reports.
 */
fun DeliveryMethodsFragment.updateDeliveryMethods(
    deliveryMethods: HashMap<String, Pair<String, Int>>,
    onComplete: (Boolean) -> Unit,
) {
    checkoutManager.setMarketplaceSelectedDeliveryModes(
        lifecycleScope,
        deliveryMethods,
        onComplete,
    )
}
