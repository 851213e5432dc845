/*
 * Wraps a Retrofit call in a success-or-error result, so callers never handle exceptions or HTTP
 * status codes themselves.
 */
package com.example.trinityofchristchurchapp.data.api

import retrofit2.Response

sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val message: String) : ApiResult<Nothing>()
}

suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T> = try {
    val response = call()
    val body = response.body()
    // A 2xx response with a null body still becomes an error: "HTTP 200: ", with an empty tail.
    if (response.isSuccessful && body != null) ApiResult.Success(body)
    else ApiResult.Error("HTTP ${response.code()}: ${response.errorBody()?.string().orEmpty()}")
} catch (e: Exception) {
    ApiResult.Error(e.message ?: e.toString())
}
