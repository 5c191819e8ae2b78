package com.gartetra.asw.consumer2.network.network

/**
 * The result of one API call, as the callers of NetworkResponse name it: the same as [ApiResponse].
 */
typealias NetworkResponse<C, T> = ApiResponse<C, T>
