/*
 * Registers BuyChannelFragment's single presenter with Moxy under the tag presenter, as a LOCAL
 * presenter with no id. providePresenter is called only when Moxy has no presenter stored for that
 * tag; bind runs afterwards, so the fragment ends up holding Moxy's instance either way.
 */
package com.tordaria.zabava.v4.ui.epg.buychannel.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter

class `BuyChannelFragment$$PresentersBinder` : PresenterBinder<BuyChannelFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BuyChannelFragment>> {
        val presenterFields: ArrayList<PresenterField<BuyChannelFragment>> = ArrayList(1)
        // A new field object on every call; the list is mutable and sized for one entry.
        presenterFields.add(presenterBinder())
        return presenterFields
    }


    inner class presenterBinder : PresenterField<BuyChannelFragment>("presenter", PresenterType.LOCAL, null, BuyChannelPresenter::class.java) {
        override fun providePresenter(delegated: BuyChannelFragment): MvpPresenter<*> {
            // Hands Moxy the Dagger-injected instance. The field has to be set first or lateinit
            // throws.
            return delegated.presenter
        }

        override fun bind(container: BuyChannelFragment, presenter: MvpPresenter<*>) {
            // Writes back the instance Moxy holds, which can differ from the injected one.
            container.presenter = presenter as BuyChannelPresenter
        }
    }
}
