package ru.rt.video.app.networkdata.data

/**
 * Запрос валидации смс кода
 */
data class ValidateSmsCodeRequest(
        /**
         * @see SendSmsAction
         */
        val action: SendSmsAction,
        val code: String,
        val phone: String
)
