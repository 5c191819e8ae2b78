/*
 * Builds the ordered row models for the delivery step of checkout from the current cart in
 * `cartManager.cartLiveData`. `fillAdapter` adds the header and any warning rows. It then hands
 * off to either the marketplace or the non-marketplace builder, depending on whether the cart has
 * marketplace entries. Those builders use the `create*Item` factories to turn addresses, delivery
 * modes and shipping options into `CheckoutItemHolder`, `MarketplaceCheckoutItemHolder` and
 * summary models. Nulls are dropped, or placeholder text is left in place. Row click callbacks
 * come from the fragment's `onItemClicked` and `onMarketplaceItemClicked`.
 */
package telrirel.com.beautycard.main.checkout

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.toSpanned
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.formatDeliveryDescription
import telrirel.com.beautycard.app.modelext.formatFullName
import telrirel.com.beautycard.app.modelext.getDeliveryCostText
import telrirel.com.beautycard.app.modelext.hasNonMarketplaceEntry
import telrirel.com.beautycard.app.modelext.isEmailDelivery
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder
import telrirel.com.beautycard.main.checkout.holder.CheckoutItemHolder
import telrirel.com.beautycard.main.checkout.holder.CheckoutStepsHeaderHolder
import telrirel.com.beautycard.main.checkout.holder.MarketplaceCheckoutItemHolder
import telrirel.com.beautycard.main.storeavailability.MessageHolder
import telrirel.com.beautycard.main.storeavailability.StockCartViewHolder
import telrirel.com.beautycard.manager.CheckoutManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.utils.toStringOrEmpty

/**
 * Builds the list off the main thread. It returns the rows paired with a flag that is true when
 * the cart has a non-marketplace entry; the same flag decides whether the
 * `CheckoutDeliveryWarning` row is added.
 */
suspend fun CheckoutStepDeliveryFragment.fillAdapter(showMovedProducts: Boolean): Pair<List<Any?>, Boolean> =
    withContext(Dispatchers.IO) {
        val items = mutableListOf<Any?>()

        // With no cart loaded, the result is an empty list and false. Not even the header is
        // added.
        val liveDataValue = cartManager.cartLiveData.value ?: return@withContext Pair(items, false)

        items.add(
            CheckoutStepsHeaderHolder.Model(
                CheckoutStepsHeaderHolder.Step.DELIVERY,
                cartManager.pmedEntries.isNotEmpty()
            )
        )

        // Adds an alert row whose click opens the save-for-later dialog.
        if (showMovedProducts) {
            items.add(
                StockCartViewHolder.Model(
                    R.string.CheckoutDeliveryUnavailableProductsMovedToSaveForLater,
                    R.drawable.db_blue_background_alert_box,
                    { findNavController().navigate(CheckoutFragmentDirections.actionFactory.actionToShowAllSaveForLaterItemsDialog()) })
            )
        }

        val needCreateCard = liveDataValue.hasNonMarketplaceEntry
        if (needCreateCard) {
            items.add(
                MessageHolder.Model(
                    getString(R.string.CheckoutDeliveryWarning).toSpanned(),
                    onClick = {
                        navigateToCartSummary()
                    }
                )
            )
        }

        // The busy flag is cleared right after its message is queued. The "removed" warning
        // therefore appears only on the first build after the flag was set.
        if (checkoutManager.isBusy()) {
            items.add(
                MessageHolder.Model(
                    getString(R.string.CheckoutDeliveryWarningRemoved).toSpanned(),
                    onClick = {
                        findNavController().navigateUp()
                    }
                )
            )

            checkoutManager.setBusy(false)
        }

        when(liveDataValue.hasMarketplaceEntries) {
            true -> addMarketplaceDeliveryItems(items)
            else ->  addNonMarketplaceDeliveryItems(items)
        }

        Pair(items, needCreateCard)
    }

/**
 * Appends the billing address row directly to `dataSet` first. All other rows are collected in
 * `itemHolders`, with the cart summary last, and appended at the end. Returns without adding
 * anything when no cart is loaded.
 */
