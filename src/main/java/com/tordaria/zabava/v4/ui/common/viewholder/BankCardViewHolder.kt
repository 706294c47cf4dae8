/*
 * Binds a BankCardItem into the bank_card layout: a masked number, a brand logo, a brand
 * background and two click listeners. The card's type string is converted once to a BankCardType,
 * and that value drives both the logo lookup and the background lookup in the companion. The card
 * view posts the whole item, while the more icon posts the raw BankCard together with the icon
 * view.
 */
package com.tordaria.zabava.v4.ui.common.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.bank_card.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.feature.payment.uiitem.BankCardItem
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.data.BankCardType
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.IResourceResolver

class BankCardViewHolder(view: View) : DumbViewHolder(view) {

    fun bind(item: BankCardItem, handler: UiEventsHandler, resolver: IResourceResolver) {
        val card = item.bankCard
        // Types not named in the when blocks below fall to their else branches: no logo, and the
        // unknown-card background.
        val type = BankCard.convertFromStringToBankCardType(card.type)
        bankCardNumber.text = getHiddenCardNumber(card.cardNumber, resolver)
        bankCardLogo.setImageDrawable(getCardLogo(type, resolver))
        bankCardView.background = getCardBackground(type, resolver)
        // Fresh listeners are created on each bind, so a recycled holder posts the item it
        // currently shows.
        bankCardView.setOnClickListener(BankCardClickListener(handler, item))
        bankCardMoreIcon.setOnClickListener(BankCardMoreClickListener(this, handler, card))
    }
    companion object {
        fun create(parent: ViewGroup) = BankCardViewHolder(parent.inflate(R.layout.bank_card))

        fun getCardLogo(type: BankCardType, resolver: IResourceResolver): Drawable? {
            return when (type) {
                BankCardType.VISA -> resolver.getDrawable(R.drawable.logo_visa)
                // EC_MC shares the Mastercard logo. Any unlisted type yields null, which leaves
                // the ImageView with no drawable.
                BankCardType.MASTERCARD, BankCardType.EC_MC -> resolver.getDrawable(R.drawable.logo_mastercard)
                BankCardType.MAESTRO -> resolver.getDrawable(R.drawable.logo_maestro)
                BankCardType.MIR -> resolver.getDrawable(R.drawable.logo_mir)
                else -> null
            }
        }

        fun getHiddenCardNumber(lastFour: String, resolver: IResourceResolver): CharSequence {
            // Only the last four characters are kept: "1234567890123456" passes "3456" to the
            // format, and a string shorter than four passes through whole.
            return resolver.getString(R.string.hidden_card_number, lastFour.takeLast(4))
        }

        fun getCardBackground(type: BankCardType, resolver: IResourceResolver): Drawable {
            return when (type) {
                // Every branch asserts non-null, so a drawable the resolver cannot supply throws
                // NullPointerException here.
                BankCardType.VISA -> resolver.getDrawable(R.drawable.visa_background_round_2)!!
                BankCardType.MASTERCARD, BankCardType.EC_MC -> resolver.getDrawable(R.drawable.mastercard_background_round_2)!!
                // Maestro reuses the Mastercard background.
                BankCardType.MAESTRO -> resolver.getDrawable(R.drawable.mastercard_background_round_2)!!
                else -> resolver.getDrawable(R.drawable.unknown_card_background_round_2)!!
            }
        }
    }

}
