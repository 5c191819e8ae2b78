/*
 * Pairs a points amount with a pounds amount; both factories take pounds first.
 */
package telrirel.com.beautycard.entities.units

data class ShopUnit(val points: Long, val pounds: Long) {
    companion object {
        /**
         * Points default to 100 per pound, so 15 pounds gives 1500 points.
         */
        fun createDefault(pounds: Long = 15, points: Long = 100 * pounds) = create(pounds, points)

        fun zero() = ShopUnit(0, 0)

        fun create(pounds: Long, points: Long) = ShopUnit(points, pounds)
    }
}
