package com.gartetra.asw.consumer2.network.network.controller

/**
 * The id of a marketplace shop as the API names it.
 */
typealias CoreId = String
