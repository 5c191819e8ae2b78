/*
 * Ties a card number string to the ShopUnit amount that the card holds.
 */
package telrirel.com.beautycard.entities.user

import telrirel.com.beautycard.entities.units.ShopUnit

data class LoyaltyCard(val number: String,
                       val value: ShopUnit) {
    companion object
}
