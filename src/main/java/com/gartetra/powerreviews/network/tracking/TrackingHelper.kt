package com.gartetra.powerreviews.network.tracking

/**
 * Handed out by PowerReviews.getTrackingInteractor(); callers use no member of it.
 */
class TrackingHelper
