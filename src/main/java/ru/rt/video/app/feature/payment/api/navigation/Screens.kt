package ru.rt.video.app.feature.payment.api.navigation

import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetScreenName

/**
 * Модуль следует оформлять по паттерну: все данные + роутер взаимодействия с другими фичами.
 * Данный enum класс можно заполнить всеми экранами, находящимися в данной фиче,
 * (что обеспечит централизованную навигацию и одну точку расположения всех экранов в фиче)
 * и единственную передавать при навигации из других фич, для вызова экранов из данной
 * фичи.
 */
enum class Screens {
    ADD_BANK_CARD,
    DELETE_BANK_CARD,
    CHOOSE_PAYMENTS_METHODS,
    REFILL_SUM,
    REFILL_DURING_PURCHASE,
    CONFIRM_PURCHASE,
    ACCOUNT_INFO,
    ERROR;

    companion object {
        /**
         * Only ACCOUNT_SUMMARY maps to a real screen. A null or any other screen name yields
         * ERROR, so callers must handle ERROR.
         */
        fun fromScreenItem(targetLink: TargetLink.ScreenItem): Screens {
            if (targetLink.screenName == null) return ERROR
            when (targetLink.screenName) {
                TargetScreenName.ACCOUNT_SUMMARY -> return ACCOUNT_INFO
                else -> Unit
            }
            return ERROR
        }
    }
}
