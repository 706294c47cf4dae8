package ru.rt.video.app.payment.api.data

import java.io.Serializable
import java.util.Date

/**
 * Data class для создания объекта [InputCardData]
 */
data class InputCardData(

        /**
         * номер банковской карты
         */
        val cardNumber: String,

        /**
         * дата окончания действия карты
         */
        val cardDate: Date,

        /**
         * трёхзначное число с оборота карты
         */
        val cardCvv: String,

        /**
         * сохранять ли данную карту дальше
         */
        val isNeedToSaveCard: Boolean
) : Serializable
