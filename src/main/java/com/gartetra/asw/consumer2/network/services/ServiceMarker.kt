/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.gartetra.asw.consumer2.network.services

interface ServiceMarker
