/*
 * Parses a fixed home page JSON with the Gson instance from GandalfGsonFactory. It checks that the
 * four components come back in order as their matching model classes, and that the fields common
 * to all components are filled.
 */
package com.gartetra.aswgandalf

import com.gartetra.aswgandalf.model.GandalfLoyaltyComponent
import com.gartetra.aswgandalf.model.GandalfResponse
import com.gartetra.aswgandalf.model.GandalfSocialComponent
import com.gartetra.aswgandalf.model.GandalfStoreLocatorComponent
import com.gartetra.aswgandalf.model.GandalfTextComponent
import com.gartetra.aswgandalf.repository.GandalfGsonFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The home page JSON is read into its components: each one becomes the class registered for its
 * typeCode, in the order of the first content slot.
 */
class GandalfHomeParsingTest {

    /**
     * Two typeCodes carry the Gandalf prefix and two do not, yet each must map to its own class.
     * The component list sits under the first content slot.
     */
    private val json = """
        {"uid": "home", "uuid": "1", "typeCode": "ContentPage", "gandalfBuild": "1",
         "gandalfLastUpdate": "2025-01-01", "gandalfVersion": "1",
         "contentSlots": {"contentSlot": [{"components": {"component": [
            {"typeCode": "GandalfLoyaltyComponent", "uid": "loyalty", "title": "Your card"},
            {"typeCode": "TextComponent", "uid": "text"},
            {"typeCode": "GandalfStoreLocatorComponent", "uid": "stores"},
            {"typeCode": "SocialComponent", "uid": "social"}
         ]}}]}}
    """.trimIndent()

    @Test
    fun componentsAreReadByTheirTypeCode() {
        // Plain Gson builds only the declared type, so the factory's instance is needed for
        // typeCode to pick the subclass.
        val response = GandalfGsonFactory.createGson().fromJson(json, GandalfResponse::class.java)
        val components = response.components

        assertEquals(4, components.size)
        assertTrue(components[0] is GandalfLoyaltyComponent)
        assertTrue(components[1] is GandalfTextComponent)
        assertTrue(components[2] is GandalfStoreLocatorComponent)
        assertTrue(components[3] is GandalfSocialComponent)
        // title and uid are read through the list's element type, so these fields land on the
        // common base whatever the subclass.
        assertEquals("Your card", components[0].title)
        assertEquals("stores", components[2].uid)
    }
}
