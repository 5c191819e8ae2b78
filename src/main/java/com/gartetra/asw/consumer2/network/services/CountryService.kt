package com.gartetra.asw.consumer2.network.services

/**
 * Registered in ServiceTypes; no calls are made through it yet.
 */
interface CountryService : ServiceMarker
