package com.quadenex.viewrightplayer2.hls.source.vmx

import ru.rt.video.vmxclient.viewrightwebclient.exception.ViewRightWebClientException

/**
 * Класс результата операции с Vmx.
 *
 * @param vmxException Vmx исключение, которое было брошено при выполнении операции с Vmx
 */
internal data class VmxOperationResult(val vmxException: ViewRightWebClientException? = null) {

    /**
     * @return true - если операция с Vmx прошла успешно
     */
    val isSuccess: Boolean
        get() = vmxException == null
}
