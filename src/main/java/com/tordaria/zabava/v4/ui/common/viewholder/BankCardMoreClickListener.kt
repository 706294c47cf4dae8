/*
 * On click, posts the card paired with the holder's bankCardMoreIcon view under the
 * bankCardMoreIcon id, so the handler gets both the card data and the icon view.
 */
package com.tordaria.zabava.v4.ui.common.viewholder

import android.view.View
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.bank_card.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.payment.api.data.BankCard

class BankCardMoreClickListener(private val holder: BankCardViewHolder, private val handler: UiEventsHandler, private val card: BankCard) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.postEvent(R.id.bankCardMoreIcon, card to holder.bankCardMoreIcon)
    }
}
