/*
 * Outcome of a use case: Success carries the data, Error carries the CommonError that stopped it.
 * Both are covariant, so an Error fits any expected result type.
 */
package com.daltanor.common

import com.daltanor.common.error.CommonError

sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val error: CommonError) : Result<Nothing>()
}