fun CheckoutStepDeliveryFragment.addMarketplaceDeliveryItems(dataSet: MutableList<Any?>) {
    val cart = cartManager.cartLiveData.value ?: return
    // A null entry list yields false here and in `containsMarketplace`. An empty list makes `all`
    // true.
    val allEntriesIsMarketplace = cart.entries?.all { it.product?.marketplaceProduct == true } ?: false
    val containsMarketplace = cart.entries?.any { it.product?.marketplaceProduct == true } ?: false

    // Only entries whose flag is exactly false are kept. With no such entries, `all` on the empty
    // list gives true, which also hides the delivery method row.
    val egiftInNonMarketplace = cart.entries
        ?.filter { it.product?.marketplaceProduct == false }
        ?.all { it.product?.egiftCard == true } ?: false

    val isgiftCardDeliveryMode = cart.entries?.any { it.product?.egiftCard == true }

    val isEmailDeliveryMode = cart.digitalDeliveryMode.isEmailDelivery()

    val itemHolders = mutableListOf<Any?>()

    // Non Marketplace address
    var itemDeliveryAddress: Any? = null

    dataSet.add(createBillingAddressItem(cart))

    // Delivery method
    val deliveryModeType = checkoutManager.findDeliveryMode(cart.deliveryMode?.deliveryModeGroup?.code)
    val cartUsingPickupDelivery = deliveryModeType == CheckoutManager.DeliveryModes.PICKUP_DELIVERY
    var cartContainsNonMarketplaceEntries = containsMarketplace

    // The flag is a copy of `containsMarketplace`, so this address row is built only when at least
    // one entry is a marketplace product.
    if (cartContainsNonMarketplaceEntries) {
        itemDeliveryAddress = createDeliveryAddressItem(
            getDeliveryAddressForCart(cart),
            deliveryModeType,
            showMarketplaceAddressMessage = false
        )
    }

    var itemMarketplaceDeliveryAddress: Any? = null

    // The marketplace address is built with HOME_DELIVERY so that `createDeliveryAddressItem`
    // takes its non-pickup branch. That keeps the DELIVERY_ADDRESS_MARKETPLACE action and formats
    // the full name, instead of switching the row to STORE_PICKUP.
    if (cartUsingPickupDelivery) {
        itemMarketplaceDeliveryAddress = createDeliveryAddressItem(
            cart.marketplaceDeliveryAddress,
            CheckoutManager.DeliveryModes.HOME_DELIVERY,
            CheckoutItemHolder.Action.DELIVERY_ADDRESS_MARKETPLACE,
            true)
    }

    val itemMarketplaceDelivery = createMarketplaceDeliveryItem(cart)

    // If all items come from the marketplace then this view is not shown
    var itemMarketplaceMethodDelivery: Any? = null

    // The Non Marketplace delivery method is not shown if the cart only contains Marketplace items or non Marketplace giftcards
    if (!allEntriesIsMarketplace && !egiftInNonMarketplace) {
        // Uses `nonMarketplaceDeliveryCost` rather than the cost stored on the delivery mode, and
        // shows a marketplace header image and text.
        itemMarketplaceMethodDelivery = createDeliveryMethodItem(
            deliveryCost = cart.nonMarketplaceDeliveryCost,
            deliveryMode = cart.deliveryMode,
            headerImage = R.drawable.sd_logo,
            headerText = R.string.CheckoutDeliveryMethodHeaderMarketplace
        )
    }

    var itemGiftCardDeliveryMethod: Any? = null
    if (isEmailDeliveryMode) {
        itemGiftCardDeliveryMethod = createGiftCardDeliveryItem(cart.digitalDeliveryMode)
    }

    // `listOfNotNull` drops rows that were not built. In pickup mode, the marketplace address goes
    // first and the regular (pickup) address comes after the method rows. Otherwise the regular
    // address leads.
    if (cartUsingPickupDelivery) {
        itemHolders.addAll(
            listOfNotNull(itemMarketplaceDeliveryAddress,
                itemGiftCardDeliveryMethod,
                itemMarketplaceMethodDelivery,
                itemDeliveryAddress,
                itemMarketplaceDelivery
            )
        )
    }
    else {
        itemHolders.addAll(
            listOfNotNull(
                itemDeliveryAddress,
                itemGiftCardDeliveryMethod,
                itemMarketplaceMethodDelivery,
                itemMarketplaceDelivery
            )
        )
    }

    itemHolders.add(CartSummaryHolder.createModel(cart))

    dataSet.addAll(itemHolders)
}

/**
 * Rows are added in this order: e-gift delivery, delivery method, delivery address, billing
 * address, cart summary. The method and address rows are skipped when every entry is a
 * non-marketplace e-gift card.
 */
