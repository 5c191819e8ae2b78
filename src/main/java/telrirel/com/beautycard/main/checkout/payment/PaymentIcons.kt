/*
 * Maps payment-type codes to the drawable shown for each payment method. Lookups are exact and
 * case-sensitive, regional codes with tpsgb or tpsie prefixes reuse the base icons, and any code
 * not listed, including null, falls back to the generic icon.
 */
package telrirel.com.beautycard.main.checkout.payment

import telrirel.com.beautycard.R

object PaymentIcons {
    /**
     * Keys are typed String? so a nullable type can be looked up directly; no key is null, so null
     * gets the fallback. For example, "tpsieWorldpayGoogle" gives payment_gpay, while "Visa" with
     * a capital V gives payment_generic.
     */
    val icons: Map<String?, Int> = mapOf(
        "amex" to R.drawable.payment_amex,
        "bancomat" to R.drawable.payment_bancomat,
        "diners" to R.drawable.payment_diners,
        "discover" to R.drawable.payment_discover,
        "eurocard" to R.drawable.payment_eurocard,
        "generic" to R.drawable.payment_generic,
        "gpay" to R.drawable.payment_gpay,
        "jcb" to R.drawable.payment_jcb,
        "klarna" to R.drawable.payment_klarna,
        "laser" to R.drawable.payment_laser,
        "mastercard" to R.drawable.payment_mastercard,
        "maestro" to R.drawable.card_maestro,
        "paypal" to R.drawable.payment_paypal,
        "solo" to R.drawable.payment_solo,
        "switch" to R.drawable.payment_switch,
        "visa" to R.drawable.payment_visa,

        "tpsgb-klarna" to R.drawable.payment_klarna,
        "tpsie-klarna" to R.drawable.payment_klarna,

        "tpsgbWorldpayCard" to R.drawable.payment_generic,
        "tpsieWorldpayCard" to R.drawable.payment_generic,
        "tpsgbPaypal" to R.drawable.payment_paypal,
        "tpsiePaypal" to R.drawable.payment_paypal,
        "tpsgbWorldpayGoogle" to R.drawable.payment_gpay,
        "tpsieWorldpayGoogle" to R.drawable.payment_gpay
    )

    // Unknown payment types fall back to the generic icon
    fun getIconResource(type: String?): Int = icons.getOrDefault(type, R.drawable.payment_generic)
}
