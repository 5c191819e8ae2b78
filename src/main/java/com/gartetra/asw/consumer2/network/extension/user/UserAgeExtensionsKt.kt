/*
 * Null-safe age-verification flags: each one is true only when the underlying Boolean is exactly
 * true, so a null user, missing details or a null flag all read as false.
 */
package com.gartetra.asw.consumer2.network.extension.user

import com.gartetra.asw.consumer2.network.model.user.AgeVerificationDetail
import com.gartetra.asw.consumer2.network.model.user.User

val User?.isUserBlocked: Boolean
    get() = this?.ageVerificationDetails?.isBlocked == true

val AgeVerificationDetail.isAgeVerified: Boolean
    get() = this.ageVerified == true

val User?.hasVerifiedAge: Boolean
    get() = this?.ageVerificationDetails?.isAgeVerified == true

val AgeVerificationDetail.isBlocked: Boolean
    get() = this.blocked == true
