/*
 * Tells Moxy how to fill the presenter field of DeleteBankCardDialogFragment: one LOCAL presenter
 * of type DeleteBankCardPresenter, tagged "presenter". bind stores whichever presenter Moxy hands
 * over, cast to DeleteBankCardPresenter.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter

class `DeleteBankCardDialogFragment$$PresentersBinder` : PresenterBinder<DeleteBankCardDialogFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DeleteBankCardDialogFragment>> {
        return mutableListOf(presenterBinder())
    }
    
    inner class presenterBinder : PresenterField<DeleteBankCardDialogFragment>("presenter", PresenterType.LOCAL, null, DeleteBankCardPresenter::class.java) {
        override fun bind(delegated: DeleteBankCardDialogFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as DeleteBankCardPresenter
        }
        
        /**
         * Reuses the instance already injected into the fragment rather than building one, so
         * injection must run before this call; it also copies the fragment's bankCard into that
         * presenter.
         */
        override fun providePresenter(delegated: DeleteBankCardDialogFragment): MvpPresenter<*> = delegated.presenter.apply {
            bankCard = delegated.bankCard
        }
    }
}
