package com.gartetra.asw.consumer2.network.model.consent

/**
 * A consent group with its templates; the group is null for the templates that belong to none.
 */
data class ConsentGrouped(
    val consentTemplateGroup: ConsentTemplateGroup?,
    val consentTemplate: List<ConsentTemplate>?
)
