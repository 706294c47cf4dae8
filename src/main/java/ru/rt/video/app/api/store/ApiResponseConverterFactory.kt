/*
 * Wraps Gson's Retrofit converter factory so that endpoints declared as returning ApiResponse<X>
 * get a Gson converter built for X, handed to ApiResponseConverter; every other response type, and
 * every request body, goes straight to the Gson factory.
 */
package ru.rt.video.app.api.store

import com.google.gson.Gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiResponseConverterFactory(
        gson: Gson
) : Converter.Factory() {

    private val gsonConverterFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Matches only ApiResponse with exactly one type argument; for ApiResponse<Foo> the Gson
        // converter is created for Foo.
        if (type is ParameterizedType
                && type.rawType == ApiResponse::class.java
                && type.actualTypeArguments.size == 1) {
            val typeArgument = type.actualTypeArguments[0]

            // The !! throws if Gson returns no converter for the argument type.
            val converter = gsonConverterFactory.responseBodyConverter(typeArgument, annotations, retrofit)!!

            return ApiResponseConverter(converter)
        }
        return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<*, RequestBody>? = gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
