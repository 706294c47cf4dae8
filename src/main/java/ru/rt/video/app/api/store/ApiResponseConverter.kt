/*
 * Reads the body's bytes once, closing it, then wraps the same bytes in two fresh bodies with the
 * original content type. The inner converter consumes one; the other is returned unread beside the
 * parsed value.
 */
package ru.rt.video.app.api.store

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Parses the body with the inner converter and keeps a copy of the raw body beside the value.
 */
class ApiResponseConverter<T>(private val converter: Converter<ResponseBody, T>) : Converter<ResponseBody, ApiResponse<T>> {

    override fun convert(value: ResponseBody): ApiResponse<T> {
        val bytes = value.use { it.bytes() }
        val data = converter.convert(ResponseBody.create(value.contentType(), bytes))
        @Suppress("UNCHECKED_CAST")
        return ApiResponse(data as T, ResponseBody.create(value.contentType(), bytes))
    }
}
