/*
 * Holds a parsed value of type T together with its raw response body.
 */
package ru.rt.video.app.api.store

import okhttp3.ResponseBody

class ApiResponse<T>(
    private val data: T,
    private val raw: ResponseBody
)
