/*
 * Lists PopupFragment's one presenter for Moxy under the tag presenter, as a LOCAL presenter with
 * no id. Moxy takes the fragment's own instance through providePresenter only when it holds none
 * under that tag; bind then writes Moxy's instance back, so a recreated fragment uses the
 * presenter that survived.
 */
package com.tordaria.zabava.v4.notification.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.notification.presenter.PopupPresenter
import java.util.ArrayList

class `PopupFragment$$PresentersBinder` : PresenterBinder<PopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<PopupFragment>> {
        // Capacity 1 matches the single presenter field on PopupFragment.
        val list = ArrayList<PresenterField<PopupFragment>>(1)
        // A new field object is made on every call; none is cached.
        list.add(presenterBinder())
        return list
    }

    /**
     * Binds the field named "presenter" of type PopupPresenter; the getter reads the lateinit
     * property and throws if it has not been set yet.
     */
    inner class presenterBinder : PresenterField<PopupFragment>("presenter", PresenterType.LOCAL, null, PopupPresenter::class.java) {
        override fun providePresenter(`object`: PopupFragment): MvpPresenter<*> {
            return `object`.presenter
        }

        override fun bind(`object`: PopupFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            `object`.presenter = presenter as PopupPresenter
        }
    }
}
