/*
 * Assembles a user record from flat values. create builds a LoyaltyInfo, a LoyaltyCard and a
 * DataList of segments, then passes them to the User2 constructor with the names and tier.
 * createDefault supplies a preset value for every argument and forwards them all to create.
 */
package telrirel.com.beautycard.entities.user

import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.domain.datatypes.toListResource
import telrirel.com.beautycard.entities.units.ShopUnit

data class User2(val name: String,
                val firstName: String,
                val lastName: String,
                val tierType: TierType,
                val loyaltyInfo: LoyaltyInfo,
                val card: LoyaltyCard,
                val crmSegments: DataList<UserSegment>) {
    companion object {
        /**
         * By default the tier is TT3, the card is worth 200 points and 2 pounds, and there are no
         * segments. The ShopUnit defaults use 100 points per pound, so vipRemainThreshold is 500
         * pounds and 50000 points.
         */
        fun createDefault(name: String = "Name Name Name",
                          firstName: String = "Name Name Name",
                          lastName: String = "Name Name Name",
                          tierType: TierType = TierType.TT3,
                          current: ShopUnit = ShopUnit.createDefault(),
                          nextReward: ShopUnit = ShopUnit.createDefault(pounds = 20),
                          vipThreshold: ShopUnit = ShopUnit.createDefault(pounds = 300),
                          vipRemainThreshold: ShopUnit = ShopUnit.createDefault(pounds = 500),
                          vipLeftToSpendThreshold: ShopUnit = ShopUnit.createDefault(pounds = 150),
                          vipProgress: Float = 0.75f,
                          vipRemainProgress: Float = 0.75f,
                          cardNumber: String = "123456789",
                          cardValue: ShopUnit = ShopUnit.create(points = 200, pounds = 2),
                          segments: List<UserSegment> = listOf()
        ): User2 = create(name, firstName, lastName, tierType, current,
                nextReward, vipThreshold, vipRemainThreshold,
                vipLeftToSpendThreshold, vipProgress, vipRemainProgress,
                cardNumber, cardValue, segments)

        /**
         * Takes vipRemainThreshold before vipLeftToSpendThreshold, the reverse of
         * LoyaltyInfo.create, so positional callers must pass the two in this order.
         */
        fun create(name: String,
                   firstName: String,
                   lastName: String,
                   tierType: TierType,
                   current: ShopUnit,
                   nextReward: ShopUnit,
                   vipThreshold: ShopUnit,
                   vipRemainThreshold: ShopUnit,
                   vipLeftToSpendThreshold: ShopUnit,
                   vipProgress: Float,
                   vipRemainProgress: Float,
                   cardNumber: String,
                   cardValue: ShopUnit, segments: List<UserSegment>)
                : User2 {
            // Swaps the two thresholds back into LoyaltyInfo.create's order, so each value lands
            // in its matching field.
            val info = LoyaltyInfo.create(current, nextReward, vipThreshold, vipLeftToSpendThreshold, vipRemainThreshold, vipProgress, vipRemainProgress)
            val card = LoyaltyCard(cardNumber, cardValue)
            // Converts the plain list with toListResource to the DataList type that the
            // crmSegments field needs.
            val crmSegments = segments.toListResource()
            return User2(
                    name,
                    firstName,
                    lastName,
                    tierType,
                    info,
                    card,
                    crmSegments)
        }
    }
}
