/*
 * Turns screen keys into fragment instances for the NavigatorAbs base class, and handles two
 * app-wide exits by launching SplashActivity. createFragment resolves a key to a Screens constant
 * and then builds that screen's fragment. Each branch casts the untyped data argument to the type
 * its screen expects, so callers must pass the matching type with each key. handleSessionExpired
 * replaces the whole task with the splash screen and forwards an error code, while
 * killAndRestartApp starts the splash screen and then ends the process. All three use the activity
 * given at construction, either for resources or for starting activities.
 */
package com.tordaria.zabava.v4.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment
import com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment
import com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment
import com.tordaria.zabava.v4.ui.profiles.create.ProfileCreateFragmentFactory
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment
import com.tordaria.zabava.v4.ui.profiles.pin.ProfilePinFragmentFactory
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragmentFactory
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment
import com.tordaria.zabava.v4.ui.purchases.info.PurchaseInfoFragmentFactory
import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogFragment
import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment
import com.tordaria.zabava.v4.ui.qa.deviceinfo.DeviceInfoFragment
import com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment
import com.tordaria.zabava.v4.ui.qa.logs.LogsFragment
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment
import com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment
import com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment
import com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment
import com.tordaria.zabava.v4.ui.search.view.SearchResultFragment
import com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragmentFactory
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment
import com.tordaria.zabava.v4.ui.settings.change.ChangeSettingFragmentFactory
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment
import com.tordaria.zabava.v4.ui.settings.promo.ActivatePromoCodeFragmentFactory
import com.tordaria.zabava.v4.ui.splash.SplashActivity
import com.tordaria.zabava.v4.ui.terms.view.TermsFragment
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment
import com.tordaria.zabava.v4.ui.web.WebFragment

import ru.rt.video.app.feature.login.view.LoginFragment
import ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment
import ru.rt.video.app.feature.tutorial.TutorialFragment
import ru.rt.video.app.help.faq.view.FaqFragment
import ru.rt.video.app.help.help.view.HelpFragment
import ru.rt.video.app.navigation.NavigatorAbs
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.navigation.api.Screens.*
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.utils.log.LogApiRecord

/**
 * The activity is kept as a property because fragment factories need its resources and the exit
 * methods start activities from it; containerId is only handed to the base class.
 */
class Navigator(private val activity: AppCompatActivity, containerId: Int) : NavigatorAbs(activity, containerId) {

