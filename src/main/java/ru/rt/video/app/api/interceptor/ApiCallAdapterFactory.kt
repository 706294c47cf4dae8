/*
 * Retrofit call adapter factory that lets the standard RxJava2 factory build the adapter for each
 * return type and wraps it in ApiCallAdapter.
 */
package ru.rt.video.app.api.interceptor

import android.content.Context
import com.google.gson.Gson
import dagger.Lazy
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiCallAdapterFactory(
    private val context: Context,
    private val gson: Gson,
    private val apiBalancer: Lazy<IApiBalancer>
) : CallAdapter.Factory() {

    private val rxAdapterFactory = RxJava2CallAdapterFactory.create()

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val innerCallAdapter = rxAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<out Any, Any>
        // The balancer is taken from the Lazy here, when Retrofit asks for an adapter, not when
        // the factory is built.
        return ApiCallAdapter(innerCallAdapter, context, gson, apiBalancer.get())
    }

}
