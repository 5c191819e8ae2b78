/*
 * Empty model type with no fields, so it holds no parsed data.
 */
package com.gartetra.powerreviews.network.model

class PowerReviewsConfiguration constructor(
)
