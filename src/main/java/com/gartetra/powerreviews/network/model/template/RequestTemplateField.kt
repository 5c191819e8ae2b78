package com.gartetra.powerreviews.network.model.template

/**
 * The submit request names the filled-in fields under this name.
 */
typealias RequestTemplateField = ReviewField
