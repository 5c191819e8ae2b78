/*
 * Subtype of GandalfComponent that adds no fields of its own.
 */
package com.gartetra.aswgandalf.model

class GandalfCMSParagraphComponent : GandalfComponent()
