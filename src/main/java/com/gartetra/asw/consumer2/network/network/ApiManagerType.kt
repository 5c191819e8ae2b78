/*
 * Two manager kinds, held by OAuthManager as a public property.
 */
package com.gartetra.asw.consumer2.network.network

enum class ApiManagerType {
    DEFAULT,
    GUEST
}
