package ru.rt.video.app.payment.api.data

import java.io.Serializable

/**
 * Data class для ответа на запрос доступных банковских карт
 */
data class GetBankCardsResponse(
        /**
         * Коллекция доступных банковских карт
         */
        val items: List<BankCard>?,

        /**
         * Количество элементов в коллекции
         */
        val totalItems: Int
) : Serializable {

    /**
     * Набор банковских карт пользователя, пустой список при отсутствии коллекции
     */
    val safeItems: List<BankCard>
        get() = items ?: emptyList()
}
