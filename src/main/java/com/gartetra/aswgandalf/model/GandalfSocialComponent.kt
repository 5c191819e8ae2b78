package com.gartetra.aswgandalf.model

/**
 * Marks the place of the social account links, read from the configuration; it carries only the fields inherited from GandalfComponent.
 */
class GandalfSocialComponent : GandalfComponent()
