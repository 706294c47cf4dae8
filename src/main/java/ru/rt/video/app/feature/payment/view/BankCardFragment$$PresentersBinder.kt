/*
 * Registers BankCardFragment's "presenter" field with Moxy as a LOCAL presenter with a null tag.
 * The presenter is created through the fragment's presenter() and assigned back in bind.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.rt.video.app.feature.payment.presenter.BankCardPresenter

class `BankCardFragment$$PresentersBinder` : PresenterBinder<BankCardFragment>() {

    inner class presenterBinder : PresenterField<BankCardFragment>("presenter", PresenterType.LOCAL, null, BankCardPresenter::class.java) {
        override fun bind(target: BankCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BankCardPresenter
        }

        /**
         * Called only when Moxy has no stored presenter for this field, so presenter() is not used
         * when a kept one exists.
         */
        override fun providePresenter(target: BankCardFragment): MvpPresenter<*> = target.presenter()
    }

    override fun getPresenterFields(): List<PresenterField<BankCardFragment>> = listOf(presenterBinder())
}
