package com.gartetra.aswgandalf.model

/**
 * Marks the place of the user's last order, loaded by the home view model; it carries only the fields inherited from GandalfComponent.
 */
class GandalfLastOrderComponent : GandalfComponent()
