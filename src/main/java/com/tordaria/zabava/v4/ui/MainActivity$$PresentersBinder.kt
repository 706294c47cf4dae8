/*
 * Lets Moxy read MainActivity's presenter through providePresenter, used only when Moxy holds none
 * under the tag presenter, and write its kept instance back through bind.
 */
package com.tordaria.zabava.v4.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

/**
 * This binder exposes the single presenter field of MainActivity to Moxy.
 */
class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

	public override fun getPresenterFields(): List<PresenterField<MainActivity>> {
		val presenters: MutableList<PresenterField<MainActivity>> = ArrayList(1)
		presenters.add(presenterBinder())
		return presenters
	}

	/**
	 * Presenter field definition
	 */
	inner class presenterBinder : PresenterField<MainActivity>("presenter", PresenterType.LOCAL, null, MainPresenter::class.java) {
		override fun providePresenter(delegated: MainActivity): MainPresenter {
			// Returns MainPresenter rather than MvpPresenter, which Kotlin allows for an
			// overriding function's return type.
			return delegated.presenter
		}

		override fun bind(delegated: MainActivity, presenter: MvpPresenter<*>) {
			// The cast throws ClassCastException for any other presenter type.
			delegated.presenter = presenter as MainPresenter
		}
	}
}
