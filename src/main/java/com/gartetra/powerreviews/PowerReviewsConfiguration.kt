/*
 * Holds the read, write and media base URLs and the locale, which have defaults, plus keys,
 * merchant id and preset code, which stay null until set.
 */
package com.gartetra.powerreviews

data class PowerReviewsConfiguration(
    val readBaseUrl: String = "https://readservices-b2c.powerreviews.com",
    val writeBaseUrl: String = "https://writeservices.powerreviews.com",
    val cloudinaryBaseUrl: String = "https://api.cloudinary.com",
    val locale: String = "en_GB",
    val readApiKey: String? = null,
    val merchantId: String? = null,
    val writeApiKey: String? = null,
    val mediaHostingPresetCode: String? = null
)
