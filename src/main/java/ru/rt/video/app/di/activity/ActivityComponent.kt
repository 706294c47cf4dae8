/*
 * Declares the activity-level dependency graph: one object that can spawn a child component per
 * screen or feature area, and can inject a few UI classes directly. A caller holds an
 * ActivityComponent, picks the plus overload whose parameter types match the modules it has built,
 * and uses the returned child for its screen. Through its supertypes it also exposes the values
 * that the login, tutorial, FAQ and help features ask for.
 */
package ru.rt.video.app.di.activity

import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment
import com.tordaria.zabava.v4.ui.widget.AppRatingDialog

import ru.rt.video.app.di.application.GlideRequestModule
import ru.rt.video.app.di.application.UiEventsModule
import ru.rt.video.app.di.billing.BillingComponent
import ru.rt.video.app.di.billing.BillingModule
import ru.rt.video.app.di.buychannel.BuyChannelComponent
import ru.rt.video.app.di.buychannel.BuyChannelModule
import ru.rt.video.app.di.device.DeviceComponent
import ru.rt.video.app.di.device.DeviceModule
import ru.rt.video.app.di.download.DownloadOptionsComponent
import ru.rt.video.app.di.download.DownloadOptionsModule
import ru.rt.video.app.di.epg.EpgComponent
import ru.rt.video.app.di.epg.EpgModule
import ru.rt.video.app.di.film.MediaItemComponent
import ru.rt.video.app.di.film.MediaItemModule
import ru.rt.video.app.di.filter.FilterComponent
import ru.rt.video.app.di.filter.FilterModule
import ru.rt.video.app.di.login.LoginDependency
import ru.rt.video.app.di.logintutorial.LoginTutorialDependency
import ru.rt.video.app.di.main.MainComponent
import ru.rt.video.app.di.main.MainModule
import ru.rt.video.app.di.mediapositions.MediaPositionsComponent
import ru.rt.video.app.di.mediapositions.MediaPositionsModule
import ru.rt.video.app.di.mediaview.MediaViewComponent
import ru.rt.video.app.di.mediaview.MediaViewModule
import ru.rt.video.app.di.mycollection.MyCollectionComponent
import ru.rt.video.app.di.mycollection.MyCollectionModule
import ru.rt.video.app.di.notification.NotificationComponent
import ru.rt.video.app.di.notification.NotificationModule
import ru.rt.video.app.di.payments.PurchaseHistoryComponent
import ru.rt.video.app.di.payments.PurchaseHistoryModule
import ru.rt.video.app.di.player.PlayerComponent
import ru.rt.video.app.di.player.PlayerModule
import ru.rt.video.app.di.profiles.ProfilesComponent
import ru.rt.video.app.di.profiles.ProfilesModule
import ru.rt.video.app.di.profiles.agelevel.AgeLevelComponent
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule
import ru.rt.video.app.di.profiles.create.ProfileCreateComponent
import ru.rt.video.app.di.profiles.create.ProfileCreateModule
import ru.rt.video.app.di.profiles.edit.ProfileEditComponent
import ru.rt.video.app.di.profiles.edit.ProfileEditModule
import ru.rt.video.app.di.profiles.pin.ProfilePinComponent
import ru.rt.video.app.di.profiles.pin.ProfilePinModule
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoComponent
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoModule
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsComponent
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule
import ru.rt.video.app.di.qa.QaComponent
import ru.rt.video.app.di.qa.QaModule
import ru.rt.video.app.di.qa.apilogs.ApiLogsComponent
import ru.rt.video.app.di.qa.apilogs.ApiLogsModule
import ru.rt.video.app.di.reminders.RemindersComponent
import ru.rt.video.app.di.reminders.RemindersModule
import ru.rt.video.app.di.search.SearchComponent
import ru.rt.video.app.di.search.SearchModule
import ru.rt.video.app.di.season.list.SeasonListComponent
import ru.rt.video.app.di.season.list.SeasonListModule
import ru.rt.video.app.di.service.ServiceComplexOptionsComponent
import ru.rt.video.app.di.service.ServiceComplexOptionsModule
import ru.rt.video.app.di.service.ServiceComponent
import ru.rt.video.app.di.service.ServiceListComponent
import ru.rt.video.app.di.service.ServiceListModule
import ru.rt.video.app.di.service.ServiceModule
import ru.rt.video.app.di.settings.change.ChangeSettingComponent
import ru.rt.video.app.di.settings.change.ChangeSettingModule
import ru.rt.video.app.di.settings.general.SettingsComponent
import ru.rt.video.app.di.settings.general.SettingsModule
import ru.rt.video.app.di.splash.SplashComponent
import ru.rt.video.app.di.splash.SplashModule
import ru.rt.video.app.di.terms.TermsComponent
import ru.rt.video.app.di.terms.TermsModule
import ru.rt.video.app.di.tutorial.TutorialDependency
import ru.rt.video.app.di.vodcatalog.VodCatalogComponent
import ru.rt.video.app.di.vodcatalog.VodCatalogModule
import ru.rt.video.app.help.api.di.FaqDependency
import ru.rt.video.app.help.api.di.HelpDependency

/**
 * Extending these five dependency interfaces makes every accessor they declare part of this
 * contract. Any implementation of ActivityComponent must be able to produce each of those values
 * from the activity-level graph.
 */
