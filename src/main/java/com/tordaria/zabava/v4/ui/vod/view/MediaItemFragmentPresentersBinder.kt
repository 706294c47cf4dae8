/*
 * Supplies and binds the fragment's single local MediaItemPresenter for the Moxy framework.
 * providePresenter reuses the instance the fragment already holds and configures it from the
 * fragment arguments. bind then writes the presenter back to the fragment's field.
 */
package com.tordaria.zabava.v4.ui.vod.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

class `MediaItemFragment$$PresentersBinder` : PresenterBinder<MediaItemFragment>() {

    inner class presenterBinder : PresenterField<MediaItemFragment>("presenter", PresenterType.LOCAL, null, MediaItemPresenter::class.java) {

        override fun providePresenter(delegated: MediaItemFragment): MvpPresenter<*> {
            val host = delegated
            return host.presenter.apply {
                // The !! throws if the fragment was created without arguments; missing keys fall
                // back to 0 for the item id and -1 for the series id.
                val args = host.arguments!!
                mediaItemId = args.getInt("MEDIA_ITEM_ID", 0)
                seriesId = args.getInt("SERIES_ID", -1)

                // Each provided presenter starts with no episode selected.
                isEpisodeSelected = false

                // The safe cast leaves preloadedMediaItemFullInfo null when the key is absent or holds
                // another type, instead of throwing.
                preloadedMediaItemFullInfo = args.getSerializable("MEDIA_ITEM_FULL_INFO") as? MediaItemFullInfo
            }
        }

        override fun bind(delegated: MediaItemFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MediaItemPresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<MediaItemFragment>> {
        // A capacity of 1 matches the single presenter field.
        val result = ArrayList<PresenterField<MediaItemFragment>>(1)
        result.add(presenterBinder())
        return result
    }
}
