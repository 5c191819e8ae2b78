/*
 * Lists ten status constants, from CREATED through CANCELLED; their declaration order sets each
 * ordinal.
 */
package com.gartetra.asw.consumer2.network.model.order

/**
 * Order and consignment statuses.
 */
enum class Status {
    CREATED,
    PAYMENT_PENDING,
    PENDING,
    READY,
    CLINICAL_APPROVAL,
    ON_HOLD_CLINICAL_APPROVAL,
    SHIPPED,
    REPLACED,
    COMPLETED,
    CANCELLED
}
