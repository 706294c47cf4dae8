package ru.rt.video.app.payment.api.data

import ru.rt.video.app.networkdata.data.push.PushMessage

/**
 * Data class для ответа при удалении банковской карты
 */
data class DeleteBankCardResponse(
        /**
         * Дополнительное сообщение для пользователя
         */
        val notification: PushMessage?,

        /**
         * Признак успешного выполнения запроса
         */
        val success: Boolean
)
