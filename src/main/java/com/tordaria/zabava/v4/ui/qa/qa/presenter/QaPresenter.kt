/*
 * When its first view attaches, this presenter sends the stored QA settings to the view. It sends
 * which server switcher is checked, whether HTTP request bodies are logged, and the large-banner
 * limit when one is set. It reads these from CorePreferences and MobilePreferencesManager, and it
 * finds the switcher by matching the stored discovery server name against resource strings.
 */
package com.tordaria.zabava.v4.ui.qa.qa.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.interactors.splash.SplashInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.getDiscoveryServerName
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.qa.view.IQaView
import com.tordaria.zabava.v4.utils.MobilePreferencesManager
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver

@InjectViewState
class QaPresenter(
    val router: IRouter,
    val corePreferences: CorePreferences,
    val mobilePreferencesManager: MobilePreferencesManager,
    val resourceResolver: IResourceResolver,
    private val splashInteractor: SplashInteractor,
    val cacheManager: CacheManager
) : BaseMvpPresenter<IQaView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Check the switcher that matches the current discovery server
        val discoveryServerName = corePreferences.getDiscoveryServerName(resourceResolver)
        // The stored name is compared with the resolved demo, preprod and prod strings in that
        // order, and any other name selects useCustomServer.
        val currentSwitcherViewId = when (discoveryServerName) {
            resourceResolver.getStringById(R.string.discoveryServerName_demo) -> R.id.useDemoServer
            resourceResolver.getStringById(R.string.discoveryServerName_preprod) -> R.id.usePreprodServer
            resourceResolver.getStringById(R.string.discoveryServerName_prod) -> R.id.useProdServer
            else -> R.id.useCustomServer
        }

        viewState.setSwitcherCheckedState(currentSwitcherViewId)
        viewState.setLogHttpRequestBodyState(corePreferences.logHttpRequestBody.value)

        val limit = mobilePreferencesManager.largeBannersLimit
        // A stored value of Int.MAX_VALUE is skipped, so the view gets the limit only when another
        // value is stored; for example, 5 is passed on.
        if (limit != Int.MAX_VALUE) {
            viewState.showLargeBannersLimit(limit)
        }
    }
}
