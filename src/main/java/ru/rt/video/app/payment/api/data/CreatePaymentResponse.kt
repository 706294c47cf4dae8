package ru.rt.video.app.payment.api.data

import java.io.Serializable
import java.util.Date

/**
 * Ответ сервера результат создания платежа
 */
data class CreatePaymentResponse(

        /**
         * Итоговый код статуса запроса
         */
        val reqStatus: Int,

        /**
         * Уникальный идентификатор платежа
         */
        val payId: String,

        /**
         * Дата и время обработки ответа
         */
        val reqTime: Date,

        /**
         * Код статуса платежа
         */
        val payStatus: Int,

        /**
         * Сообщение для пользователя
         */
        val reqUserMsg: String?,

        /**
         * Детальная информация об ошибке
         */
        val reqNote: String?
) : Serializable
