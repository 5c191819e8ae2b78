package com.gartetra.asw.consumer2.network.network.controller

/**
 * Form or request values by field name, sent as the JSON body.
 */
typealias NavigationFields = Map<String, Any?>
