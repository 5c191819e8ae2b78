/*
 * Lists the loyalty tiers, gives shortcuts to the base and VIP tiers, and maps each tier to a
 * short tag.
 */
package telrirel.com.beautycard.entities.user

enum class TierType {
    UNKNOWN, BASE, TT1, TT2, TT3, VIP;

    companion object {
        fun baseTier(): TierType = BASE
        fun vipTier(): TierType = VIP

        /**
         * The when expression covers every constant, so any new tier needs its own branch here.
         */
        fun toTag(tierType: TierType): String {
            return when (tierType) {
                UNKNOWN -> ""
                BASE -> "0"
                TT1 -> "1"
                TT2 -> "2"
                TT3 -> "3"
                VIP -> "VIP"
            }
        }
    }
}
