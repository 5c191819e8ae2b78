/*
 * Hands the voucher code to cartService.applyVoucher for this user and cart.
 */
package com.gartetra.asw.consumer2.network.network.controller

internal suspend fun CartController.addVoucherRequest(userId: String, cartId: String, voucherCode: String) = cartService.applyVoucher(userId, cartId, voucherCode)
