/*
 * Wraps the reactive type that another Retrofit call adapter produces, so that every Observable,
 * Single or Completable goes through one error pipeline. Payloads that report failure become
 * UnsuccessfulOperationException, and network and HTTP failures become app exceptions through
 * convertThrowable and toApiException. Each converted error then goes to apiBalancer.handleError.
 * The Boolean it returns decides, through RebalancedException, whether retryWhen runs the request
 * again or rethrows the unwrapped cause. Any other adapted type is returned unchanged.
 */
package ru.rt.video.app.api.interceptor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer

import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException

import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.exception.BadGatewayException
import ru.rt.video.app.exception.CountryNotSupportedException
import ru.rt.video.app.exception.NetworkException
import ru.rt.video.app.exception.RebalanceFailedException
import ru.rt.video.app.exception.RebalancedException
import ru.rt.video.app.exception.SessionExpiredException
import ru.rt.video.app.exception.UnsuccessfulOperationException
import ru.rt.video.app.exception.UpdateTokenNeededException
import ru.rt.video.app.network.R
import ru.rt.video.app.networkdata.data.ErrorResponse
import ru.rt.video.app.networkdata.data.IServerResponseSuccessable

/**
 * Добавляет чек ошибок бэкенда, конвертацию Http ошибок в наши исключения, поддержку ребалансировки
 */
