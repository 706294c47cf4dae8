/*
 * Tells Moxy that VodCatalogFragment has one local presenter field, named presenter, and how to
 * fill it. providePresenter configures the fragment's existing presenter from the fragment
 * arguments and hands it to Moxy, which then passes it to bind to be written back into the field.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter
import ru.rt.video.app.networkdata.data.Genre
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

class `VodCatalogFragment$$PresentersBinder` : PresenterBinder<VodCatalogFragment>() {

    override fun getPresenterFields(): List<PresenterField<VodCatalogFragment>> {
        return listOf(presenterBinder())
    }

    /**
     * PresenterType.LOCAL ties the presenter to this fragment rather than sharing it globally.
     */
    inner class presenterBinder : PresenterField<VodCatalogFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        VodCatalogPresenter::class.java
    ) {
        /**
         * Precedence is genre, then target link, then the plain int keys. With no arguments the
         * presenter is returned unchanged.
         */
        override fun providePresenter(delegate: VodCatalogFragment): MvpPresenter<*> {
            // Works on the fragment's own presenter instead of creating one, so that property must
            // already hold a VodCatalogPresenter when Moxy asks.
            delegate.apply {
                val arguments = delegate.arguments
                if (arguments != null) {
                    // A value of another type under either key throws ClassCastException at these
                    // casts.
                    val genre = arguments.getSerializable("genre") as Genre?
                    val targetLink =
                        arguments.getSerializable("target_link_key") as TargetLink.MediaItems?
                    when {
                        genre != null -> {
                            // initialGenreId is left as it was in this branch.
                            presenter.categoryId = genre.defaultCategoryId
                            presenter.genreId = genre.id
                        }
                        targetLink != null -> {
                            presenter.categoryId = targetLink.categoryId
                            // A target link's collectionId becomes initialGenreId, while its
                            // genreId becomes genreId.
                            presenter.initialGenreId = targetLink.collectionId
                            presenter.genreId = targetLink.genreId
                        }
                        else -> {
                            // Example: arguments holding only category = 12 give categoryId 12,
                            // genreId -1 and initialGenreId -1; -1 is the value for a missing key.
                            presenter.categoryId = arguments.getInt("category", -1)
                            presenter.genreId = arguments.getInt("genre_id", -1)
                            presenter.initialGenreId = arguments.getInt("collection_id", -1)
                        }
                    }
                }
                return presenter
            }
        }

        override fun bind(delegate: VodCatalogFragment, presenter: MvpPresenter<*>) {
            // Returns the same instance as providePresenter, so the cast holds for presenters
            // created there.
            delegate.presenter = presenter as VodCatalogPresenter
        }
    }
}
