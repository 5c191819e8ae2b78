/*
 * Reads a small in-memory arwen configuration with plain Gson and checks the models and helpers
 * built on it. The tests cover how products collapse and how looks list their products, and that
 * product lookup searches product categories only. They also cover how backend names map to makeup
 * types, and the placement and preset tables. The placements JSON is parsed separately, in the
 * test that needs it.
 */
package com.gartetra.makeup

import com.gartetra.makeup.common.helpers.filterProductsByIds
import com.gartetra.makeup.common.helpers.findProduct
import com.gartetra.makeup.common.helpers.providerCategory
import com.gartetra.makeup.models.Makeup
import com.gartetra.makeup.models.arwen.ArwenResponse
import com.gartetra.makeup.models.arwen.ArwenType
import com.gartetra.makeup.models.getProducts
import com.gartetra.makeup.models.placement.PlacementResponse
import com.gartetra.makeup.selverel.PlacementTypes
import com.gartetra.makeup.selverel.blushPresets
import com.gartetra.makeup.selverel.eyeLinerPresets
import com.gartetra.makeup.ui.utils.MakeupUtils
import com.google.gson.Gson
import com.selverel.mfemakeupkit.effects.MFEMakeupBlushLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeLinerLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The makeup configuration the try-on screens download (arwen.json, placements.json), read into
 * products and looks, and the placement rules applied to a rendered look.
 */
class MakeupConfigTest {

    /**
     * Builds one product's JSON. related is pasted raw into the array, so callers pass quoted ids
     * such as "\"P2\"", or an empty string for none. category goes to
     * provider_info.shade.category, which is read back as providerCategory.
     */
    private fun product(id: String, category: String, related: String) =
        """{"id": "$id", "title": "$id", "type": "lipstick", "color": "#c2185b", "color_description": "Rose",
           "description": "d", "ean": true, "eanCode": "500$id", "gloss": 0.2, "transparency": 0.3, "image": "$id.png",
           "related": [$related], "provider_info": {"shade": {"category": "$category"}}}"""

    /**
     * The tree has two roots. The "lips" category root holds P1, P2 and P3, where P1 and P2 name
     * each other as related. The "looks" root holds look-evening, whose looks carry P1 and a blush
     * product P4 that no product category contains.
     */
    private val arwenJson = """{"version": 1.0,
        "banners": [{"image": "banner.png", "type": "products"}],
        "products": [{"id": "P1", "title": "Lipstick", "localization_key": "lipstick"}],
        "promotions": [{"id": "look-evening", "preview_image": "evening.png", "title": "Evening"}],
        "categories": [
          {"id": "lips", "title": "Lips", "type": "category", "localization_key": "lips", "categories": [
            {"id": "lipstick", "title": "Lipstick", "render_assets": ["lips"], "products": [
              ${product("P1", "lips", "\"P2\"")}, ${product("P2", "lips", "\"P1\"")}, ${product("P3", "lips", "")}]}]},
          {"id": "looks", "title": "Looks", "type": "looks", "categories": [
            {"id": "look-evening", "title": "Evening", "render_assets": ["looks"], "looks": [
              {"id": "l1", "title": "Lips", "render_assets": [], "product": ${product("P1", "lips", "")}},
              {"id": "l2", "title": "Cheeks", "render_assets": [], "product": ${product("P4", "blush", "")}}]}]}]}"""

    private val placementsJson = """{"categories": [
        {"id": "lips", "placements": [{"id": "lips-main", "androidId": "lipstick", "icon": "lips.png", "description": "Lips"},
                                      {"id": "lips-outline", "androidId": "liner", "icon": "outline.png", "description": "Outline"}]}]}"""

    /**
     * JUnit creates a new instance for each test method, so every test reads its own parsed copy.
     */
    private val response: ArwenResponse = Gson().fromJson(arwenJson, ArwenResponse::class.java)

