package com.gartetra.asw.consumer2.network.network

/**
 * The result of one API call, as the callers of ResponseApi name it: the same as [ApiResponse].
 */
typealias ResponseApi<C, T> = ApiResponse<C, T>
