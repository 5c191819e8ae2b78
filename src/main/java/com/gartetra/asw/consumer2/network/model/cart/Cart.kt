/*
 * Models a shopping cart decoded from JSON: totals and costs as Price values, entries and order
 * groups as lists, three addresses, delivery and payment modes, vouchers, gift card transactions,
 * promotions and the owning user. Every property is nullable and defaults to null. The Parcel
 * constructor and writeToParcel move all 33 properties through writeValue and readValue, so a cart
 * can travel in a Bundle or Intent and be rebuilt by CREATOR. Each nested value is written by
 * whatever mechanism writeValue picks for its runtime type, so each must be a type Parcel can
 * marshal, or writeValue throws.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.order.GiftCardTransaction
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsEntry
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentMode
import com.gartetra.asw.consumer2.network.model.product.PromotionResult
import com.gartetra.asw.consumer2.network.model.user.User
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which is what lets Kotlin emit a no-argument constructor. A
 * parameter without a default removes it. A new property also needs a write and a read at the same
 * position in both parcel lists.
 */
data class Cart(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("guid")
    val guid: String? = null,
    @SerializedName("entries")
    val entries: List<OrderEntry>? = null,
    @SerializedName("totalItems")
    val totalItems: Int? = null,
    @SerializedName("totalUnitCount")
    val totalUnitCount: Int? = null,
    @SerializedName("subTotal")
    val subTotal: Price? = null,
    @SerializedName("totalPrice")
    val totalPrice: Price? = null,
    @SerializedName("totalPriceWithoutPromotions")
    val totalPriceWithoutPromotions: Price? = null,
    @SerializedName("totalTax")
    val totalTax: Price? = null,
    @SerializedName("totalDiscounts")
    val totalDiscounts: Price? = null,
    @SerializedName("deliveryCost")
    val deliveryCost: Price? = null,
    @SerializedName("nonMarketplaceDeliveryCost")
    val nonMarketplaceDeliveryCost: Price? = null,
    @SerializedName("marketplaceDeliveryCost")
    val marketplaceDeliveryCost: Price? = null,
    @SerializedName("amountToPay")
    val amountToPay: Price? = null,
    @SerializedName("giftCardsTotal")
    val giftCardsTotal: Price? = null,
    @SerializedName("appliedVouchersAmount")
    val appliedVouchersAmount: Price? = null,
    @SerializedName("appliedVouchers")
    val appliedVouchers: List<Voucher>? = null,
    @SerializedName("deliveryAddress")
    val deliveryAddress: Address? = null,
    @SerializedName("marketplaceDeliveryAddress")
    val marketplaceDeliveryAddress: Address? = null,
    @SerializedName("paymentAddress")
    val paymentAddress: Address? = null,
    @SerializedName("deliveryMode")
    val deliveryMode: DeliveryMode? = null,
    @SerializedName("digitalDeliveryMode")
    val digitalDeliveryMode: DeliveryMode? = null,
    @SerializedName("paymentMode")
    val paymentMode: PaymentMode? = null,
    @SerializedName("payWithPoints")
    val payWithPoints: PayWithPointsEntry? = null,
    @SerializedName("deliveryOrderGroups")
    val deliveryOrderGroups: List<DeliveryOrderGroup>? = null,
    @SerializedName("pickupOrderGroups")
    val pickupOrderGroups: List<PickupOrderGroup>? = null,
    @SerializedName("hasMarketplaceEntries")
    val hasMarketplaceEntries: Boolean? = null,
    @SerializedName("allowedFreeSamplesQuantity")
    val allowedFreeSamplesQuantity: Int? = null,
    @SerializedName("rewardLoyaltyPoints")
    val rewardLoyaltyPoints: Int? = null,
    @SerializedName("giftCardTransactions")
    val giftCardTransactions: List<GiftCardTransaction>? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("payWithPointsAmount")
    val payWithPointsAmount: Price? = null,
    @SerializedName("appliedPromotions")
    val appliedPromotions: List<PromotionResult>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Cart::class.java.classLoader) as String?,
        parcel.readValue(Cart::class.java.classLoader) as String?,
        parcel.readValue(Cart::class.java.classLoader) as List<OrderEntry>?,
        parcel.readValue(Cart::class.java.classLoader) as Int?,
        parcel.readValue(Cart::class.java.classLoader) as Int?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as List<Voucher>?,
        parcel.readValue(Cart::class.java.classLoader) as Address?,
        parcel.readValue(Cart::class.java.classLoader) as Address?,
        parcel.readValue(Cart::class.java.classLoader) as Address?,
        parcel.readValue(Cart::class.java.classLoader) as DeliveryMode?,
        parcel.readValue(Cart::class.java.classLoader) as DeliveryMode?,
        parcel.readValue(Cart::class.java.classLoader) as PaymentMode?,
        parcel.readValue(Cart::class.java.classLoader) as PayWithPointsEntry?,
        parcel.readValue(Cart::class.java.classLoader) as List<DeliveryOrderGroup>?,
        parcel.readValue(Cart::class.java.classLoader) as List<PickupOrderGroup>?,
        parcel.readValue(Cart::class.java.classLoader) as Boolean?,
        parcel.readValue(Cart::class.java.classLoader) as Int?,
        parcel.readValue(Cart::class.java.classLoader) as Int?,
        parcel.readValue(Cart::class.java.classLoader) as List<GiftCardTransaction>?,
        parcel.readValue(Cart::class.java.classLoader) as User?,
        parcel.readValue(Cart::class.java.classLoader) as Price?,
        parcel.readValue(Cart::class.java.classLoader) as List<PromotionResult>?
    )

    // Writes the 33 properties in declaration order, and the Parcel constructor reads them back by
    // position, so the two lists must stay aligned entry for entry. For example, if totalTax were
    // written before totalPrice here but read after it there, both are Price values, so no cast
    // would fail and the rebuilt cart would show the tax as the total.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(guid)
        // A List is written as its size followed by each element, and readValue returns an
        // ArrayList. Because of erasure the cast to List<OrderEntry> is unchecked, so a wrong
        // element type would surface only when an element is used.
        parcel.writeValue(entries)
        // Int and Boolean fields use writeValue rather than writeInt so that null survives.
        // writeValue records a null tag and readValue gives null back, which a primitive write
        // could not express.
        parcel.writeValue(totalItems)
        parcel.writeValue(totalUnitCount)
        // Eleven Price values follow in a row, from subTotal to appliedVouchersAmount. Nothing at
        // runtime checks their relative order; only keeping this block and the constructor's
        // eleven Price reads in the same sequence does.
        parcel.writeValue(subTotal)
        parcel.writeValue(totalPrice)
        parcel.writeValue(totalPriceWithoutPromotions)
        parcel.writeValue(totalTax)
        parcel.writeValue(totalDiscounts)
        parcel.writeValue(deliveryCost)
        parcel.writeValue(nonMarketplaceDeliveryCost)
        parcel.writeValue(marketplaceDeliveryCost)
        parcel.writeValue(amountToPay)
        parcel.writeValue(giftCardsTotal)
        parcel.writeValue(appliedVouchersAmount)
        parcel.writeValue(appliedVouchers)
        parcel.writeValue(deliveryAddress)
        parcel.writeValue(marketplaceDeliveryAddress)
        parcel.writeValue(paymentAddress)
        parcel.writeValue(deliveryMode)
        parcel.writeValue(digitalDeliveryMode)
        parcel.writeValue(paymentMode)
        parcel.writeValue(payWithPoints)
        // The two order group lists differ only in element type, which erasure hides from the
        // casts. If they were exchanged, the error would appear only when an element is first used
        // as the wrong group type.
        parcel.writeValue(deliveryOrderGroups)
        parcel.writeValue(pickupOrderGroups)
        parcel.writeValue(hasMarketplaceEntries)
        parcel.writeValue(allowedFreeSamplesQuantity)
        parcel.writeValue(rewardLoyaltyPoints)
        parcel.writeValue(giftCardTransactions)
        parcel.writeValue(user)
        parcel.writeValue(payWithPointsAmount)
        parcel.writeValue(appliedPromotions)
    }

    // Returns 0, declaring no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives Cart a static CREATOR field, which Android looks up by
    // that name when it rebuilds a Cart from a parcel.
    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart = Cart(parcel)
        /**
         * Returns an array of nulls of the requested size for the framework to fill, so size 3
         * gives [null, null, null].
         */
        override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
    }
}
