/*
 * Applies per-category placement ids to the current makeup look by swapping the preset of a layer
 * that already exists. applyPlacements merges stored ids into the given map, resolves each key to
 * a PlacementTypes value and dispatches to that category's apply function. The apply function
 * looks the id up in its preset table. It then replaces the layer list with one new layer built
 * from that preset and the first old layer's product. Unknown ids, and looks without a layer of
 * that category, leave the look unchanged.
 */
package com.gartetra.makeup.selverel

import android.util.Log
import com.selverel.mfemakeupkit.effects.MFEMakeupBlushLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeLinerLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeshadowLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupMascaraLayer

/**
 * Lookups in these tables are exact and case-sensitive, so an id must match a key such as
 * "full_lid" character for character.
 */
val blushPresets = mapOf(
    "contour" to MFEMakeupBlushLayer.Presets.Contour
)

val eyeLinerPresets = mapOf(
    "natural_top" to MFEMakeupEyeLinerLayer.Presets.naturalTop,
    "natural_both" to MFEMakeupEyeLinerLayer.Presets.naturalBoth,
    "smoky_top" to MFEMakeupEyeLinerLayer.Presets.smokyTop,
    "smoky_both" to MFEMakeupEyeLinerLayer.Presets.smokyBoth,
    "winged_top" to MFEMakeupEyeLinerLayer.Presets.wingedTop,
    "winged_both" to MFEMakeupEyeLinerLayer.Presets.wingedBoth,
    "wingedsimple_top" to MFEMakeupEyeLinerLayer.Presets.wingedsimpleTop,
    "wingedsimple_both" to MFEMakeupEyeLinerLayer.Presets.WingedSimpleFull,
    "cateye_top" to MFEMakeupEyeLinerLayer.Presets.cateyeTop,
    "cateye_both" to MFEMakeupEyeLinerLayer.Presets.cateyeBoth,
    "cateye2_top" to MFEMakeupEyeLinerLayer.Presets.cateye2Top,
    "cateye2_both" to MFEMakeupEyeLinerLayer.Presets.cateye2Both,
    "smoky2_top" to MFEMakeupEyeLinerLayer.Presets.Smoky2,
    "smoky2_both" to MFEMakeupEyeLinerLayer.Presets.smoky2Both,
    "smokeyfull_top" to MFEMakeupEyeLinerLayer.Presets.smokeyfullTop,
    "smokeyfull_both" to MFEMakeupEyeLinerLayer.Presets.smokeyfullBoth,
    "kohl_top" to MFEMakeupEyeLinerLayer.Presets.kohlTop,
    "kohl_both" to MFEMakeupEyeLinerLayer.Presets.kohlBoth,
    "natural2_both" to MFEMakeupEyeLinerLayer.Presets.natural2Both,
    "OAP_Halloween2020_look2_top" to MFEMakeupEyeLinerLayer.Presets.oapHalloween2020Look2_top,
)

val eyeShadowPresets = mapOf(
    "full_lid" to MFEMakeupEyeshadowLayer.Presets.FullLid,
    "sharpouter_corner" to MFEMakeupEyeshadowLayer.Presets.OuterSharp,
    "crease" to MFEMakeupEyeshadowLayer.Presets.Crease,
    "outer" to MFEMakeupEyeshadowLayer.Presets.Outer,
    "Asian_1color" to MFEMakeupEyeshadowLayer.Presets.asian1Color,
    "Asian_2color_B2" to MFEMakeupEyeshadowLayer.Presets.asian2ColorB2,
    "fullcateye" to MFEMakeupEyeshadowLayer.Presets.FullCatEye,
    "rectangular" to MFEMakeupEyeshadowLayer.Presets.Rectangular,
)

val mascaraPresets = mapOf(
    "natural" to MFEMakeupMascaraLayer.Presets.Natural,
    "naturallength" to MFEMakeupMascaraLayer.Presets.NaturalLength,
    "length" to MFEMakeupMascaraLayer.Presets.Length,
    "volume" to MFEMakeupMascaraLayer.Presets.Volume,
    "volumelength" to MFEMakeupMascaraLayer.Presets.VolumeLength,
    "doll" to MFEMakeupMascaraLayer.Presets.Doll,
    "lower" to MFEMakeupMascaraLayer.Presets.Lower,
    "natural_2" to MFEMakeupMascaraLayer.Presets.Natural2,
    "natural_2_full" to MFEMakeupMascaraLayer.Presets.Natural2Full,
    "volume_2" to MFEMakeupMascaraLayer.Presets.Volume2,
    "volume_2_full" to MFEMakeupMascaraLayer.Presets.Volume2Full,
    "doll_2" to MFEMakeupMascaraLayer.Presets.Doll2,
    "doll_2_full" to MFEMakeupMascaraLayer.Presets.Doll2Full,
    "subtle" to MFEMakeupMascaraLayer.Presets.Subtle,
    "subtle_full" to MFEMakeupMascaraLayer.Presets.SubtleFull,
    "extreme" to MFEMakeupMascaraLayer.Presets.Extreme,
    "extreme_full" to MFEMakeupMascaraLayer.Presets.ExtremeFull,
    "grandiose" to MFEMakeupMascaraLayer.Presets.Grandiose
)

