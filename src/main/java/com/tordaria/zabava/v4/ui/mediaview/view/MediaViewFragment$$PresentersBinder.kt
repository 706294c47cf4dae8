/*
 * Supplies and stores the MediaViewPresenter for MediaViewFragment. The library asks
 * providePresenter for an instance, then bind writes the chosen one back into the fragment's
 * presenter field.
 */
package com.tordaria.zabava.v4.ui.mediaview.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

class `MediaViewFragment$$PresentersBinder` : PresenterBinder<MediaViewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MediaViewFragment>> {
        return ArrayList<PresenterField<MediaViewFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    /**
     * Registered as LOCAL with MediaViewPresenter as its class and a null tag, which is why bind
     * can cast to MediaViewPresenter.
     */
    inner class presenterBinder : PresenterField<MediaViewFragment>("presenter", PresenterType.LOCAL, null, MediaViewPresenter::class.java) {
        override fun providePresenter(target: MediaViewFragment): MvpPresenter<*> {
            // Sets the media view link from the arguments before the presenter is returned. A
            // missing MEDIA_VIEW_LINK entry makes the cast fail. Without arguments the link is
            // left unset.
            target.arguments?.let { args ->
                val mediaViewLink = args.getSerializable("MEDIA_VIEW_LINK") as TargetLink.MediaView
                target.presenter.mediaViewLink = mediaViewLink
            }
            // The fragment's existing presenter is returned and no new instance is built here, so
            // the field must be set before this runs.
            return target.presenter
        }

        override fun bind(target: MediaViewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MediaViewPresenter
        }

    }
}