interface ActivityComponent : LoginDependency,
        LoginTutorialDependency,
        TutorialDependency,
        FaqDependency,
        HelpDependency {
    /**
     * Each plus below builds a child component from the modules passed in. Changing a parameter
     * list changes what every caller has to construct before it can obtain that component.
     */
    fun plus(billingModule: BillingModule): BillingComponent
    /**
     * The BuyChannel, Device and DownloadOptions children take only their own module, so
     * everything else they use has to come from this parent.
     */
    fun plus(buyChannelModule: BuyChannelModule): BuyChannelComponent
    fun plus(deviceModule: DeviceModule): DeviceComponent
    fun plus(downloadOptionsModule: DownloadOptionsModule): DownloadOptionsComponent
    /**
     * Each call builds a new child. Two calls with two EpgModule instances give two independent
     * EpgComponents, and state held in one is not seen by the other.
     */
    fun plus(epgModule: EpgModule): EpgComponent
    /**
     * This is the only overload that takes three modules. UiEventsModule is passed to no other
     * plus here, so media item children are the only ones that receive it as a module argument.
     */
    fun plus(mediaItemModule: MediaItemModule, glideRequestModule: GlideRequestModule, uiEventsModule: UiEventsModule): MediaItemComponent
    fun plus(filterModule: FilterModule): FilterComponent
    fun plus(mainModule: MainModule): MainComponent
    fun plus(mediaPositionsModule: MediaPositionsModule): MediaPositionsComponent
    /**
     * Needs a GlideRequestModule alongside its own module, as do the ServiceList and
     * VodCatalog children.
     */
    fun plus(mediaViewModule: MediaViewModule, glideRequestModule: GlideRequestModule): MediaViewComponent
    fun plus(myCollectionModule: MyCollectionModule): MyCollectionComponent
    fun plus(notificationModule: NotificationModule): NotificationComponent
    fun plus(purchaseHistoryModule: PurchaseHistoryModule): PurchaseHistoryComponent
    /**
     * PlayerComponent needs only PlayerModule, unlike the media item and media view children,
     * which also take a GlideRequestModule.
     */
    fun plus(playerModule: PlayerModule): PlayerComponent
    /**
     * The profile area is split into separate sibling children: profiles, age level, create, edit
     * and pin. A binding placed in one of these profile modules is not visible to the others, so
     * anything they share must be bound at this level.
     */
    fun plus(profilesModule: ProfilesModule): ProfilesComponent
    fun plus(ageLevelModule: AgeLevelModule): AgeLevelComponent
    fun plus(profileCreateModule: ProfileCreateModule): ProfileCreateComponent
    fun plus(profileEditModule: ProfileEditModule): ProfileEditComponent
    fun plus(profilePinModule: ProfilePinModule): ProfilePinComponent
    fun plus(purchaseInfoModule: PurchaseInfoModule): PurchaseInfoComponent
    fun plus(purchaseOptionsModule: PurchaseOptionsModule): PurchaseOptionsComponent
    /**
     * Both the Qa and the ApiLogs children come from this same parent, so bindings they need must
     * be reachable from here.
     */
    fun plus(qaModule: QaModule): QaComponent
    /**
     * ApiLogs is a sibling of Qa rather than its child, so ApiLogsModule cannot rely on bindings
     * that only QaModule provides.
     */
    fun plus(apiLogsModule: ApiLogsModule): ApiLogsComponent
    fun plus(remindersModule: RemindersModule): RemindersComponent
    fun plus(searchModule: SearchModule): SearchComponent
    fun plus(seasonListModule: SeasonListModule): SeasonListComponent
    /**
     * ServiceComplexOptions, Service and ServiceList are separate siblings, so none of them sees
     * bindings from the other two modules.
     */
    fun plus(serviceComplexOptionsModule: ServiceComplexOptionsModule): ServiceComplexOptionsComponent
    fun plus(serviceModule: ServiceModule): ServiceComponent
    fun plus(serviceListModule: ServiceListModule, glideRequestModule: GlideRequestModule): ServiceListComponent
    /**
     * ChangeSetting and Settings are independent siblings that resolve shared values only through
     * this parent.
     */
    fun plus(changeSettingModule: ChangeSettingModule): ChangeSettingComponent
    fun plus(settingsModule: SettingsModule): SettingsComponent
    /**
     * Splash and Terms are created like any other screen child, so a caller must already hold this
     * activity-level component to reach them.
     */
    fun plus(splashModule: SplashModule): SplashComponent
    fun plus(termsModule: TermsModule): TermsComponent
    fun plus(vodCatalogModule: VodCatalogModule, glideRequestModule: GlideRequestModule): VodCatalogComponent

    /**
     * Fills the injectable members of the given BaseActivity from this graph. Those members stay
     * unset until this call has run.
     */
    fun injectBaseActivity(baseActivity: BaseActivity)
    /**
     * Same members injection for the push-notifications QA fragment, which is injected directly
     * rather than through QaComponent.
     */
    fun injectQaPushNotificationsFragment(qaPushNotificationsFragment: QaPushNotificationsFragment)
    /**
     * Fills the rating dialog's injectable members from this graph. It must be called before the
     * dialog uses them.
     */
    fun injectAppRatingDialog(appRatingDialog: AppRatingDialog)
}
