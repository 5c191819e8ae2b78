/*
 * Holds a single ServiceMarker instance and exposes it as a read-only property.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.services.ServiceMarker

class ServiceHolder(val service: ServiceMarker)
