package ru.rt.video.app.payment.api.data

import java.io.Serializable

/**
 * Запрос для создания платежа
 */
data class CreatePaymentRequest(

        /**
         * Тип запроса
         */
        val reqType: String = "createPayment",

        /**
         * Идентификатор заказа
         */
        val orderId: String,

        /**
         * CVC код карты
         */
        val cardCvc: String,

        /**
         * Месяц экспирации карты
         */
        val cardExpMonth: Int,

        /**
         * Год экспирации карты
         */
        val cardExpYear: Int,

        /**
         * Держатель карты
         */
        val cardHolder: String,

        /**
         * Номер карты
         */
        val cardNumber: String,

        /**
         * Значение суммы платежа
         */
        val payAmount: Int,

        /**
         * Валюта платежа
         */
        val payCurrId: String = "RUB",

        /**
         * Время авторизации платежа
         */
        val payTime: String,

        /**
         * Время запроса
         */
        val reqTime: String,

        /**
         * Определяет время, через которое провайдер проверит статус платежа
         * После отправки авторизации
         */
        val delay: Int = 1,

        /**
         * Признак того, что провайдер завершил двухстадийный платеж
         */
        val confirm: Int = 0
) : Serializable
