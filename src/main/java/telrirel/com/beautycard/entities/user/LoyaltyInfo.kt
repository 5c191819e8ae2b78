/*
 * Groups loyalty figures: the current amount, the next reward, three VIP thresholds as ShopUnit
 * amounts, and two progress fractions. createDefault fills every field with a preset value and
 * forwards them to create. create calls the constructor with the same parameter order.
 */
package telrirel.com.beautycard.entities.user

import telrirel.com.beautycard.entities.units.ShopUnit

data class LoyaltyInfo(val current: ShopUnit,
                      val nextReward: ShopUnit,
                      val vipThreshold: ShopUnit,
                      val vipLeftToSpendThreshold: ShopUnit,
                      val vipRemainThreshold: ShopUnit,
                      val vipProgress: Float,
                      val vipRemainProgress: Float) {
    companion object {
        /**
         * Each ShopUnit default comes from ShopUnit.createDefault, so its points are 100 times its
         * pounds. For example, current is 15 pounds and 1500 points, and vipThreshold is 300
         * pounds and 30000 points.
         */
        fun createDefault(current: ShopUnit = ShopUnit.createDefault(),
                          nextReward: ShopUnit = ShopUnit.createDefault(pounds = 20),
                          vipThreshold: ShopUnit = ShopUnit.createDefault(pounds = 300),
                          vipLeftToSpendThreshold: ShopUnit = ShopUnit.createDefault(pounds = 150),
                          vipRemainThreshold: ShopUnit = ShopUnit.createDefault(pounds = 500),
                          vipProgress: Float = 0.75f,
                          vipRemainProgress: Float = 0.75f)
                : LoyaltyInfo = create(current, nextReward, vipThreshold, vipLeftToSpendThreshold, vipRemainThreshold, vipProgress, vipRemainProgress)


        /**
         * Passes the arguments to the constructor unchanged and in the same order, so progress
         * values such as 0.75 are kept as given.
         */
        fun create(current: ShopUnit,
                   nextReward: ShopUnit,
                   vipThreshold: ShopUnit,
                   vipLeftToSpendThreshold: ShopUnit,
                   vipRemainThreshold: ShopUnit,
                   vipProgress: Float,
                   vipRemainProgress: Float) = LoyaltyInfo(current, nextReward, vipThreshold, vipLeftToSpendThreshold, vipRemainThreshold, vipProgress, vipRemainProgress)
    }
}