internal class ApiCallAdapter<T>(
        private val originalCallAdapter: CallAdapter<T, Any>,
        private val context: Context,
        private val gson: Gson,
        private val apiBalancer: IApiBalancer
) : CallAdapter<T, Any> {

    /**
     * The order of the chain built here matters: success check, then conversion, then balancer,
     * then retry. If the two onErrorResumeNext steps were swapped, the balancer would receive raw
     * HTTP errors.
     */
    override fun adapt(call: Call<T>): Any {
        var adaptedCall = originalCallAdapter.adapt(call)

        // Трансформатор для проверки полученнего ответа от сервера
        val checkErrorTransformerObservable = ObservableTransformer<Any, Any> {
            // A response flagged as unsuccessful becomes an error here, so it takes the same
            // conversion and rebalancing path as transport failures. Values that are not
            // IServerResponseSuccessable pass through untouched.
            it.flatMap { response ->
                if (response is IServerResponseSuccessable && !response.success) {
                    Observable.error(UnsuccessfulOperationException(response))
                } else {
                    Observable.just(response)
                }
            }
        }

        val checkErrorTransformerSingle = SingleTransformer<Any, Any> {
            // This is the Single counterpart of the Observable check and has the same pass-through
            // rule.
            it.flatMap { response ->
                if (response is IServerResponseSuccessable && !response.success) {
                    Single.error(UnsuccessfulOperationException(response))
                } else {
                    Single.just(response)
                }
            }
        }

        // Transport exceptions return early as NetworkException and skip the host check below.
        // HttpException is mapped by toApiException, and any other throwable keeps its type.
        // Example: a 401 with the token-update code becomes UpdateTokenNeededException, which is
        // wrapped in RebalanceFailedException if isHostAvailable returns true for the request URL.
        val convertThrowable: (Throwable) -> Throwable = block@ {
            var throwable = it
            // Конвертим Http ошибки в наши
            when (throwable) {
                is SocketTimeoutException, is ConnectException, is SocketException, is UnknownHostException -> {
                    // проброс нашего исключения
                    return@block NetworkException(context.resources.getString(R.string.no_internet_connection), throwable)
                }
                else -> {
                    if (throwable is HttpException) {
                        throwable = toApiException(throwable)
                    }
                }
            }

            // The URL comes from the call's own request, not from a response, so this check also
            // runs for failures that have no HTTP response.
            if (apiBalancer.isHostAvailable(call.request().url().toString()))
                RebalanceFailedException(throwable)
            else
                throwable
        }

        // Оборачивает ошибку в RebalancedException; исходный запрос можно повторить,
        // только если ребалансировка удалась и требуется обновление токена
        val createRebalancedException: (throwable: Throwable, actualToken: Boolean) -> RebalancedException =
                { throwable: Throwable, actualToken: Boolean ->
                    val retryForUpdatedToken = actualToken && throwable is UpdateTokenNeededException
                    RebalancedException(throwable, retryForUpdatedToken)
                }

        adaptedCall = when (adaptedCall) {
            is Observable<*> -> {
                // The cast is unchecked, so the stream is treated as emitting Any and the shared
                // transformer applies.
                val castedCall = adaptedCall as Observable<Any>

                // The result of handleError is turned into an Observable, and each value it emits
                // becomes a RebalancedException that the retry handler then inspects.
                castedCall.compose(checkErrorTransformerObservable)
                        .onErrorResumeNext { throwable: Throwable -> Observable.error<Any>(convertThrowable(throwable)) }
                        .onErrorResumeNext { throwable: Throwable ->
                            apiBalancer.handleError(throwable).toObservable()
                                    .flatMap { actualToken -> Observable.error<Any>(createRebalancedException(throwable, actualToken)) }
                        }
                        .retryWhen(::rebalanceSuccessfulObservable)
            }
            is Single<*> -> {
                val castedCall = adaptedCall as Single<Any>

                val singleError = castedCall.compose(checkErrorTransformerSingle)
                        .onErrorResumeNext { throwable: Throwable -> Single.error<Any>(convertThrowable(throwable)) }
                        .onErrorResumeNext { throwable: Throwable ->
                            apiBalancer.handleError(throwable)
                                    .flatMap { actualToken -> Single.error<Any>(createRebalancedException(throwable, actualToken)) }
                        }

                // The Single goes through Flowable so the shared rebalanceSuccessfulFlowable
                // handler can drive retries. singleOrError turns it back into a Single and fails
                // if the stream does not end with exactly one item.
                singleError.toFlowable()
                        .retryWhen(::rebalanceSuccessfulFlowable)
                        .singleOrError()
            }
            is Completable -> {
                val completableError = adaptedCall.onErrorResumeNext { throwable: Throwable ->
                    Completable.error(convertThrowable(throwable))
                }
                        .onErrorResumeNext { throwable: Throwable ->
                            apiBalancer.handleError(throwable)
                                    .flatMapCompletable { t -> Completable.error(createRebalancedException(throwable, t)) }
                        }

                // The Completable also goes through Flowable for retryWhen and returns through
                // fromPublisher. It gets no success check, because a Completable carries no
                // payload.
                Completable.fromPublisher(completableError.toFlowable<Any>()
                        .retryWhen(::rebalanceSuccessfulFlowable))
            }
            else -> adaptedCall
        }

        return adaptedCall
    }

    /**
     * The response type is delegated unchanged, so Retrofit still picks the body converter for the
     * original type.
     */
    override fun responseType(): Type = originalCallAdapter.responseType()

    // Повторяет запрос после успешной ребалансировки, иначе пробрасывает исходную ошибку
    private fun rebalanceSuccessfulObservable(obs: Observable<Throwable>): Observable<Any> =
            obs.flatMap { throwable ->
                if (throwable is RebalancedException && throwable.canRetryOriginalRequest) {
                    // Any item emitted into the notification stream makes retryWhen resubscribe to
                    // the upstream chain, which sends the request again. The emitted value itself
                    // is ignored.
                    Observable.just(Any())
                } else {
                    // проброс исходной ошибки из RebalancedException
                    Observable.error<Any>(unwrapRebalanceException(throwable))
                }
            }

    // Повторяет запрос после успешной ребалансировки, иначе пробрасывает исходную ошибку
    private fun rebalanceSuccessfulFlowable(flo: Flowable<Throwable>): Flowable<Any> =
            flo.flatMap { throwable ->
                if (throwable is RebalancedException && throwable.canRetryOriginalRequest) {
                    // This is the Flowable counterpart, used by both the Single and the
                    // Completable branches.
                    Flowable.just(Any())
                } else {
                    // проброс исходной ошибки из RebalancedException
                    Flowable.error<Any>(unwrapRebalanceException(throwable))
                }
            }

    private fun toApiException(httpException: HttpException): Exception {
        val response = httpException.response()!!
        // HTTP 451 and 502 are mapped before the body is read, so their bodies are never parsed.
        when (response.code()) {
            451 -> return CountryNotSupportedException()
            502 -> return BadGatewayException()
        }
        // The error body is parsed as ErrorResponse, and the cases below read it to pick the
        // exception. A body that is empty or not JSON leaves the HttpException as is.
        val errorResponse = try {
            // string() consumes the error body, so the body cannot be read again from this
            // response after this point.
            gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return httpException
        // This URL goes into the ApiException message and its fields for every status except 401.
        val requestUrl = response.raw().request().url().toString()
        when (response.code()) {
            401 -> {
                // For 401, only the token-update error code gives UpdateTokenNeededException. That
                // is the only exception createRebalancedException can mark as retryable. Every
                // other code becomes SessionExpiredException carrying that code.
                return when (errorResponse.errorCode) {
                    // код ошибки, требующий обновления токена
                    ErrorResponse.ERROR_CODE_UPDATE_TOKEN_NEEDED -> UpdateTokenNeededException()
                    else -> SessionExpiredException(errorResponse.errorCode)
                }
            }
            else -> return ApiException("Call to url $requestUrl failed with response $errorResponse", httpException, requestUrl, errorResponse)
        }
    }

    companion object {
        /**
         * Извлекаем внутренние ошибки ребалансированного запроса
         */
        private fun unwrapRebalanceException(e: Throwable): Throwable {
            // Only RebalancedException and RebalanceFailedException are unwrapped, and only one
            // level deep. A null cause or any other type returns e itself. Example:
            // RebalancedException(SessionExpiredException) rethrows the SessionExpiredException.
            val cause = (e as? RebalancedException)?.cause ?: (e as? RebalanceFailedException)?.cause
            return cause ?: e
        }
    }
}
