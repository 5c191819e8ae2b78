/*
 * Turns a Base64 text into either a list of makeup selections or a plain string, and
 * Base64-encodes look ids.
 */
package com.gartetra.makeup.ui.utils

import com.gartetra.makeup.common.helpers.findProduct
import com.gartetra.makeup.models.MakeUpSelection
import com.gartetra.makeup.models.Makeup
import com.gartetra.makeup.models.arwen.ArwenResponse
import com.gartetra.makeup.models.placement.PlacementResponse
import java.nio.charset.StandardCharsets

object MakeupSelectionCodec {

    private val typesByIndex = mapOf(
        0 to Makeup.Type.LIPS,
        1 to Makeup.Type.EYELASHES,
        2 to Makeup.Type.EYELINER,
        3 to Makeup.Type.EYESHADOW,
        4 to Makeup.Type.KOHL,
        5 to Makeup.Type.CHEEKS
    )

    /**
     * Returns a List of MakeUpSelection when the decoded text contains a semicolon, otherwise the
     * decoded text itself, and null on any exception.
     */
    fun parseSelection(response: PlacementResponse, base64String: String, arwenResponse: ArwenResponse): Any? {
        try {
            val decValue =
                String(android.util.Base64.decode(base64String, android.util.Base64.DEFAULT), StandardCharsets.UTF_8)

            val elements = decValue.split(";")

            if (elements.size > 1) {
                // The first field is skipped; each later field is "productId,position", and its
                // index picks the type in typesByIndex order. For "h;a,2;b,0" this gives LIPS with
                // product a at placement 2, then EYELASHES with product b at placement 0. More
                // than six later fields make getValue throw, so the whole call returns null.
                return elements.drop(1).mapIndexedNotNull { index, element ->
                    val elementAttrs = element.split(",")
                    val type = typesByIndex.getValue(index)

                    val product = arwenResponse.findProduct(elementAttrs[0], type)
                    val placementPos = elementAttrs[1].toInt()

                    val placement = MakeupUtils.findPlacement(response, type, placementPos) ?: return@mapIndexedNotNull null

                    // Fields with no product, placement or placement id are dropped rather than
                    // failing the call.
                    MakeUpSelection(product ?: return@mapIndexedNotNull null, type, placement.id ?: return@mapIndexedNotNull null)
                }
            }
            else return elements.first()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun encodeSelections(makeupSelection: List<MakeUpSelection>): String {
        return ""
    }

    fun encodeLookId(lookId: String): String {
        // A look id without semicolons that is encoded here decodes in parseSelection back to
        // itself.
        return android.util.Base64.encode(lookId.toByteArray(), android.util.Base64.DEFAULT)
            .toString(StandardCharsets.UTF_8)
    }
}
