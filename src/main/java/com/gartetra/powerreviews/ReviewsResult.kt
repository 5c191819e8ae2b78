package com.gartetra.powerreviews

/**
 * The product screen names the paged review items under this name.
 */
typealias ReviewsResult = PagingResult
