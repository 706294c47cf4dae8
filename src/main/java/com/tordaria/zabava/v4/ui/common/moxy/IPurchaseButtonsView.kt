package com.tordaria.zabava.v4.ui.common.moxy

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.networkdata.data.PurchaseOption

/**
 * Вью для кнопок покупки, работает согласно парадигме моxy
 */
interface IPurchaseButtonsView : MvpView {
    /**
     * Each setter takes a single non-null option; no call here clears one.
     */
    fun setPrimaryOption(primaryOption: PurchaseOption)
    fun setSecondaryOption(secondaryOption: PurchaseOption)
}
