/*
 * Carries the full detail of one order as Gson reads it. It holds five strings, a Status, three
 * lists of entries or consignments, delivery and payment modes, three addresses, delivery order
 * groups, two Int values, one Boolean and nine Price amounts. Every field is nullable and defaults
 * to null, so the object parses even when most keys are absent. To cross a Parcel, writeToParcel
 * writes the twenty-seven fields with writeValue, and each nested model writes itself in turn. The
 * Parcel constructor reads the fields back in the same order, and CREATOR hands that constructor
 * to Android.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.cart.DeliveryOrderGroup
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentMode
import com.google.gson.annotations.SerializedName

data class OrderDetail(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("guid")
    val guid: String? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("giftCardsTotal")
    val giftCardsTotal: Price? = null,
    @SerializedName("statusDisplay")
    val statusDisplay: String? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("placed")
    val placed: String? = null,
    @SerializedName("entries")
    val entries: List<OrderEntry>? = null,
    @SerializedName("consignments")
    val consignments: List<Consignment>? = null,
    @SerializedName("unconsignedEntries")
    val unconsignedEntries: List<OrderEntry>? = null,
    @SerializedName("deliveryMode")
    val deliveryMode: DeliveryMode? = null,
    @SerializedName("deliveryAddress")
    val deliveryAddress: Address? = null,
    @SerializedName("marketplaceDeliveryAddress")
    val marketplaceDeliveryAddress: Address? = null,
    @SerializedName("paymentAddress")
    val paymentAddress: Address? = null,
    @SerializedName("paymentMode")
    val paymentMode: PaymentMode? = null,
    @SerializedName("payWithPoints")
    val payWithPoints: Int? = null,
    @SerializedName("deliveryOrderGroups")
    val deliveryOrderGroups: List<DeliveryOrderGroup>? = null,
    @SerializedName("hasMarketplaceEntries")
    val hasMarketplaceEntries: Boolean? = null,
    @SerializedName("rewardLoyaltyPoints")
    val rewardLoyaltyPoints: Int? = null,
    @SerializedName("totalPrice")
    val totalPrice: Price? = null,
    @SerializedName("totalPriceWithoutPromotions")
    val totalPriceWithoutPromotions: Price? = null,
    @SerializedName("totalDiscounts")
    val totalDiscounts: Price? = null,
    @SerializedName("appliedVouchersAmount")
    val appliedVouchersAmount: Price? = null,
    @SerializedName("amountToPay")
    val amountToPay: Price? = null,
    @SerializedName("deliveryCost")
    val deliveryCost: Price? = null,
    @SerializedName("nonMarketplaceDeliveryCost")
    val nonMarketplaceDeliveryCost: Price? = null,
    @SerializedName("marketplaceDeliveryCost")
    val marketplaceDeliveryCost: Price? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(OrderDetail::class.java.classLoader) as String?,
        parcel.readValue(OrderDetail::class.java.classLoader) as String?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Status?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?,
        parcel.readValue(OrderDetail::class.java.classLoader) as String?,
        parcel.readValue(OrderDetail::class.java.classLoader) as String?,
        parcel.readValue(OrderDetail::class.java.classLoader) as String?,
        parcel.readValue(OrderDetail::class.java.classLoader) as List<OrderEntry>?,
        parcel.readValue(OrderDetail::class.java.classLoader) as List<Consignment>?,
        parcel.readValue(OrderDetail::class.java.classLoader) as List<OrderEntry>?,
        parcel.readValue(OrderDetail::class.java.classLoader) as DeliveryMode?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Address?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Address?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Address?,
        parcel.readValue(OrderDetail::class.java.classLoader) as PaymentMode?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Int?,
        parcel.readValue(OrderDetail::class.java.classLoader) as List<DeliveryOrderGroup>?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Boolean?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Int?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?,
        parcel.readValue(OrderDetail::class.java.classLoader) as Price?
    )

    // With twenty-seven positional values, this method is the easiest place for the order to
    // drift. The last eight values are all Price. Swapping two of them here, say deliveryCost and
    // amountToPay, without the same swap in the constructor moves each amount into the other field
    // with no exception.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(guid)
        parcel.writeValue(status)
        parcel.writeValue(giftCardsTotal)
        parcel.writeValue(statusDisplay)
        parcel.writeValue(created)
        parcel.writeValue(placed)
        // Each of these three lists is written with writeValue as a list of Parcelable items. On
        // read, the casts check only that a List came back, not its element type, so an order slip
        // between entries and unconsignedEntries would not be caught.
        parcel.writeValue(entries)
        parcel.writeValue(consignments)
        parcel.writeValue(unconsignedEntries)
        // DeliveryMode and PaymentMode are nested through writeValue, so each must be null or a
        // type that Parcel can marshal.
        parcel.writeValue(deliveryMode)
        parcel.writeValue(deliveryAddress)
        parcel.writeValue(marketplaceDeliveryAddress)
        parcel.writeValue(paymentAddress)
        parcel.writeValue(paymentMode)
        parcel.writeValue(payWithPoints)
        parcel.writeValue(deliveryOrderGroups)
        // hasMarketplaceEntries keeps all three states through the parcel: null, false and true.
        parcel.writeValue(hasMarketplaceEntries)
        parcel.writeValue(rewardLoyaltyPoints)
        // totalPrice and the seven Price fields after it are restored by position only; their
        // names play no part in the Parcel.
        parcel.writeValue(totalPrice)
        parcel.writeValue(totalPriceWithoutPromotions)
        parcel.writeValue(totalDiscounts)
        parcel.writeValue(appliedVouchersAmount)
        parcel.writeValue(amountToPay)
        parcel.writeValue(deliveryCost)
        parcel.writeValue(nonMarketplaceDeliveryCost)
        parcel.writeValue(marketplaceDeliveryCost)
    }

    override fun describeContents(): Int = 0

    // newArray lets Parcel create arrays of OrderDetail; for size 2 it returns an array holding
    // two nulls.
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail = OrderDetail(parcel)
        override fun newArray(size: Int): Array<OrderDetail?> = arrayOfNulls(size)
    }
}
