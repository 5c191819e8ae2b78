package com.gartetra.aswgandalf.model

/**
 * Marks the place of the loyalty card block, drawn from the home ui state; it carries only the fields inherited from GandalfComponent.
 */
class GandalfLoyaltyComponent : GandalfComponent()