/**
 * The caller's map is changed in place. Each category only touches its own layer list, so
 * iteration order does not affect the result.
 */
fun SelverelFragment.applyPlacements(productsPlacements: MutableMap<String, String>) {
    Log.d("SelverelFragment", "ProductPlacements $productsPlacements")
    // Placement ids are stored in the intensities map under the product category
    val placements = viewModel.getIntensities()
    // Stored placements override the given ones unless a look, which brings its own placements, is shown
    if (!viewModel.hasLooks()) {
        // Example: given {eyeliner=natural_top, blush=contour} and stored {eyeliner=kohl_top}, the
        // map becomes {eyeliner=kohl_top, blush=contour}; keys found only in the stored map are
        // added too.
        placements.forEach { (key, value) -> productsPlacements[key] = value }
    }


    productsPlacements.forEach { (category, placementValue) ->
        placementValue?.let { placement ->
            val placementType = PlacementTypes.fromCategory(category)
            Log.d("SelverelFragment", "Placement $placementType")
            // A null type falls to the empty else branch, so unsupported categories are skipped
            // apart from the log line.
            when (placementType) {
                PlacementTypes.BLUSH -> applyBlushPlacement(placementValue)
                PlacementTypes.EYELINER -> applyEyeLinerPlacement(placementValue)
                PlacementTypes.EYESHADOW -> applyEyeShadowPlacement(placementValue)
                PlacementTypes.MASCARA -> applyMascaraPlacement(placementValue)
                else -> {}
            }
        }
    }
}

fun SelverelFragment.applyBlushPlacement(placementValue: String) {
    // An id missing from the table returns before any layer is touched.
    val presets = blushPresets[placementValue] ?: return
    val existingBlushLayer = makeupLook.blushLayers.firstOrNull()
    // A placement only reshapes blush already in the look; with no blush layer nothing is added.
    if (existingBlushLayer != null) {
        // Only the first layer's product is kept, and it is null if that layer is not an
        // MFEMakeupBlushLayer; any other blush layers are dropped by the clear below.
        val existingProduct = (existingBlushLayer as? MFEMakeupBlushLayer)?.product
        makeupLook.blushLayers.clear()
        makeupLook.blushLayers.add(MFEMakeupBlushLayer(presets, existingProduct))
        Log.d("SelverelFragment", "New Blush preset $presets")
    }
}

fun SelverelFragment.applyEyeLinerPlacement(placementValue: String) {
    // Same pattern as blush: unknown ids and looks without eyeliner are no-ops, and the list ends
    // with one layer carrying the first layer's product.
    val presets = eyeLinerPresets[placementValue] ?: return
    val existingEyeLinerLayer = makeupLook.eyeLinerLayers.firstOrNull()
    if (existingEyeLinerLayer != null) {
        val existingProduct = (existingEyeLinerLayer as? MFEMakeupEyeLinerLayer)?.product
        makeupLook.eyeLinerLayers.clear()
        makeupLook.eyeLinerLayers.add(MFEMakeupEyeLinerLayer(presets, existingProduct))
        Log.d("SelverelFragment", "New EyeLiner preset $presets")
    }
}

fun SelverelFragment.applyEyeShadowPlacement(placementValue: String) {
    // Same pattern as blush, for eyeshadow layers.
    val presets = eyeShadowPresets[placementValue] ?: return
    val existingEyeShadowLayer = makeupLook.eyeShadowLayers.firstOrNull()
    if (existingEyeShadowLayer != null) {
        val existingProduct = (existingEyeShadowLayer as? MFEMakeupEyeshadowLayer)?.product
        makeupLook.eyeShadowLayers.clear()
        makeupLook.eyeShadowLayers.add(MFEMakeupEyeshadowLayer(presets, existingProduct))
        Log.d("SelverelFragment", "New EyeShadow preset $presets")
    }
}

fun SelverelFragment.applyMascaraPlacement(placementValue: String) {
    // Same pattern as blush, for mascara layers.
    val presets = mascaraPresets[placementValue] ?: return
    val existingMascaraLayer = makeupLook.mascaraLayers.firstOrNull()
    if (existingMascaraLayer != null) {
        val existingProduct = (existingMascaraLayer as? MFEMakeupMascaraLayer)?.product
        makeupLook.mascaraLayers.clear()
        makeupLook.mascaraLayers.add(MFEMakeupMascaraLayer(presets, existingProduct))
        Log.d("SelverelFragment", "New Mascara preset $presets")
    }
}
