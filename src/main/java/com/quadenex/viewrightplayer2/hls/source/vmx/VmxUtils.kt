package com.quadenex.viewrightplayer2.hls.source.vmx

import android.content.Context
import java.io.File
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import ru.rt.video.vmxclient.viewrightwebclient.exception.ViewRightWebClientException

/**
 * Вспомогательный метод для выполнения "безопасных" операций с [VmxService].
 * Все исключения из [ViewRightWebClientException]
 * в этом методе перехватываются и собираются в результат выполнения.
 *
 * @param operation фукнция-оболочка содержающая вызовы методов [VmxService]
 *
 * @return результат выполнения
 */
internal fun runVmxOperation(operation: () -> Unit): VmxOperationResult {
    // Only ViewRightWebClientException is turned into a result. Any other exception still
    // propagates to the caller.
    return try {
        operation()
        VmxOperationResult()
    } catch (exception: ViewRightWebClientException) {
        VmxOperationResult(exception)
    }
}

/**
 * Вспомогательный метод для безопасного выполнения операций в [operation] c блокировкой [lock] по таймауту [ms]
 * */
internal inline fun <T> withLockTimeout(
    lock: ReentrantLock,
    default: T,
    ms: Long,
    operation: () -> T
): T {
    return try {
        if (lock.tryLock(ms, TimeUnit.MILLISECONDS)) {
            try {
                operation.invoke()
            } finally {
                lock.unlockOrThrow()
            }
        } else {
            default
        }
    } catch (e: InterruptedException) {
        e.printStackTrace()
        default
    }
}

/**
 * Вспомогательный метод для обёртки операций блокировок по дефолтному времени таймаута
 * @see [withLockTimeout]
 * */
internal inline fun <T> withLockDefaultTimeout(
    lock: ReentrantLock,
    default: T,
    operation: () -> T
): T {
    // Every caller of this helper gets the same timeout argument of 10.
    return withLockTimeout(lock, default, ms = 10, operation)
}

/**
 * Вспомогательный метод для выполнения "безопасных" операций с блокировкой
 *
 * В случае, если блокировка недоступна, метод вернет значение [value] по умолчанию
 *
 * @param value значение по умолчанию, которое функция вернет в случае неудачной блокировки
 * @param operation сама операция, которую нужно выполнить с блокировкой
 */
internal inline fun <T> tryWithLock(lock: ReentrantLock, value: T, operation: () -> T): T {
    return try {
        // Does not wait: if another thread holds the lock, this fails at once.
        if (lock.tryLock()) {
            try {
                operation()
            } finally {
                lock.unlockOrThrow()
            }
        } else {
            value
        }
    } catch (e: InterruptedException) {
        e.printStackTrace()
        value
    }
}

/**
 * Turns IllegalMonitorStateException into VmxIdleException, so callers of the lock helpers see one
 * exception type.
 */
@PublishedApi
internal fun ReentrantLock.unlockOrThrow() {
    try {
        unlock()
    } catch (e: IllegalMonitorStateException) {
        // Текущий поток не является владельцем lock,
        // например, в случае таймаута блокировки [ReentrantLock.tryLock]
        throw VmxIdleException(e)
    }
}

/** @return путь к папке, в которой расположена Vmx */
internal fun Context.getVmxDirectory(): String {
    // The returned path always ends with '/', e.g. "<dataDir>/Vmx/", so file names can be appended
    // directly. mkdir creates only the Vmx folder under the existing dataDir.
    return "${File(applicationInfo.dataDir, "Vmx").apply {
        if (!exists()) {
            mkdir()
        }
    }.absolutePath}/"
}

internal fun resolveNativeLibraryDir(c: Context): String {
    // Without a native library dir in the application info, the app's classic "lib" dir is used.
    return c.applicationInfo.nativeLibraryDir ?: File(c.applicationInfo.dataDir, "lib").absolutePath
}

/**
 * @return ключ-значение query параметров из [url]
 */
internal fun URL.parseQueryParams(): Map<String, String> {
    // LinkedHashMap keeps parameters in URL order. A repeated key keeps its last value.
    val queryParams = LinkedHashMap<String, String>()
    val params = query?.split("&") ?: return queryParams
    params.forEach { param ->
        val indexEqualSymbol = param.indexOf("=")
        if (indexEqualSymbol < 0) return@forEach
        // Both parts are URL-decoded as UTF-8, so "%3D" becomes '=' and '+' becomes a space.
        val key = URLDecoder.decode(param.substring(0, indexEqualSymbol), "UTF-8")
        val value = URLDecoder.decode(param.substring(indexEqualSymbol + 1), "UTF-8")
        queryParams[key] = value
    }
    return queryParams
}