    /**
     * The data argument carries no type, so each branch decides what it expects, and a mismatch
     * surfaces here as a cast exception rather than at the call site.
     */
    override fun createFragment(screenKey: String, data: Any?): Fragment {
        // Resolution is by exact constant name, so a key that names no constant throws
        // IllegalArgumentException before the when runs.
        val screen = Screens.valueOf(screenKey)
        // Constants with no branch of their own fall to the else case and open HelpFragment
        // instead of failing.
        return when (screen) {
            // A plain as Bundle throws when data is null or of another type, so every screen cast
            // this way needs a non-null Bundle.
            MEDIA_VIEW -> MediaViewFragment.newInstance(data as Bundle)
            CHANNEL -> EpgFragment.newInstance(data as Bundle)
            SERVICE -> ServiceDetailsFragment.newInstance(data as Bundle)
            SERVICES -> ServiceListFragment.newInstance()
            PAYMENTS -> PurchaseHistoryFragment()
            HELP -> HelpFragment()
            FAQ -> FaqFragment()
            HISTORY -> MediaPositionsFragment()
            LOGIN_TUTORIAL -> LoginTutorialFragment()
            REMINDERS -> RemindersFragment()
            MEDIA_ITEM -> MediaItemFragment.newInstance(data as Bundle)
            MY_COLLECTION -> MyCollectionFragment()
            // The nullable cast lets a search open with no query, but a non-null value that is not
            // a String still throws.
            SEARCH -> SearchSuggestFragment.newInstance(data as String?)
            SEARCH_RESULTS -> SearchResultFragment.newInstance(data as String?)
            // data is passed on without a cast, so VodCatalogFragment alone decides what it
            // accepts.
            VOD_CATALOG -> VodCatalogFragment.newInstance(data)
            PARENTAL_CONTROL -> ProfilesFragment.newInstance()
            BILLING_SCREEN -> BillingFragment.newInstance(data as Bundle)
            PROFILE_EDIT -> ProfileEditFragment.newInstance(data as ProfileItem)
            AGE_LEVEL -> AgeLevelFragment.newInstance(data as Profile)
            LOGIN -> LoginFragment.newInstance()
            TERMS -> TermsFragment.newInstance()
            SEASON_LIST -> SeasonListFragment.newInstance(data as MediaItemFullInfo)
            // Factory branches receive activity.resources, and here data is passed on without any
            // cast.
            PIN_CHANGE -> ProfilePinFragmentFactory.createFragment(activity.resources, data)
            // Any data supplied with this key is dropped, because the factory always receives
            // null.
            PROFILE_CREATE -> ProfileCreateFragmentFactory.createFragment(activity.resources, null)
            PURCHASE_OPTIONS -> PurchaseOptionsFragmentFactory.createFragment(activity.resources, data as Bundle)
            DOWNLOAD_OPTIONS -> DownloadOptionsFragment.newInstance(data as Bundle)
            PURCHASE_INFO -> PurchaseInfoFragmentFactory.createFragment(activity.resources, data)
            SETTINGS -> SettingsFragment.newInstance()
            SETTINGS_CHANGE -> ChangeSettingFragmentFactory.createFragment(activity.resources, data)
            ACTIVATE_PROMO_CODE -> ActivatePromoCodeFragmentFactory.createFragment(activity.resources, data)
            // The safe cast turns null, or any value that is not a TargetLink, into null instead
            // of throwing.
            MULTI_EPG -> MultiEpgFragment.newInstance(data as? TargetLink)
            SWITCH_DEVICE -> SwitchDeviceFragment.newInstance(data as Bundle)
            BUY_CHANNEL -> BuyChannelFragment.newInstance(data as Bundle)
            DELETE_DEVICE -> DeleteDeviceFragment()
            OFFLINE_MEDIA -> OfflinePlayerFragment.newInstance(data as Bundle)
            TUTORIAL -> TutorialFragment()
            // Only a Uri is accepted, so a URL passed as a String would throw.
            WEB -> WebFragment.newInstance(data as Uri)
            SERVICE_DETAILS_COMPLEX_OPTIONS -> ServiceDetailsComplexFragmentFactory.createFragment(activity.resources,
                data as Bundle
            )
            // QA screens are built here with no condition, so whether they can be reached depends
            // on whoever sends these keys.
            QA_BUILD -> QaFragment()
            QA_LOGS -> LogsFragment()
            QA_API_LOGS -> ApiLogsFragment.newInstance()
            // Both log keys open ApiLogsFragment and differ only in which factory function builds
            // it.
            QA_SPY_LOGS -> ApiLogsFragment.newSpyInstance()
            QA_API_LOG -> ApiLogFragment.newInstance(data as LogApiRecord)
            QA_DEVICE_INFO -> DeviceInfoFragment()
            QA_LOGIN -> QaLoginFragment()
            QA_TEST_BILLING -> TestBillingFragment()
            QA_NOTIFICATIONS -> TestNotificationFragment()
            QA_PUSH_NOTIFICATIONS -> QaPushNotificationsFragment()

            else -> HelpFragment()
        }
    }

    /**
     * The error code is not inspected here; it is only forwarded.
     */
    override fun handleSessionExpired(errorCode: Int) {
        val intent = Intent(activity , SplashActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they discard the current
        // task, so back cannot return to screens from the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // The code travels to SplashActivity in the restart_error_code extra.
        intent.putExtra(
            "restart_error_code",
            errorCode
        )
        activity.startActivity(intent)
    }

    override fun killAndRestartApp() {
        val intent = Intent(activity, SplashActivity::class.java)
        // Unlike handleSessionExpired, the existing task is not cleared here; the process exit
        // below does the teardown instead.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        // The start request and finish must come before the exit call, since nothing runs after
        // it.
        activity.finish()
        // exit(0) ends the whole process, so any in-memory state is lost and no later code in the
        // caller runs.
        Runtime.getRuntime().exit(0)
    }

}