fun CheckoutStepDeliveryFragment.addNonMarketplaceDeliveryItems(dataSet: MutableList<Any?>) {
    val cart = cartManager.cartLiveData.value ?: return

    // A null product fails the check, so its entry counts as not an e-gift card. A null or empty
    // entry list passes it, so the method and address rows are skipped.
    val allEgiftItemsInCart = (cart.entries?.map { it.product } ?: emptyList())
        .all { it?.marketplaceProduct == false && it?.egiftCard == true }
    val isgiftCardDeliveryMode = cart.digitalDeliveryMode.isEmailDelivery()
    var itemGiftCardDeliveryMethod: Any? = null
    if (isgiftCardDeliveryMode) {
        itemGiftCardDeliveryMethod = createGiftCardDeliveryItem(cart.digitalDeliveryMode)
    }

    if (itemGiftCardDeliveryMethod != null) {
        dataSet.add(itemGiftCardDeliveryMethod)
    }

    if (!allEgiftItemsInCart) {
        dataSet.add(createDeliveryMethodItem(cart.deliveryMode?.deliveryCost, cart.deliveryMode))
        dataSet.add(
            createDeliveryAddressItem(
                getDeliveryAddressForCart(cart),
                checkoutManager.findDeliveryMode(cart.deliveryMode?.deliveryModeGroup?.code)
            )
        )
    }

    dataSet.add(createBillingAddressItem(cart))

    dataSet.add(CartSummaryHolder.createModel(cart))
}

/**
 * Starts as a placeholder with the prompt text. The name and formatted address replace it only
 * when a payment address with a non-empty postal code exists.
 */
fun CheckoutStepDeliveryFragment.createBillingAddressItem(cart: Cart): CheckoutItemHolder.Model {
    val item = CheckoutItemHolder.Model(
        CheckoutItemHolder.Action.BILLING_ADDRESS,
        R.string.CheckoutBillingAddress,
        getString(R.string.CheckoutBillingAddressText),
        icon = R.drawable.icon_billing,
        onItemClicked = onItemClicked
    )

    val address = cart.paymentAddress
    if(address != null && !address.postalCode.isNullOrEmpty()) {
        item.apply {
            text = address.formatFullName()
            subText = address.formattedAddress
        }
    }

    return item
}

/**
 * When `address` is null, the row keeps its placeholder text, default icon and the passed
 * `action`.
 */
fun CheckoutStepDeliveryFragment.createDeliveryAddressItem(
    address: Address?,
    deliveryModeType: CheckoutManager.DeliveryModes,
    action: CheckoutItemHolder.Action = CheckoutItemHolder.Action.DELIVERY_ADDRESS,
    showMarketplaceAddressMessage: Boolean = false
): CheckoutItemHolder.Model {
    val item = CheckoutItemHolder.Model(
        action,
        R.string.CheckoutDeliveryAddress,
        getString(R.string.CheckoutDeliveryAddressText),
        icon = R.drawable.icon_delivery_address,
        onItemClicked = onItemClicked,
        showMarketplaceAddressMessage = showMarketplaceAddressMessage
    )

    address?.let {
        // A pickup address shows the first name, else the town, else an empty string. The row is
        // also retitled and its action is forced to STORE_PICKUP, whatever `action` was passed.
        if (deliveryModeType == CheckoutManager.DeliveryModes.PICKUP_DELIVERY) {
            item.apply {
                text = it.firstName ?: it.town ?: ""
                subText = it.formattedAddress
                title = R.string.CheckoutPickUpAddress
                icon = R.drawable.icon_store_stock
                this.action = CheckoutItemHolder.Action.STORE_PICKUP
            }
        } else {
            item.apply {
                text = it.formatFullName()
                subText = it.formattedAddress
                title = R.string.CheckoutDeliveryAddress
                // Assigns the parameter to the model property. This restores the caller's action
                // after any earlier change to the model.
                this.action = action
            }
        }
    }

    return item
}

/**
 * Pairs each delivery order group's shop name with its selected shipping option. Groups without a
 * selection are skipped, and a null group list gives an empty model list.
 */
fun CheckoutStepDeliveryFragment.createMarketplaceDeliveryItem(cart: Cart): MarketplaceCheckoutItemHolder.Model {
    val deliveryOrderGroupList = mutableListOf<Pair<String?, DeliveryMode>>()

    cart.deliveryOrderGroups?.forEach {
        if (it.selectedShippingOption != null) {
            deliveryOrderGroupList.add(Pair(it.shopName, it.selectedShippingOption!!))
        }
    }

    return createMarketplaceCheckoutItem(deliveryOrderGroupList)
}

