/*
 * Turns tracking inputs into AnalyticsEvent values by pairing an Event name string with a Bundle
 * whose keys are Param strings, so callers never spell event or parameter names themselves. Each
 * builder returns a new event per call and holds no state.
 */
package com.gartetra.makeup.tracking

import androidx.core.os.bundleOf

object EventBuilder {

    /**
     * Builds the innovation event. Every parameter goes into the bundle, null ones included.
     */
    fun innovationEvent(
        name: String = "selverel",
        action: String? = null,
        source: String? = null,
        categoryKey: String? = null,
        subcategoryKey: String? = null,
        itemId: String? = null,
        lookKey: String? = null,
        shadeKey: String? = null,
    ) : AnalyticsEvent {
        // The source argument is stored under the journey_variant key and action under
        // innovation_step. With no arguments given, the bundle holds innovation_name = "selverel"
        // and null for the other seven keys.
        return AnalyticsEvent(
            Event.Innovation.value,
            bundleOf(
                Param.InnovationName.value to name,
                Param.InnovationStep.value to action,
                Param.JourneyVariant.value to source,
                Param.CategoryKey.value to categoryKey,
                Param.SubcategoryKey.value to subcategoryKey,
                Param.ItemId.value to itemId,
                Param.LookKey.value to lookKey,
                Param.ShadeKey.value to shadeKey,
            )
        )
    }

    /**
     * Builds the screen view event.
     */
    fun screenEvent(
        screenName: String,
        module: String,
    ) : AnalyticsEvent {
        // The module argument goes under the screen_type key, beside screen_name.
        return AnalyticsEvent(
            Event.ScreenView.value,
            bundleOf(
                Param.ScreenName.value to screenName,
                Param.ScreenType.value to module,
            )
        )
    }
}
