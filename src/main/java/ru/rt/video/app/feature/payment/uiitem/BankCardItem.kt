/*
 * Wraps a BankCard so a recycler list can show it as an item.
 */
package ru.rt.video.app.feature.payment.uiitem

import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.recycler.uiitem.UiItem

class BankCardItem(
        val bankCard: BankCard
) : UiItem
