/*
 * Loads consent template groups and consent templates for a customer, defaulting to "current", and
 * posts consent updates, each through callNetwork. groupConsents combines the two loaded lists
 * locally. It buckets the templates by groupId, then sorts the buckets by group order with the
 * nested comparator.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.consent.ConsentGrouped
import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplate
import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplateGroupList
import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplatesWrapper
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.ConsentService
import com.gartetra.asw.consumer2.network.services.FieldsRequested

class ConsentController(
    private val service: ConsentService
) {
    suspend fun getConsentTemplateGroups(
        customerId: String = "current",
        fields: FieldsRequested = FieldsRequested.DEFAULT
    ) = callNetwork { service.getConsentGroups(customerId, fields) }

    suspend fun getConsentTemplates(
        customerId: String = "current",
        fields: FieldsRequested = FieldsRequested.DEFAULT
    ) = callNetwork { service.getConsentTemplates(customerId, fields) }

    /**
     * Ungrouped templates form one bucket with a null group, added only if any exist. Every group
     * gets a bucket even when it is empty, and templates whose groupId matches no group are left
     * out. A null group list yields only the ungrouped bucket.
     */
    fun groupConsents(
        groups: ConsentTemplateGroupList,
        templates: List<ConsentTemplate>
    ) : List<ConsentGrouped> {
        val list = mutableListOf<ConsentGrouped>()
        val withoutGroup = templates.filter { it.groupId == null }
        if (withoutGroup.isNotEmpty()) {
            list.add(ConsentGrouped(null, withoutGroup))
        }
        groups.consentTemplateGroups?.forEach { group ->
            val consentsOfGroup = templates.filter { it.groupId == group.id }
            list.add(ConsentGrouped(group, consentsOfGroup))
        }

        // compareBy on a nullable Int puts null before any number, so the ungrouped bucket and
        // groups without an order come first. sortedWith is stable, so ties keep their insertion
        // order. Example: orders 2, null, 1 sort as null, 1, 2.
        val comparator = compareBy<Int?> { it }
        return list.sortedWith(ConsentGroupComparator(comparator))
    }

    suspend fun updateCustomerConsents(
        customerId: String = "current",
        wrapper: ConsentTemplatesWrapper,
    ) = callNetwork { service.postConsents(customerId, wrapper) }

    // Orders groups by their "order" value; entries without a group compare as null
    private class ConsentGroupComparator(private val comparator: Comparator<Int?>) :
        Comparator<ConsentGrouped> {
        override fun compare(first: ConsentGrouped, second: ConsentGrouped): Int {
            return comparator.compare(first.consentTemplateGroup?.order, second.consentTemplateGroup?.order)
        }
    }
}