/**
 * The placeholder text is replaced only when the mode and its name are both non-null. The default
 * `headerImage` of 0 is passed through unchanged.
 */
fun CheckoutStepDeliveryFragment.createDeliveryMethodItem(
    deliveryCost: Price?,
    deliveryMode: DeliveryMode?,
    headerImage: Int = 0,
    headerText: Int = R.string.CheckoutDeliveryMethod
): CheckoutItemHolder.Model {
    val item = CheckoutItemHolder.Model(
        action = CheckoutItemHolder.Action.DELIVERY_METHOD,
        title = headerText,
        text = getString(R.string.CheckoutDeliveryMethodText),
        icon = R.drawable.icon_delivery,
        headerImage = headerImage,
        isGiftCard = false,
        onItemClicked = onItemClicked
    )

    deliveryMode?.let {
        it.name?.let { name ->
            item.text = it.formatDeliveryMethodText(context, deliveryCost)
            item.subText = it.formatDeliveryDescription().toStringOrEmpty()
        }
    }

    return item
}

/**
 * Produces "name • cost" with the cost coloured pink. For example, "Standard" and "€4.95" give
 * "Standard • €4.95", with the span over indices 11 to 16. Without a context, only the name is
 * returned and no cost is added.
 */
fun DeliveryMode.formatDeliveryMethodText(
    context: Context?,
    deliveryCost: Price? = this.deliveryCost
): Spanned {
    val text = SpannableStringBuilder(name.toStringOrEmpty())
    if (context == null) return text.toSpanned()

    val pinkColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.pink))

    val deliveryCostText = deliveryCost.getDeliveryCostText(context).toStringOrEmpty()
    text.append(" • ")
    text.append(deliveryCostText)

    // The span start is found by searching the built text for the cost string. `indexOf` returns
    // the first match.
    val pinkColorIndex = text.indexOf(deliveryCostText)
    text.setSpan(pinkColor, pinkColorIndex, pinkColorIndex + deliveryCostText.length, 0)

    return text.toSpanned()
}

/**
 * The row's click handler does nothing and it is flagged as a gift card. When the mode has a name,
 * the main text is cleared and the formatted description is shown instead.
 */
fun CheckoutStepDeliveryFragment.createGiftCardDeliveryItem(deliveryMode: DeliveryMode?,
                                                            headerImage: Int = 0,
                                                            headerText: Int = R.string.CheckoutEmailDeliveryMethod): CheckoutItemHolder.Model {
    val item = CheckoutItemHolder.Model(
        action = CheckoutItemHolder.Action.DELIVERY_GIFTCARD,
        title = headerText,
        text = getString(R.string.CheckoutDeliveryMethodText),
        icon = R.drawable.icon_mail,
        headerImage = headerImage,
        isGiftCard = true,
        onItemClicked = { }
    )

    deliveryMode?.let {
        it.name?.let { name ->
            item.text = ""
            item.subText = it.formatDeliveryDescription().toStringOrEmpty()
        }
    }

    return item
}

fun CheckoutStepDeliveryFragment.createMarketplaceCheckoutItem(deliveryModes: List<Pair<String?, DeliveryMode>>?): MarketplaceCheckoutItemHolder.Model {
    // A null list is replaced by an empty one. Clicks go to `onMarketplaceItemClicked` rather than
    // `onItemClicked`.
    return MarketplaceCheckoutItemHolder.Model(deliveryModes ?: emptyList(), onItemClicked = onMarketplaceItemClicked)
}

/**
 * In pickup mode, this returns the address of the first pickup group's point of service. If that
 * is missing, it falls back to the cart's delivery address, which is also used for every other
 * mode.
 */
fun getDeliveryAddressForCart(cart: Cart): Address? {
    val modeIsPickupDelivery = checkoutManager.findDeliveryMode(cart.deliveryMode?.deliveryModeGroup?.code) == CheckoutManager.DeliveryModes.PICKUP_DELIVERY

    if (modeIsPickupDelivery) {
        val address = cart.pickupOrderGroups?.firstOrNull()?.deliveryPointOfService?.address
        return address?.let { address } ?: cart.deliveryAddress
    }

    return cart.deliveryAddress
}
