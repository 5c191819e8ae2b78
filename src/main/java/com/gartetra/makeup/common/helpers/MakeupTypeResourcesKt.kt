/*
 * Maps each makeup type to the drawable used as its icon.
 */
package com.gartetra.makeup.common.helpers

import androidx.annotation.DrawableRes
import com.gartetra.augmentedfaces.DrawableResourceIds
import com.gartetra.makeup.models.Makeup

internal val Makeup.Type.iconResourceId: Int
    @DrawableRes
    get() = when (this) {
        Makeup.Type.EYESHADOW -> DrawableResourceIds.makeup_eyeshadow
        Makeup.Type.EYELINER -> DrawableResourceIds.makeup_eyeliner
        Makeup.Type.KOHL -> DrawableResourceIds.makeup_kohl
        Makeup.Type.EYELASHES -> DrawableResourceIds.makeup_eyelash
        Makeup.Type.CHEEKS -> DrawableResourceIds.makeup_blush
        Makeup.Type.LIPS -> DrawableResourceIds.makeup_lips
    }
