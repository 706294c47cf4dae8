/*
 * Posts the bound BankCardItem to the events handler under the bankCardView id when the view is
 * clicked.
 */
package com.tordaria.zabava.v4.ui.common.viewholder

import android.view.View
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.feature.payment.uiitem.BankCardItem

class BankCardClickListener(val handler: UiEventsHandler, val item: BankCardItem) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.postEvent(R.id.bankCardView, item)
    }

}