    @Test
    fun configurationIsReadIntoRootsProductsAndLooks() {
        // A delta of 0.0 demands an exact match of the double.
        assertEquals(1.0, response.version, 0.0)
        // The JSON values "category" and "looks" map to these ArwenType constants.
        assertEquals(listOf(ArwenType.CATEGORY, ArwenType.LOOKS), response.categories.map { it.type })
        assertEquals("look-evening", response.promotions.single().id)
        assertEquals(listOf("P1"), response.products.map { it.id })
        assertEquals("lips", response.categories[0].categories[0].products!![0].providerCategory)
    }

    @Test
    fun relatedProductsCollapseIntoOneAndLooksBringTheirProducts() {
        val lipstick = response.categories[0].categories[0]
        // P1 and P2 name each other as related, so they collapse into one entry, P1; P3 has no
        // relations. Looks yield one product per look, giving P1 and P4.
        assertEquals(listOf("P1", "P3"), lipstick.getProducts().map { it.id })
        val evening = response.categories[1].categories[0]
        assertEquals(listOf("P1", "P4"), evening.getProducts().map { it.id })
    }

    @Test
    fun productsAreLookedUpInProductRootsOnly() {
        // P2 is found even though getProducts collapses it, while P4 lives only inside a look and
        // is not found. P3 is found under LIPS but not under CHEEKS, and P4 with no type is not
        // found either.
        assertEquals(listOf("P2"), response.filterProductsByIds(listOf("P2", "P4")).map { it.id })
        assertEquals("P3", response.findProduct("P3", Makeup.Type.LIPS)?.id)
        assertNull(response.findProduct("P3", Makeup.Type.CHEEKS))
        assertNull(response.findProduct("P4", null))
    }

    @Test
    fun backendTypeNamesMapToMakeupTypes() {
        // Several backend names can map to one type, as "lipcolor" and "lips" both give LIPS; an
        // unknown name gives null.
        assertEquals(Makeup.Type.CHEEKS, Makeup.Type.getTypeFromString("blush"))
        assertEquals(Makeup.Type.EYELASHES, Makeup.Type.getTypeFromString("mascara"))
        assertEquals(Makeup.Type.LIPS, Makeup.Type.getTypeFromString("lipcolor"))
        assertEquals(Makeup.Type.LIPS, Makeup.Type.getTypeFromString("lips"))
        assertNull(Makeup.Type.getTypeFromString("nails"))
    }

    @Test
    fun placementsAreFoundByTypeAndPosition() {
        val placements = Gson().fromJson(placementsJson, PlacementResponse::class.java)
        // The position indexes the category's placement list, so 1 picks the second entry. There
        // is no cheeks category, so CHEEKS gives null.
        assertEquals("lips-outline", MakeupUtils.findPlacement(placements, Makeup.Type.LIPS, 1)?.id)
        // An out-of-range position falls back to the first placement
        assertEquals("lips-main", MakeupUtils.findPlacement(placements, Makeup.Type.LIPS, 7)?.id)
        assertNull(MakeupUtils.findPlacement(placements, Makeup.Type.CHEEKS, 0))
    }

    @Test
    fun placementValuesPickTheEnginePresets() {
        // fromCategory matches exact lower-case names: a different case or a prefixed name gives
        // null. Each preset map is keyed for its own layer, so an eyeliner key is absent from the
        // blush map.
        assertEquals(PlacementTypes.EYELINER, PlacementTypes.fromCategory("eyeliner"))
        assertNull(PlacementTypes.fromCategory("EyeLiner"))
        assertNull(PlacementTypes.fromCategory("intensity_eyeliner"))
        assertEquals(MFEMakeupEyeLinerLayer.Presets.wingedTop, eyeLinerPresets["winged_top"])
        assertEquals(MFEMakeupBlushLayer.Presets.Contour, blushPresets["contour"])
        assertNull(blushPresets["winged_top"])
    }
}
