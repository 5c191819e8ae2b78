package com.gartetra.asw.consumer2.network.network

/**
 * The result of one API call, as the callers of ApiResult name it: the same as [ApiResponse].
 */
typealias ApiResult<C, T> = ApiResponse<C, T>
