/*
 * Registers MultiEpgFragment's one presenter with Moxy. providePresenter, called only when Moxy
 * holds no presenter under the tag presenter, takes the fragment's injected instance and fills its
 * targetLink from the fragment arguments; bind then stores Moxy's instance in the fragment. A
 * presenter kept across recreation therefore keeps the targetLink it got first.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter

import ru.rt.video.app.networkdata.data.mediaview.TargetLink

/**
 * Hands Moxy the injected presenter instead of creating one, so injection must happen before
 * presenters are bound.
 */
class `MultiEpgFragment$$PresentersBinder` : PresenterBinder<MultiEpgFragment>() {

    inner class presenterBinder : PresenterField<MultiEpgFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        MultiEpgPresenter::class.java
    ) {
        override fun providePresenter(delegated: MultiEpgFragment): MvpPresenter<*> {
            val presenter = delegated.presenter
            // A missing argument, or one that is not a TargetLink, leaves targetLink null.
            presenter.targetLink = delegated.arguments?.getSerializable("TARGET_LINK") as? TargetLink
            return presenter
        }

        override fun bind(container: MultiEpgFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter is not a MultiEpgPresenter.
            container.presenter = presenter as MultiEpgPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<MultiEpgFragment>> {
        val presenterFields = ArrayList<PresenterField<MultiEpgFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
