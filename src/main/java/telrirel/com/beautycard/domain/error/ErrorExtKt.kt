/*
 * Converts any Throwable into a Resource.Error through ErrorMapper, optionally keeping an earlier
 * value.
 */
package telrirel.com.beautycard.domain.error

import telrirel.com.beautycard.domain.datatypes.Resource

fun <T> Throwable.toFailure(errorMapper: ErrorMapper, value: T? = null): Resource.Error<T> =
    Resource.Error(errorMapper.toAppException(this), value)
