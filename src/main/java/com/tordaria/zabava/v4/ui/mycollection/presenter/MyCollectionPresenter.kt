/*
 * Loads the my-collection dictionary, shows its items and sorts as tabs on the view, and hands it
 * to the media filters provider. Loading takes one of three paths: offline mode shows an empty,
 * hidden tab bar; a dictionary the interactor already holds is shown at once; otherwise it is
 * fetched on the io scheduler and shown on the main thread. A failed fetch shows an error and sets
 * a flag, and the network status stream retries the load when it later emits true.
 */
package com.tordaria.zabava.v4.ui.mycollection.presenter

import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mycollection.view.IMyCollectionView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.MyCollectionDictionary
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class MyCollectionPresenter(
    private val interactor: MyCollectionInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    val resourceResolver: IResourceResolver,
    val filtersProvider: MediaFiltersProvider,
    val corePreferences: CorePreferences,
    private val networkStatusListener: NetworkStatusListener
) : BaseMvpPresenter<IMyCollectionView>() {

    var sortKey: String? = null
    var currentFilterType: String? = null
    // Set after a failed load so that the next reconnect retries it
    private var needsReload: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This subscription is made before the first load, so it is in place if that load fails; a
        // true value starts a new load only while needsReload is set.
        networkStatusListener.getObservable().ioToMainObservable(rxSchedulersAbs).subscribe {
            if (needsReload) {
                if (it)
                    loadMyCollection()
            }
        }.unsubscribeOnDestroy()
        loadMyCollection()
    }

    fun loadMyCollection() {
        // Offline mode skips both the cached dictionary and the network, leaving an empty, hidden
        // tab list with tab 0 selected.
        if (corePreferences.isOfflineMode.value) {
            with(viewState) {
                showTabs(emptyList())
                hideTabs()
                selectTab(0)
            }
            return
        }

        val dictionary = interactor.myCollectionDictionary
        if (dictionary != null) {
            showDictionary(dictionary)
            filtersProvider.addFilters(dictionary)
            return
        }

        interactor.getMyCollectionDictionary()
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
            .doOnSubscribe { viewState.hideError() }
            .subscribe({
                showDictionary(it)
                filtersProvider.addFilters(it)
                needsReload = false
            }, {
                viewState.showError(resourceResolver.getStringById(R.string.problem_to_load_my_collection))
                needsReload = true
            })
            .unsubscribeOnDestroy()
    }

    /**
     * This runs on both the cached and the fetched path, and it always selects the first tab after
     * replacing the tabs.
     */
    private fun showDictionary(dictionary: MyCollectionDictionary) {
        viewState.hideProgress()
        viewState.showTabs(dictionary.items, dictionary.sorts)
        viewState.selectTab(0)
    }
}
