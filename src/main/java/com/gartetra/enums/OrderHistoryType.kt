/*
 * Two kinds of order history: placed online or in store.
 */
package com.gartetra.enums

enum class OrderHistoryType {

    ONLINE, IN_STORE
}
