/*
 * Lists the marketing notification settings, each paired with the string the server uses for it.
 * The companion lookup maps a received string back to its constant.
 */
package com.gartetra.asw.consumer2.network.model.consent

enum class MarketingNotifications(val value: String) {
    INTERNAL_EMAIL_FLAG("INTERNAL_EMAIL"),
    INTERNAL_MAIL_FLAG("INTERNAL_MAIL"),
    PERSONALIZED_RECOMMENDATIONS("PERSONALIZED_RECOMMENDATIONS"),
    SOCIAL_MEDIA_MARKETING("SOCIAL_MEDIA"),
    PARTNER_MARKETING("PARTNER_MARKETING"),
    INTERNAL_SMS_FLAG("INTERNAL_SMS"),
    THIRD_PARTY_MARKETING("THIRD_PARTY_MARKETING");

    /**
     * Some constant names differ from their strings, for example SOCIAL_MEDIA_MARKETING has
     * "SOCIAL_MEDIA", so valueOf on a server string would throw where this lookup succeeds.
     */
    companion object {
        /**
         * Returns settings key e.q [MarketingNotifications.INTERNAL_EMAIL_FLAG] by enum value or null if not found
         */
        fun getSettingsParamNameByValue(value: String): MarketingNotifications? =
            when (value) {
                // Matching is exact and case-sensitive. "INTERNAL_SMS" gives INTERNAL_SMS_FLAG,
                // while "internal_sms" falls through to else.
                INTERNAL_SMS_FLAG.value -> INTERNAL_SMS_FLAG
                PERSONALIZED_RECOMMENDATIONS.value -> PERSONALIZED_RECOMMENDATIONS
                INTERNAL_EMAIL_FLAG.value -> INTERNAL_EMAIL_FLAG
                PARTNER_MARKETING.value -> PARTNER_MARKETING
                INTERNAL_MAIL_FLAG.value -> INTERNAL_MAIL_FLAG
                THIRD_PARTY_MARKETING.value -> THIRD_PARTY_MARKETING
                SOCIAL_MEDIA_MARKETING.value -> SOCIAL_MEDIA_MARKETING
                else -> null
            }
    }
}
