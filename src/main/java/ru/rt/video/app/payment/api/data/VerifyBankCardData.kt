package ru.rt.video.app.payment.api.data

import java.io.Serializable

/**
 * Data class для проверки банковской карты
 */
data class VerifyBankCardData(

        /**
         * id элемента на основании которого была запущена страница ввода данных банковской карты
         */
        val ticketId: String,

        /**
         * запрос для создания сессии валидации карты
         */
        val bankCardValidationRequest: BankCardValidationRequest,

        /**
         * данные, введённые пользователем на странице ввода данных банковской карты
         */
        val cardData: InputCardData
) : Serializable
