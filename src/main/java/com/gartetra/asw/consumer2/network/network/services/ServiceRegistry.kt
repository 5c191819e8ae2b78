/*
 * Holds the ServiceType-to-proxy map that ServiceFactory.createServiceRegistry fills.
 */
package com.gartetra.asw.consumer2.network.network.services

class ServiceRegistry(
    val services: HashMap<ServiceTypes.ServiceType<*>, Any>
)
