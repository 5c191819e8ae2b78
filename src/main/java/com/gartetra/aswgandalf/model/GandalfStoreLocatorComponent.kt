package com.gartetra.aswgandalf.model

/**
 * Marks the place of the nearest store, found from the device location; it carries only the fields inherited from GandalfComponent.
 */
class GandalfStoreLocatorComponent : GandalfComponent()
