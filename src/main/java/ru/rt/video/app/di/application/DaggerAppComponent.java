/*
 * Wires the app's object graph with Dagger. The builder collects fifteen external dependency
 * interfaces, and the top-level component turns them into providers. Nested classes then build
 * per-activity and per-screen graphs that inject fragments, activities, services and receivers.
 * Providers wrapped in DoubleCheck.provider create their object on the first get() and return that
 * same object afterwards, so each acts as a singleton for the component that owns the field; plain
 * factories and the bridge classes near the end hand out whatever their source returns on every
 * call. Control runs builder, then the DaggerAppComponent constructor, then
 * createActivityComponent, then a plus(...) method, then inject(...). Each inner component reads
 * outer fields through DaggerAppComponent.this or ActivityComponentImpl.this, so an activity's
 * screens share its activity-level objects and every activity shares the application-level ones.
 */
package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import androidx.recyclerview.widget.RecyclerView;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.quadenex.viewrightplayer2.services.HlsPlayer;
import com.tordaria.zabava.CoreApplication_MembersInjector;
import com.tordaria.zabava.common.filter.MediaFiltersProvider;
import com.tordaria.zabava.common.filter.MediaFiltersProvider_Factory;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideChannelPreviewInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideContentAvailabilityInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideDevicesInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideMyCollectionInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideOfferInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideOfflineInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvidePurchaseHistoryInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideSplashInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideSystemSnapshotInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideTimeSyncControllerFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideVodDictionariesInteractorFactory;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule_ProvideMediaPositionTracker$core_userReleaseFactory;
import com.tordaria.zabava.download.HlsPlaylistParser_Factory;
import com.tordaria.zabava.download.OfflineAssetSizeCalculator;
import com.tordaria.zabava.download.OfflineAssetSizeCalculator_Factory;
import com.tordaria.zabava.interactors.channelpreview.ChannelPreviewInteractor;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor_Factory;
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.devices.DevicesInteractor;
import com.tordaria.zabava.interactors.dictionaries.VodDictionariesInteractor;
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor;
import com.tordaria.zabava.interactors.offer.OfferInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.download.DownloadController;
import com.tordaria.zabava.interactors.offline.download.DownloadDrmService;
import com.tordaria.zabava.interactors.offline.download.DownloadDrmService_MembersInjector;
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler;
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler_Factory;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncService;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncServiceDispatcher;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncServiceDispatcher_Factory;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncService_MembersInjector;
import com.tordaria.zabava.interactors.payments.PurchaseHistoryInteractor;
import com.tordaria.zabava.interactors.search.SearchInteractor;
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.interactors.splash.SplashInteractor;
import com.tordaria.zabava.receiver.UpdateAppHandler;
import com.tordaria.zabava.receiver.UpdateAppReceiver;
import com.tordaria.zabava.receiver.UpdateAppReceiver_MembersInjector;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.ChineseDevicesHolder;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.MediaPositionSender;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.utils.Toaster;
import com.tordaria.zabava.utils.timesync.TimeChangedReceiver;
import com.tordaria.zabava.utils.timesync.TimeChangedReceiver_MembersInjector;
import com.tordaria.zabava.utils.timesync.TimeSyncController;
import com.tordaria.zabava.v4.BaseMobileApplication;
import com.tordaria.zabava.v4.BaseMobileApplication_MembersInjector;
import com.tordaria.zabava.v4.download.NotificationActionBroadcastReceiver;
import com.tordaria.zabava.v4.download.NotificationActionBroadcastReceiver_MembersInjector;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker_Factory;
import com.tordaria.zabava.v4.navigation.OpenContentIntentHelper;
import com.tordaria.zabava.v4.notification.FirebaseIntentHelper;
import com.tordaria.zabava.v4.notification.presenter.PopupPresenter;
import com.tordaria.zabava.v4.notification.view.PopupFragment;
import com.tordaria.zabava.v4.notification.view.PopupFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.MainActivity;
import com.tordaria.zabava.v4.ui.MainActivity_MembersInjector;
import com.tordaria.zabava.v4.ui.MainPresenter;
import com.tordaria.zabava.v4.ui.common.BaseActivity;
import com.tordaria.zabava.v4.ui.common.BaseActivity_MembersInjector;
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;
import com.tordaria.zabava.v4.ui.common.adapterdelegate.channel.ChannelWithEpgsAdapterDelegate;
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter;
import com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter;
import com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment;
import com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment;
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment;
import com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter;
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment;
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache;
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter;
import com.tordaria.zabava.v4.ui.epg.multi.view.BatchContentListFragment;
import com.tordaria.zabava.v4.ui.epg.multi.view.BatchContentListFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment;
import com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.MultiEpgItemsAdapter;
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.batchlist.BatchItemsAdapter;
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter;
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment;
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListItemAdapterDelegate;
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment;
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.filter.FilterPagerAdapter;
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter;
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsAdapter;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter;
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment;
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaViewAdapter;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaItemAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceCardsAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceRowsAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter;
import com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment;
import com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment;
import com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter;
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter;
import com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter;
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment;
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment;
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment;
import com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter;
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment;
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment;
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter;
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelAdapter;
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment;
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter;
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment;
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment;
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter;
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment;
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfileDelegate;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesAdapter;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter;
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment;
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment;
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsHelper;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseItemAdapterDelegate;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionAdapterDelegate;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter;
import com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter;
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment;
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryDelegationAdapter;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryHeaderAdapter;
import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter;
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment;
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment;
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter;
import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment;
import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter;
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment;
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter;
import com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment;
import com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.notifications.TestNotificationAdapter;
import com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter;
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment;
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter;
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment;
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter;
import com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment;
import com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.reminders.adapters.RemindersAdapter;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter;
import com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment;
import com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment;
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter;
import com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter;
import com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment;
import com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.search.suggest.view.adapter.SearchSuggestAdapter;
import com.tordaria.zabava.v4.ui.search.view.SearchResultFragment;
import com.tordaria.zabava.v4.ui.search.view.SearchResultFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.search.view.adapter.SearchResultAdapter;
import com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment;
import com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexButtonDelegate;
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexItemDelegate;
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter;
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper;
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter;
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter;
import com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment;
import com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment;
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment;
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment;
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment;
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.settings.change.view.SettingsMenuHelper;
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment;
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter;
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment;
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment;
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.splash.SplashActivity;
import com.tordaria.zabava.v4.ui.splash.SplashActivity_MembersInjector;
import com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter;
import com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment;
import com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.splash.view.SplashFragment;
import com.tordaria.zabava.v4.ui.splash.view.SplashFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.terms.view.TermsFragment;
import com.tordaria.zabava.v4.ui.terms.view.TermsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter;
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment;
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter;
import com.tordaria.zabava.v4.ui.vod.salescreen.view.SaleScreenManager;
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment;
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemAdapter;
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.adapter.SerialInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.adapter.SupportTransparentAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.season.SeasonsTabAdapter;
import com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter;
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogAdapter;
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment;
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.widget.AppRatingDialog;
import com.tordaria.zabava.v4.ui.widget.AppRatingDialog_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;
import com.tordaria.zabava.v4.utils.PlayerGestureHelper;
import com.tordaria.zabava.v4.utils.orientation.BuyChannelOrientationEventListener;
import com.tordaria.zabava.v4.utils.phonecall.PhoneCallManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppLifecycleObserver;
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.analytic.log.LogSpyManager;
import ru.rt.video.app.api.DiscoverServicesApi;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.IBillingHelper;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.IBillingManager;
import ru.rt.video.app.billing.api.IBillingPresenter;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.DateLayoutHelper;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiCalculatorWithoutMenu;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.database.download.di.OfflineLoadingModule;
import ru.rt.video.app.database.download.di.OfflineLoadingModule_ProvideOfflineDatabase$database_userReleaseFactory;
import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.database.download.repository.DownloadRepository_Factory;
import ru.rt.video.app.database.download.repository.IDownloadRepository;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.activity.ActivityModule_ProvideActivityHolder$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideMenuDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideMenuManager$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideNavigator$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideNotificationPopupFactory$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvidePopupManager$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideSmartLockManager$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.billing.BillingComponent;
import ru.rt.video.app.di.billing.BillingModule;
import ru.rt.video.app.di.billing.BillingModule_ProvideBillingHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.billing.BillingModule_ProvideBillingPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.billing.BillingModule_ProvideIBillingPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.billing.BillingModule_ProvideTestBillingPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.buychannel.BuyChannelComponent;
import ru.rt.video.app.di.buychannel.BuyChannelModule;
import ru.rt.video.app.di.buychannel.BuyChannelModule_ProvideBuyChannelPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.device.DeviceComponent;
import ru.rt.video.app.di.device.DeviceModule;
import ru.rt.video.app.di.device.DeviceModule_ProvideDeleteDevicePresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.device.DeviceModule_ProvideSwitchDevicePresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.download.DownloadOptionsComponent;
import ru.rt.video.app.di.download.DownloadOptionsModule;
import ru.rt.video.app.di.download.DownloadOptionsModule_ProvideDownloadOptionPresenterFactory;
import ru.rt.video.app.di.download.DownloadOptionsModule_ProvideDownloadOptionsAdapterDelegateFactory;
import ru.rt.video.app.di.download.DownloadOptionsModule_ProvideDownloadOptionsAdapterFactory;
import ru.rt.video.app.di.epg.EpgComponent;
import ru.rt.video.app.di.epg.EpgModule;
import ru.rt.video.app.di.epg.EpgModule_ProvideBatchItemsAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideChannelWithEpgsAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideChannelWithEpgsListAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideEpgAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideEpgInfoAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideEpgListItemAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideEpgPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideFullscreenModeController$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideMultiEpgAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideMultiEpgPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemComponent;
import ru.rt.video.app.di.film.MediaItemModule;
import ru.rt.video.app.di.film.MediaItemModule_ProvideFullscreenModeController$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideMediaItemAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideMediaItemInfoAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideMediaItemPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideOfflinePresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideSaleScreenManager$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideSeasonsTabAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideSerialInfoAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideSupportAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.filter.FilterComponent;
import ru.rt.video.app.di.filter.FilterModule;
import ru.rt.video.app.di.filter.FilterModule_ProvideFilterAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.main.MainComponent;
import ru.rt.video.app.di.main.MainModule;
import ru.rt.video.app.di.main.MainModule_ProvideMainPresenterFactory;
import ru.rt.video.app.di.main.MainModule_ProvideMenuPresenterFactory;
import ru.rt.video.app.di.mediapositions.MediaPositionsComponent;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule_ProvideMediaPositionsAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule_ProvideMediaPositionsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule_ProvideMediaPositionsTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediaview.MediaViewComponent;
import ru.rt.video.app.di.mediaview.MediaViewModule;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideDelegatesSetFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideMediaViewPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideSharedRecycledViewPoolFactory;
import ru.rt.video.app.di.mycollection.MyCollectionComponent;
import ru.rt.video.app.di.mycollection.MyCollectionModule;
import ru.rt.video.app.di.mycollection.MyCollectionModule_ProvideMyCollectionAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.mycollection.MyCollectionModule_ProvideMyCollectionPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mycollection.MyCollectionModule_ProvideMyCollectionTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mycollection.MyCollectionModule_ProvideOfflineAssetsTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.notification.NotificationComponent;
import ru.rt.video.app.di.notification.NotificationModule;
import ru.rt.video.app.di.notification.NotificationModule_ProvidePopupPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.payments.PurchaseHistoryComponent;
import ru.rt.video.app.di.payments.PurchaseHistoryModule;
import ru.rt.video.app.di.payments.PurchaseHistoryModule_ProvidePurchaseHistoryDelegationAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.payments.PurchaseHistoryModule_ProvidePurchaseHistoryHeaderAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.payments.PurchaseHistoryModule_ProvidePurchaseHistoryPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.player.PlayerComponent;
import ru.rt.video.app.di.player.PlayerModule;
import ru.rt.video.app.di.player.PlayerModule_ProvideAudioFocusController$app4_userReleaseFactory;
import ru.rt.video.app.di.player.PlayerModule_ProvideHlsPlayer$app4_userReleaseFactory;
import ru.rt.video.app.di.player.PlayerModule_ProvidePhoneCallManager$app4_userReleaseFactory;
import ru.rt.video.app.di.player.PlayerModule_ProvidePlayerGestureHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.profiles.ProfilesComponent;
import ru.rt.video.app.di.profiles.ProfilesModule;
import ru.rt.video.app.di.profiles.ProfilesModule_ProvideProfilesAdapterFactory;
import ru.rt.video.app.di.profiles.ProfilesModule_ProvideProfilesDelegateFactory;
import ru.rt.video.app.di.profiles.ProfilesModule_ProvideProfilesPresenterFactory;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelComponent;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule_ProvideAgeLevelAdapterFactory;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule_ProvideAgeLevelPresenterFactory;
import ru.rt.video.app.di.profiles.create.ProfileCreateComponent;
import ru.rt.video.app.di.profiles.create.ProfileCreateModule;
import ru.rt.video.app.di.profiles.create.ProfileCreateModule_ProvideProfileCreatePresenterFactory;
import ru.rt.video.app.di.profiles.edit.ProfileEditComponent;
import ru.rt.video.app.di.profiles.edit.ProfileEditModule;
import ru.rt.video.app.di.profiles.edit.ProfileEditModule_ProvideProfileEditPresenterFactory;
import ru.rt.video.app.di.profiles.pin.ProfilePinComponent;
import ru.rt.video.app.di.profiles.pin.ProfilePinModule;
import ru.rt.video.app.di.profiles.pin.ProfilePinModule_ProvideProfilePinPresenterFactory;
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoComponent;
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoModule;
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoModule_ProvidePurchaseInfoPresenterFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsComponent;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseMediaItemAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseOptionAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseOptionsAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseOptionsHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseOptionsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.qa.QaComponent;
import ru.rt.video.app.di.qa.QaModule;
import ru.rt.video.app.di.qa.QaModule_ProvideQaLoginPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.qa.QaModule_ProvideQaPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.qa.apilogs.ApiLogsComponent;
import ru.rt.video.app.di.qa.apilogs.ApiLogsModule;
import ru.rt.video.app.di.qa.apilogs.ApiLogsModule_ProvideApiLogsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersComponent;
import ru.rt.video.app.di.reminders.RemindersModule;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideRemindersAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideRemindersPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideRemindersTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideTestNotificationAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideTestNotificationPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.search.SearchComponent;
import ru.rt.video.app.di.search.SearchInteractorModule;
import ru.rt.video.app.di.search.SearchInteractorModule_ProvideSearchInteractor$app4_userReleaseFactory;
import ru.rt.video.app.di.search.SearchModule;
import ru.rt.video.app.di.search.SearchModule_ProvideSearchResultAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.search.SearchModule_ProvideSearchResultPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.search.SearchModule_ProvideSearchSuggestAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.search.SearchModule_ProvideSearchSuggestPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.season.list.SeasonListComponent;
import ru.rt.video.app.di.season.list.SeasonListModule;
import ru.rt.video.app.di.season.list.SeasonListModule_ProvideSeasonDelegateFactory;
import ru.rt.video.app.di.season.list.SeasonListModule_ProvideSeasonListPresenterFactory;
import ru.rt.video.app.di.season.list.SeasonListModule_ProvideSeasonsAdapterFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsComponent;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceComplexOptionsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceDetailsComplexButtonDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceDetailsComplexItemDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionsHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComponent;
import ru.rt.video.app.di.service.ServiceListComponent;
import ru.rt.video.app.di.service.ServiceListModule;
import ru.rt.video.app.di.service.ServiceListModule_ProvideAllServiceTabAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideAllServicesBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideAllServicesTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideServiceListAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideServiceListPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideServiceListTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceModule;
import ru.rt.video.app.di.service.ServiceModule_ProvideServiceAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceModule_ProvideServiceDetailsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceModule_ProvideServiceDetailsTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingComponent;
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies;
import ru.rt.video.app.di.settings.change.ChangeSettingModule;
import ru.rt.video.app.di.settings.change.ChangeSettingModule_ProvideActivatePromoCodePresenterFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingModule_ProvideChangeSettingPresenterFactoryFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingModule_ProvideChangeSettingsDependenciesFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingModule_ProvideSettingsMenuHelperFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingPresenterFactory;
import ru.rt.video.app.di.settings.general.SettingsComponent;
import ru.rt.video.app.di.settings.general.SettingsModule;
import ru.rt.video.app.di.settings.general.SettingsModule_ProvideSettingsPresenterFactory;
import ru.rt.video.app.di.splash.SplashComponent;
import ru.rt.video.app.di.splash.SplashModule;
import ru.rt.video.app.di.splash.SplashModule_ProvideSplashErrorPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.splash.SplashModule_ProvideSplashPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.terms.TermsComponent;
import ru.rt.video.app.di.terms.TermsModule;
import ru.rt.video.app.di.terms.TermsModule_ProvideAgreementPresenterFactory;
import ru.rt.video.app.di.vodcatalog.VodCatalogComponent;
import ru.rt.video.app.di.vodcatalog.VodCatalogModule;
import ru.rt.video.app.di.vodcatalog.VodCatalogModule_ProvideVodCatalogAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.vodcatalog.VodCatalogModule_ProvideVodCatalogPresenter$app4_userReleaseFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.domain.api.raiting.RatingService;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.feature.payment.api.di.IPaymentsRouterProvider;
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.help.api.preference.IHelpPrefs;
import ru.rt.video.app.navigation.DeepLinkHandler;
import ru.rt.video.app.navigation.NavigatorAbs;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock;
import ru.rt.video.app.payment.api.di.IPaymentsApiProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.PushNotificationReceiver;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.push.api.di.IPushProvider;
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor;
import ru.rt.video.app.reminders.api.INotificationTimeHelper;
import ru.rt.video.app.reminders.api.IRemindersAlarmManager;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.reminders.api.di.IRemindersProvider;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryPolicyHelper;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.log.LogApiManager;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Each Builder.build() call returns one instance, and its memoized providers are the
 * application-wide singletons. Two built components would therefore hold two separate offline
 * interactors, databases and UI calculators. The component classes further down are non-static
 * inner classes so they can read these fields through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
	/**
	 * Bridge to androidComponent.getContext(). It caches nothing, so every get() asks the
	 * interface again and throws NullPointerException if the answer is null. The notification
	 * creator, the offline database, the asset size calculator, Glide requests and several adapter
	 * delegates read it.
	 */
	private Provider<Context> context;
	/**
	 * Bridge to the system notification manager. Only the memoized downloadNotificationManager
	 * provider reads it, and it does so once, when it is first used.
	 */
	private Provider<NotificationManager> notificationManager;
	/**
	 * Resource resolver bridge, passed to a large share of the presenters, adapters and helpers
	 * below. Like the other bridges it keeps nothing, so each get() goes back to
	 * utilitiesProvider.
	 */
	private Provider<IResourceResolver> resourceResolver;
	/**
	 * Memoized. The first get() calls the AppModule method with context, notification manager and
	 * resource resolver, and later calls return that object. DownloadDrmService and the offline
	 * interactor therefore hold the same notification creator.
	 */
	private Provider<DownloadNotificationManager> downloadNotificationManager;
	/**
	 * File utilities bridge. The offline interactor reads it once, when that memoized interactor
	 * is first built.
	 */
	private Provider<FileUtils> fileUtils;
	/**
	 * Memoized offline database, opened from the context on first get(). The shared repository and
	 * every repository built by downloadRepository(component) sit on this one database object.
	 */
	private Provider<DownloadDatabase> downloadDatabase;
	/**
	 * Offline assets helper bridge. Each get() asks utilitiesProvider again; the repository
	 * factory and the offline interactor both take it.
	 */
	private Provider<OfflineAssetsHelper> offlineAssetsHelper;
	/**
	 * Unscoped factory: every get() constructs a new DownloadRepository from the database and the
	 * helper. It is never handed out directly; downloadRepositoryIn wraps it.
	 */
	private Provider<DownloadRepository> downloadRepository;
	/**
	 * Memoized view of the repository, typed as IDownloadRepository. The offline interactor
	 * receives this one, so all offline work done through that interactor shares one repository
	 * object.
	 */
	private Provider<IDownloadRepository> downloadRepositoryIn;
	/**
	 * Rx schedulers bridge, the most widely passed dependency in this graph. Memoized presenters
	 * get the schedulers through it, while most inject methods call
	 * utilsProvider.getRxSchedulers() directly.
	 */
	private Provider<RxSchedulersAbs> rxSchedulersAbs;
	/**
	 * Memoized download controller, built from the context on first use and held by the offline
	 * interactor.
	 */
	private Provider<DownloadController> downloadController;
	/**
	 * Unscoped: each get() makes a new DownloadErrorHandler from the resource resolver. Its only
	 * consumer here is the memoized offline interactor, so it is normally built once.
	 */
	private Provider<DownloadErrorHandler> downloadErrorHandler;
	/**
	 * Bridge over networkProvider.getOkHttpClient(). Only the asset size calculator uses it.
	 */
	private Provider<OkHttpClient> clearOkHttpClient;
	/**
	 * Unscoped calculator, built from the HTTP client, the shared playlist parser factory and the
	 * context each time get() is called.
	 */
	private Provider<OfflineAssetSizeCalculator> offlineAssetSizeCalculator;
	/**
	 * Toaster bridge, passed into the offline interactor.
	 */
	private Provider<Toaster> toaster;
	/**
	 * Application-wide offline interactor. Readers of this provider include the download and
	 * position-sync services, the notification-action receiver, the position sender, the download
	 * control helpers and the offline asset checker. The settings, main, menu, my-collection,
	 * offline-tab, media-item, offline-player and download-option presenters read it too, so all
	 * of them hold the same object.
	 */
	private Provider<IOfflineInteractor> provideOfflineInteractorProvider;
	/**
	 * Remote API bridge. Several interactor providers below are built on it; since those are
	 * memoized, each of them fetches the API only once.
	 */
	private Provider<IRemoteApi> provideRemoteApiProvider;
	/**
	 * Memoized time sync controller. TimeChangedReceiver and the splash interactor factory both
	 * read this provider, so the receiver and every splash interactor act on one controller.
	 */
	private Provider<TimeSyncController> provideTimeSyncControllerProvider;
	/**
	 * Memoized UI calculator. The application, many fragments, adapters, delegates and presenters
	 * receive this single object.
	 */
	private Provider<UiCalculator> provideUiCalculatorProvider;
	/**
	 * Memoized help preferences. ActivityComponentImpl.getHelpPrefs returns it, so every activity
	 * component sees the same instance.
	 */
	private Provider<IHelpPrefs> provideHelpPrefsProvider;
	private Provider<IMenuLoadInteractor> provideMenuLoadInteractorProvider;
	private Provider<IServiceInteractor> provideServiceInteractorProvider;
	private Provider<IProfileInteractor> provideProfileInteractorProvider;
	private Provider<IBillingEventsManager> provideBillingEventsManagerProvider;
	private Provider<ErrorMessageResolver> errorMessageResolverProvider;
	/**
	 * Router bridge. Every UiEventsHandler and several presenters in the inner components are
	 * built with it, while fragment injections call navigatorProvider.getRouter() directly.
	 */
	private Provider<IRouter> provideRouterProvider;
	private Provider<ConnectionUtils> provideConnectionUtilsProvider;
	/**
	 * Memoized mobile preferences manager, created from the context and connection utils. Player
	 * fragments, settings, the QA presenter and the large-banner helpers all share it.
	 */
	private Provider<MobilePreferencesManager> provideMobilePreferencesProvider;
	/**
	 * Memoized calculator variant. Only the MediaItemAdapterDelegate providers in the catalog and
	 * media-view graphs use it.
	 */
	private Provider<UiCalculatorWithoutMenu> provideUiCalculatorWithoutMenuProvider;
	private Provider<CorePreferences> corePreferencesProvider;
	private Provider<IProfilePrefs> profilePrefsProvider;
	private Provider<IPaymentsRouter> providePaymentsRouterProvider;
	private Provider<INotificationTimeHelper> provideNotificationTimeHelperProvider;
	private Provider<IAuthorizationManager> provideAuthorizationManagerProvider;
	private Provider<IPinCodeHelper> providePinCodeHelperProvider;
	private Provider<ILoginInteractor> provideLoginInteractorProvider;
	private Provider<PurchaseHistoryInteractor> providePurchaseHistoryInteractorProvider;
	private Provider<IPaymentsInteractor> providePaymentsInteractorProvider;
	private Provider<CacheManager> provideCacheManagerProvider;
	private Provider<DiscoverServicesApi> provideDiscoverServicesApiProvider;
	private Provider<IRemindersAlarmManager> provideRemindersAlarmManagerProvider;
	private Provider<ISessionInteractor> provideSessionInteractorProvider;
	private Provider<IBillingInteractor> provideBillingInteractorProvider;
	private Provider<IRemindersInteractor> provideRemindersInteractorProvider;
	private Provider<AnalyticManager> provideAnalyticManagerProvider;
	private Provider<AppLifecycleObserver> provideAppLifecycleObserverProvider;
	private Provider<IFirebaseCloudMessagingInteractor> provideFirebaseCloudMessagingInteractorProvider;
	private Provider<ChineseDevicesHolder> chineseDevicesHolderProvider;
	private Provider<RatingService> provideRatingServiceProvider;
	private Provider<IApiBalancer> provideApiBalancerProvider;
	/**
	 * Not memoized: each get() runs the splash module method again with its fifteen inputs, and
	 * nothing here keeps the result. SplashPresenter and QaPresenter each trigger their own call
	 * when their memoized providers are first built.
	 */
	private Provider<SplashInteractor> provideSplashInteractorProvider;
	private Provider<LogApiManager> provideLogApiManagerProvider;
	private Provider<LogSpyManager> provideLogSpyManagerProvider;
	private Provider<IMediaPositionInteractor> provideMediaPositionInteractorProvider;
	private Provider<ITvInteractor> provideTvInteractorProvider;
	/**
	 * Network status listener bridge. The my-collection, reminders, service list, service details,
	 * media positions, media item and EPG presenters receive it.
	 */
	private Provider<NetworkStatusListener> networkStatusListenerProvider;
	/**
	 * Memoized channel preview interactor. Only the EPG presenter factory reads it.
	 */
	private Provider<ChannelPreviewInteractor> provideChannelPreviewInteractorProvider;
	private Provider<IFavoritesInteractor> provideFavoritesInteractorProvider;
	private Provider<MemoryPolicyHelper> provideMemoryPolicyHelperProvider;
	/**
	 * Memoized my-collection interactor. The EPG presenter and both my-collection presenters share
	 * it.
	 */
	private Provider<MyCollectionInteractor> provideMyCollectionInteractorProvider;
	/**
	 * Unscoped factory: every get() constructs a new ContentAvailabilityInteractor. It only feeds
	 * the memoized wrapper on the next field, so through that path it runs once.
	 */
	private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider;
	/**
	 * Memoized content availability interactor, used by the EPG and media item presenters. The
	 * offline player presenter gets the unscoped activity-level provider instead, so it receives a
	 * separate instance.
	 */
	private Provider<IContentAvailabilityInteractor> provideContentAvailabilityInteractorProvider;
	private Provider<IAgeLimitsInteractor> provideAgeLimitsInteractorProvider;
	private Provider<ConnectivityManager> connectivityManagerProvider;
	/**
	 * Memoized system snapshot interactor. The media item, offline player and EPG presenters share
	 * it, and the splash error presenter reaches it through a Lazy.
	 */
	private Provider<SystemSnapshotInteractor> provideSystemSnapshotInteractorProvider;
	/**
	 * Config provider bridge over appComponentProvider. The splash, splash error, media item and
	 * EPG presenters read it through this provider; other injections call getConfigProvider()
	 * directly.
	 */
	private Provider<IConfigProvider> provideConfigProvider;
	/**
	 * Memoized multi-EPG cache, built from the cache manager. Every EpgComponentImpl passes this
	 * provider to both its multi-EPG presenter and its adapter, so all of them read one cache
	 * across screens and activities.
	 */
	private Provider<MultiEpgItemsCache> provideMultiEpgItemsCacheProvider;
	private Provider<IMediaItemInteractor> provideMediaItemInteractorProvider;
	private Provider<VodDictionariesInteractor> provideVodDictionariesInteractorProvider;
	/**
	 * Memoized search interactor. The result and suggest presenters of every SearchComponentImpl
	 * share it.
	 */
	private Provider<SearchInteractor> provideSearchInteractorProvider;
	private Provider<IPinInteractor> providePinInteractorProvider;
	private Provider<IResponseNotificationManager> provideResponseNotificationManagerProvider;
	private Provider<IBillingManager> provideBillingManagerProvider;
	private Provider<AppsFlyerAnalyticManager> provideAppsFlyerAnalyticManagerProvider;
	/**
	 * Memoized offer interactor. Every TermsFragment injection reuses it, even though the
	 * presenter around it is obtained anew each time.
	 */
	private Provider<OfferInteractor> provideOfferInteractorProvider;
	private Provider<IProfileSettingsInteractor> provideProfileSettingsInteractorProvider;
	/**
	 * Memoized devices interactor, shared by the switch-device and delete-device presenters.
	 */
	private Provider<DevicesInteractor> provideDevicesInteractorProvider;
	/**
	 * The external interfaces below are kept as fields because inject methods and inner components
	 * call their getters directly. The reminders, push and payments interfaces are not stored,
	 * because they are only wrapped into bridges inside the constructor.
	 */
	private final AppComponentProvider appComponentProvider;
	private final IAndroidComponent androidComponent;
	private final IUtilitiesProvider utilitiesProvider;
	private final IAnalyticsProvider analyticsProvider;
	private final INetworkProvider networkProvider;
	private final IDomainProvider domainProvider;
	private final IUtilsProvider utilsProvider;
	private final INavigatorProvider navigatorProvider;
	private final IBillingFeatureProvider billingFeatureProvider;
	private final IPinCodeProvider pinCodeProvider;
	private final IProfileProvider profileProvider;
	private final MediaPositionSyncModule mediaPositionSyncModule;

	/**
	 * Order matters here: each create() call captures the provider objects it is given, so an
	 * input field must be assigned on an earlier line. For example, context, notification manager
	 * and resource resolver are set before the notification creator that uses them. Moving that
	 * line above them would hand the factory null fields, and the failure would only show on the
	 * first get().
	 */
	private DaggerAppComponent(AppModule appModule, InteractorsModule interactorsModule,
			SearchInteractorModule searchInteractorModule, MediaPositionSyncModule mediaPositionSyncModule,
			OfflineLoadingModule offlineLoadingModule, AppComponentProvider appComponentProvider,
			IAndroidComponent androidComponent, IUtilitiesProvider utilitiesProvider,
			IAnalyticsProvider analyticsProvider, INetworkProvider networkProvider, IDomainProvider domainProvider,
			IUtilsProvider utilsProvider, INavigatorProvider navigatorProvider, IRemindersProvider remindersProvider,
			IBillingFeatureProvider billingFeatureProvider, IPushProvider pushProvider,
			IPinCodeProvider pinCodeProvider, IProfileProvider profileProvider,
			IPaymentsApiProvider paymentsApiProvider, IPaymentsRouterProvider paymentsRouterProvider) {
		this.appComponentProvider = appComponentProvider;
		this.androidComponent = androidComponent;
		this.utilitiesProvider = utilitiesProvider;
		this.analyticsProvider = analyticsProvider;
		this.networkProvider = networkProvider;
		this.domainProvider = domainProvider;
		this.utilsProvider = utilsProvider;
		this.navigatorProvider = navigatorProvider;
		this.billingFeatureProvider = billingFeatureProvider;
		this.pinCodeProvider = pinCodeProvider;
		this.profileProvider = profileProvider;
		this.mediaPositionSyncModule = mediaPositionSyncModule;
		// Bridges only wrap the interface; nothing is fetched from androidComponent until get() is
		// called.
		this.context = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext(androidComponent);
		this.notificationManager = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNotificationManager(androidComponent);
		this.resourceResolver = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideResourceResolver(utilitiesProvider);

		this.downloadNotificationManager = DoubleCheck.provider(AppModule_ProvideMobileDownloadNotificationCreator$app4_userReleaseFactory.create(appModule, this.context, this.notificationManager, this.resourceResolver));
		this.fileUtils = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideFileUtils(utilitiesProvider);
		this.downloadDatabase = DoubleCheck.provider(OfflineLoadingModule_ProvideOfflineDatabase$database_userReleaseFactory.create(offlineLoadingModule, this.context));
		this.offlineAssetsHelper = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideOfflineAssetsHelper(utilitiesProvider);
		this.downloadRepository = DownloadRepository_Factory.create(this.downloadDatabase, this.offlineAssetsHelper);
		// The raw cast lets the memoized provider of the concrete repository be stored in the
		// IDownloadRepository-typed field. The object handed out is the same DownloadRepository
		// every time.
		this.downloadRepositoryIn = (Provider) DoubleCheck.provider(this.downloadRepository);
		this.rxSchedulersAbs = new ru_rt_video_app_utils_di_IUtilsProvider_provideRxSchedulersAbs(utilsProvider);
		this.downloadController = DoubleCheck.provider(AppModule_ProvideDownloadController$app4_userReleaseFactory.create(appModule, this.context));
		this.downloadErrorHandler = DownloadErrorHandler_Factory.create(this.resourceResolver);
		this.clearOkHttpClient = new ru_rt_video_app_di_INetworkProvider_provideClearOkHttpClient(networkProvider);
		// HlsPlaylistParser_Factory.getInstance() returns a shared factory object. Each time the
		// calculator is built, it takes its parser from that factory.
		this.offlineAssetSizeCalculator = OfflineAssetSizeCalculator_Factory.create(this.clearOkHttpClient, HlsPlaylistParser_Factory.getInstance(), this.context);
		this.toaster = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideToaster(androidComponent);
		// Nine inputs. Because the wrapper is memoized, all of them are read once, on the first
		// get(), and the resulting interactor is returned from then on. If a bridge returns null
		// at that moment the call throws and nothing is cached, so the next get() tries again.
		this.provideOfflineInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideOfflineInteractor$core_userReleaseFactory.create(interactorsModule
, this.fileUtils, this.downloadRepositoryIn, this.rxSchedulersAbs, this.downloadController, this.downloadNotificationManager, this.offlineAssetsHelper, this.downloadErrorHandler, this.offlineAssetSizeCalculator, this.toaster));
		this.provideRemoteApiProvider = new ru_rt_video_app_di_INetworkProvider_provideRemoteApi(networkProvider);
		// Memoized, built from the remote API and schedulers. It is assigned here so the splash
		// interactor factory can capture it further down.
		this.provideTimeSyncControllerProvider = DoubleCheck.provider(InteractorsModule_ProvideTimeSyncControllerFactory.create(interactorsModule
, this.provideRemoteApiProvider, this.rxSchedulersAbs));
		this.provideUiCalculatorProvider = DoubleCheck.provider(AppModule_ProvideUiCalculator$app4_userReleaseFactory.create(appModule, this.resourceResolver));
		this.provideHelpPrefsProvider = DoubleCheck.provider(AppModule_ProvideHelpPrefsFactory.create(appModule));
		this.provideMenuLoadInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideMenuLoadInteractor(profileProvider);
		this.provideServiceInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideServiceInteractor(profileProvider);
		this.provideProfileInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileInteractor(profileProvider);
		this.provideBillingEventsManagerProvider = new ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingEventsManager(billingFeatureProvider);
		this.errorMessageResolverProvider = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideErrorMessageResolver(utilitiesProvider);
		this.provideRouterProvider = new ru_rt_video_app_navigation_api_di_INavigatorProvider_provideRouter(navigatorProvider);
		this.provideConnectionUtilsProvider = new ru_rt_video_app_utils_di_IUtilsProvider_provideConnectionUtils(utilsProvider);
		// Connection utils must be assigned on the previous line before this factory captures it.
		this.provideMobilePreferencesProvider = DoubleCheck.provider(AppModule_ProvideMobilePreferencesFactory.create(appModule, this.context, this.provideConnectionUtilsProvider));
		this.provideUiCalculatorWithoutMenuProvider = DoubleCheck.provider(AppModule_ProvideUiCalculatorWithoutMenu$app4_userReleaseFactory.create(appModule, this.resourceResolver));
		this.corePreferencesProvider = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideCorePreferences(utilitiesProvider);
		this.profilePrefsProvider = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideProfilePrefs(utilitiesProvider);
		this.providePaymentsRouterProvider = new ru_rt_video_app_feature_payment_api_di_IPaymentsRouterProvider_providePaymentsRouter(paymentsRouterProvider);
		this.provideNotificationTimeHelperProvider = new ru_rt_video_app_reminders_api_di_IRemindersProvider_provideNotificationTimeHelper(remindersProvider);
		this.provideAuthorizationManagerProvider = new ru_rt_video_app_navigation_api_di_INavigatorProvider_provideAuthorizationManager(navigatorProvider);
		this.providePinCodeHelperProvider = new ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinCodeHelper(pinCodeProvider);
		this.provideLoginInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideLoginInteractor(profileProvider);
		// Memoized purchase history interactor. Only the purchase history presenter reads it.
		this.providePurchaseHistoryInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvidePurchaseHistoryInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider));
		this.providePaymentsInteractorProvider = new ru_rt_video_app_payment_api_di_IPaymentsApiProvider_providePaymentsInteractor(paymentsApiProvider);
		this.provideCacheManagerProvider = new ru_rt_video_app_utils_di_IUtilsProvider_provideCacheManager(utilsProvider);
		this.provideDiscoverServicesApiProvider = new ru_rt_video_app_di_INetworkProvider_provideDiscoverServicesApi(networkProvider);
		this.provideRemindersAlarmManagerProvider = new ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersAlarmManager(remindersProvider);
		this.provideSessionInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideSessionInteractor(profileProvider);
		this.provideBillingInteractorProvider = new ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingInteractor(billingFeatureProvider);
		this.provideRemindersInteractorProvider = new ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersInteractor(remindersProvider);
		this.provideAnalyticManagerProvider = new ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAnalyticManager(analyticsProvider);
		this.provideAppLifecycleObserverProvider = new ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppLifecycleObserver(analyticsProvider);
		this.provideFirebaseCloudMessagingInteractorProvider = new ru_rt_video_app_push_api_di_IPushProvider_provideFirebaseCloudMessagingInteractor(pushProvider);
		this.chineseDevicesHolderProvider = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideChineseDevicesHolder(androidComponent);
		this.provideRatingServiceProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideRatingService(domainProvider);
		this.provideApiBalancerProvider = new ru_rt_video_app_di_INetworkProvider_provideApiBalancer(networkProvider);
		// The time sync controller passed in is the memoized one, so every splash interactor
		// obtained through this provider works with the same controller.
		this.provideSplashInteractorProvider = InteractorsModule_ProvideSplashInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideDiscoverServicesApiProvider, this.corePreferencesProvider, this.provideRemindersAlarmManagerProvider, this.resourceResolver, this.provideSessionInteractorProvider, this.provideBillingInteractorProvider, this.provideRemindersInteractorProvider, this.provideAnalyticManagerProvider, this.provideAppLifecycleObserverProvider, this.provideFirebaseCloudMessagingInteractorProvider, this.chineseDevicesHolderProvider, this.provideTimeSyncControllerProvider, this.provideRatingServiceProvider, this.provideProfileInteractorProvider, this.provideApiBalancerProvider);
		this.provideLogApiManagerProvider = new ru_rt_video_app_di_INetworkProvider_provideLogApiManager(networkProvider);
		this.provideLogSpyManagerProvider = new ru_rt_video_app_analytic_di_IAnalyticsProvider_provideLogSpyManager(analyticsProvider);
		this.provideMediaPositionInteractorProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaPositionInteractor(domainProvider);
		this.provideTvInteractorProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideTvInteractor(domainProvider);
		this.networkStatusListenerProvider = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNetworkStatusListener(androidComponent);
		this.provideChannelPreviewInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideChannelPreviewInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider));
		this.provideFavoritesInteractorProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideFavoritesInteractor(domainProvider);
		this.provideMemoryPolicyHelperProvider = new ru_rt_video_app_utils_di_IUtilsProvider_provideMemoryPolicyHelper(utilsProvider);
		// Memoized. It takes the remote API, memory policy helper and cache manager, the same
		// three inputs the search interactor gets a few lines below.
		this.provideMyCollectionInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideMyCollectionInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider, this.provideMemoryPolicyHelperProvider, this.provideCacheManagerProvider));
		this.contentAvailabilityInteractorProvider = ContentAvailabilityInteractor_Factory.create(this.provideRemoteApiProvider);
		// The module method receives the unscoped factory. Memoizing the wrapper means that
		// factory runs only once along this path.
		this.provideContentAvailabilityInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideContentAvailabilityInteractor$core_userReleaseFactory.create(interactorsModule
, this.contentAvailabilityInteractorProvider));
		this.provideAgeLimitsInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideAgeLimitsInteractor(profileProvider);
		this.connectivityManagerProvider = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideConnectivityManager(androidComponent);
		// Memoized. Besides the remote API it takes the login interactor, connectivity manager and
		// core preferences.
		this.provideSystemSnapshotInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideSystemSnapshotInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider, this.provideLoginInteractorProvider, this.connectivityManagerProvider, this.corePreferencesProvider));
		this.provideConfigProvider = new ru_rt_video_app_di_application_AppComponentProvider_provideConfigProvider(appComponentProvider);
		// Captures the cache manager bridge assigned earlier. The resulting cache is one object
		// for the whole application component.
		this.provideMultiEpgItemsCacheProvider = DoubleCheck.provider(AppModule_ProvideMultiEpgItemsCache$app4_userReleaseFactory.create(appModule, this.provideCacheManagerProvider));
		this.provideMediaItemInteractorProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaItemInteractor(domainProvider);
		this.provideVodDictionariesInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideVodDictionariesInteractorFactory.create(interactorsModule
, this.provideRemoteApiProvider));
		this.provideSearchInteractorProvider = DoubleCheck.provider(SearchInteractorModule_ProvideSearchInteractor$app4_userReleaseFactory.create(searchInteractorModule
, this.provideRemoteApiProvider, this.provideMemoryPolicyHelperProvider, this.provideCacheManagerProvider));
		this.providePinInteractorProvider = new ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinInteractor(pinCodeProvider);
		this.provideResponseNotificationManagerProvider = new ru_rt_video_app_push_api_di_IPushProvider_provideResponseNotificationManager(pushProvider);
		this.provideBillingManagerProvider = new ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingManager(billingFeatureProvider);
		this.provideAppsFlyerAnalyticManagerProvider = new ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppsFlyerAnalyticManager(analyticsProvider);
		this.provideOfferInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideOfferInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider));
		this.provideProfileSettingsInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileSettingsInteractor(profileProvider);
		this.provideDevicesInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideDevicesInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider));
	}

  // Access constructor used by the builder.
  DaggerAppComponent(AppModule module, InteractorsModule module1, SearchInteractorModule module2,
      MediaPositionSyncModule module3, OfflineLoadingModule module4, AppComponentProvider provider,
      IAndroidComponent component, IUtilitiesProvider provider1, IAnalyticsProvider provider2,
      INetworkProvider provider3, IDomainProvider provider4, IUtilsProvider provider5,
      INavigatorProvider provider6, IRemindersProvider provider7, IBillingFeatureProvider provider8,
      IPushProvider provider9, IPinCodeProvider provider10, IProfileProvider provider11,
      IPaymentsApiProvider provider12, IPaymentsRouterProvider provider13, byte b) {
    // Forwards to the private constructor. The byte only gives the two constructors different
    // signatures; the builder passes 0.
    this(module, module1, module2, module3, module4, provider, component, provider1, provider2, provider3,
        provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12,
        provider13);
  }

  /**
   * Each builder starts empty, and all fifteen interfaces must be set before build().
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  /**
   * Runs the module method on every call. The media position interactor and schedulers are fetched
   * from their interfaces at that moment, while the offline interactor is the memoized one. Both
   * player fragments call this, so each injection gets whatever the module returns, always paired
   * with the same offline interactor.
   */
  static MediaPositionSender mediaPositionSender(DaggerAppComponent component) {
    return MediaPositionSyncModule_ProvideMediaPositionTracker$core_userReleaseFactory.provideMediaPositionTracker(
        Preconditions.checkNotNull(component.domainProvider.getMediaPositionInteractor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.utilsProvider.getRxSchedulers(),
            "Cannot return null from a non-@Nullable component method"),
        component.provideOfflineInteractorProvider.get());
  }

  /**
   * Returns a new DownloadRepository per call. Only the database behind downloadDatabase
   * is shared, and only as far as that provider shares it. A null offline assets helper throws before
   * the constructor runs.
   */
  static DownloadRepository downloadRepository(DaggerAppComponent component) {
    // The offline interactor's repository comes from downloadRepositoryIn instead. The object
    // built here is therefore a different repository, even though both read the same database.
    return new DownloadRepository(component.downloadDatabase.get(),
        Preconditions.checkNotNull(component.utilitiesProvider.getOfflineAssetsHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A null module throws NullPointerException before anything is built. Each call makes a fresh
   * ActivityComponentImpl with its own memoized activity holder, menu manager, smart-lock manager,
   * menu delegate, popup manager and popup factory. All of them share this component's
   * application-level providers.
   */
  @Override
  public final ActivityComponent createActivityComponent(ActivityModule module) {
    Preconditions.checkNotNull(module);
    return new ActivityComponentImpl(module, (byte) 0);
  }

  /**
   * Fills three fields. The notification creator and offline interactor come from memoized
   * providers and are the same objects other consumers hold; the schedulers are fetched from
   * utilsProvider on each injection.
   */
  @Override
  public final void inject(DownloadDrmService service) {
    DownloadDrmService_MembersInjector.injectDownloadNotificationManager(service, downloadNotificationManager.get());
    DownloadDrmService_MembersInjector.injectOfflineInteractor(service, provideOfflineInteractorProvider.get());
    DownloadDrmService_MembersInjector.injectRxSchedulersAbs(service,
        Preconditions.checkNotNull(utilsProvider.getRxSchedulers(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The media position interactor is fetched directly from domainProvider at each injection, not
   * through the bridge field. The offline interactor is the shared one.
   */
  @Override
  public final void inject(OfflinePositionSyncService service) {
    OfflinePositionSyncService_MembersInjector.injectMediaPositionInteractor(service,
        Preconditions.checkNotNull(domainProvider.getMediaPositionInteractor(),
            "Cannot return null from a non-@Nullable component method"));
    OfflinePositionSyncService_MembersInjector.injectOfflineInteractor(service, provideOfflineInteractorProvider.get());
    OfflinePositionSyncService_MembersInjector.injectRxSchedulersAbs(service,
        Preconditions.checkNotNull(utilsProvider.getRxSchedulers(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both values come straight from their interfaces at injection time. If the core preferences
   * call returns null, the exception stops injection before the config provider is set.
   */
  @Override
  public final void inject(UpdateAppReceiver service) {
    UpdateAppReceiver_MembersInjector.injectCorePreferences(service,
        Preconditions.checkNotNull(utilitiesProvider.getCorePreferences(),
            "Cannot return null from a non-@Nullable component method"));
    UpdateAppReceiver_MembersInjector.injectConfigProvider(service,
        Preconditions.checkNotNull(appComponentProvider.getConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Receives the memoized controller that the splash interactor factory also captures, so a
   * time-change broadcast acts on the same object.
   */
  @Override
  public final void inject(TimeChangedReceiver service) {
    TimeChangedReceiver_MembersInjector.injectTimeSyncController(service, provideTimeSyncControllerProvider.get());
  }

  /**
   * Injects the CoreApplication fields first and the BaseMobileApplication fields after them. Each
   * value is null-checked as it is fetched. A null from getAppSignatureInspector(), for instance,
   * throws after the fabric initializer, log API manager, core preferences and file utils are set,
   * leaving config, navigation factory and calculator unset.
   */
  @Override
  public final void injectApplication(BaseMobileApplication app) {
    CoreApplication_MembersInjector.injectFabricInitializer(app,
        Preconditions.checkNotNull(utilitiesProvider.getFabricInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectLogApiManager(app,
        Preconditions.checkNotNull(networkProvider.getLogApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectCorePreferences(app,
        Preconditions.checkNotNull(utilitiesProvider.getCorePreferences(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectFileUtils(app,
        Preconditions.checkNotNull(utilitiesProvider.getFileUtils(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectAppSignatureInspector(app,
        Preconditions.checkNotNull(utilsProvider.getAppSignatureInspector(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectConfigProvider(app,
        Preconditions.checkNotNull(appComponentProvider.getConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMobileApplication_MembersInjector.injectNavigationFactory(app,
        Preconditions.checkNotNull(appComponentProvider.getNavigationFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // The only memoized value here: the application holds the same UiCalculator that fragments
    // receive later.
    BaseMobileApplication_MembersInjector.injectUiCalculator(app, provideUiCalculatorProvider.get());
  }

  /**
   * Shares the offline interactor with the download service, so notification actions go through
   * the same interactor object.
   */
  @Override
  public final void inject(NotificationActionBroadcastReceiver receiver) {
    NotificationActionBroadcastReceiver_MembersInjector.injectOfflineInteractor(receiver, provideOfflineInteractorProvider.get());
    NotificationActionBroadcastReceiver_MembersInjector.injectRxSchedulersAbs(receiver,
        Preconditions.checkNotNull(utilsProvider.getRxSchedulers(),
            "Cannot return null from a non-@Nullable component method"));
  }

    /**
     * Activity-level graph. Its memoized providers live as long as this object, so an activity's
     * screens share one activity holder, menu manager and popup manager. The screen components
     * nested below read both these fields and the outer ones.
     */
    final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    /**
     * Memoized activity holder from the module. The external link handlers, menu delegate, popup
     * manager, fullscreen controllers and download control helpers of every screen component in
     * this activity are built on it.
     */
    private Provider<IActivityHolder> activityHolderProvider;

    /**
     * Memoized menu manager. BaseActivity, MainActivity and the switch-device, settings, QA login
     * and menu presenters all receive this one.
     */
    private Provider<MenuManager> menuManagerProvider;

    /**
     * Memoized. The settings presenter, the menu presenter and MainActivity all receive this one
     * object.
     */
    private Provider<SmartLockManager> smartLockManagerProvider;

    /**
     * Memoized menu delegate, built from the activity holder and the outer UiCalculator.
     * MainActivity and the menu presenter share it.
     */
    private Provider<MenuDelegate> menuDelegateProvider;

    /**
     * Memoized popup manager. The notification popup factory and each UpdateAppHandler receive it.
     */
    private Provider<PopupManager> popupManagerProvider;

    /**
     * Memoized popup factory. Each MainActivity injection wraps it in a new
     * PushNotificationReceiver.
     */
    private Provider<NotificationPopupFactory> notificationPopupFactoryProvider;

    /**
     * Unscoped: each get() makes a new ContentAvailabilityInteractor over the remote API, unlike
     * the memoized app-level one. The offline asset checker and the offline player presenter use
     * this provider.
     */
    private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider;

    /**
     * Unscoped checker; each get() builds a new one. Only MainPresenter's factory reads it, and
     * because that presenter is memoized, it reads it once.
     */
    private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider;

    /**
     * Unscoped module factory; each get() calls the module method again. Only the billing
     * presenter reads it, while injections call the module method directly.
     */
    private Provider<IPaymentsFlowInteractor> paymentsFlowInteractorProvider;

    /**
     * The activity holder must exist before the menu delegate and popup manager that capture it,
     * and the popup manager before the notification popup factory.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = activityModule;
      activityHolderProvider = DoubleCheck.provider(
          ActivityModule_ProvideActivityHolder$app4_userReleaseFactory.create(activityModule));
      menuManagerProvider = DoubleCheck.provider(
          ActivityModule_ProvideMenuManager$app4_userReleaseFactory.create(activityModule));
      smartLockManagerProvider = DoubleCheck.provider(
          ActivityModule_ProvideSmartLockManager$app4_userReleaseFactory.create(activityModule));
      menuDelegateProvider = DoubleCheck.provider(
          ActivityModule_ProvideMenuDelegate$app4_userReleaseFactory.create(activityModule, activityHolderProvider,
              DaggerAppComponent.this.provideUiCalculatorProvider));
      popupManagerProvider = DoubleCheck.provider(
          ActivityModule_ProvidePopupManager$app4_userReleaseFactory.create(activityModule, activityHolderProvider));
      notificationPopupFactoryProvider = DoubleCheck.provider(
          ActivityModule_ProvideNotificationPopupFactory$app4_userReleaseFactory.create(activityModule,
              DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.providePaymentsRouterProvider,
              activityHolderProvider, DaggerAppComponent.this.provideNotificationTimeHelperProvider, popupManagerProvider));
      contentAvailabilityInteractorProvider =
          ContentAvailabilityInteractor_Factory.create(DaggerAppComponent.this.provideRemoteApiProvider);
      offlineAssetAvailabilityCheckerProvider = OfflineAssetAvailabilityChecker_Factory.create(
          DaggerAppComponent.this.provideOfflineInteractorProvider, contentAvailabilityInteractorProvider,
          DaggerAppComponent.this.rxSchedulersAbs);
      paymentsFlowInteractorProvider =
          ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory.create(activityModule);
    }

    // Access constructor used by the outer component.
    ActivityComponentImpl(ActivityModule module, byte b) {
      // Forwards to the private constructor; createActivityComponent passes 0 for the byte.
      this(module);
    }

    /**
     * Builds a new navigator on each call from the activity module plus the authorization manager
     * and session id interceptor. It throws if either of those is null.
     */
    private NavigatorAbs navigatorAbs() {
      return ActivityModule_ProvideNavigator$app4_userReleaseFactory.provideNavigator(activityModule,
          Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getAuthorizationManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerAppComponent.this.networkProvider.getSessionIdInterceptor(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Not cached: each call asks networkProvider for the loader and throws if it returns null.
     */
    @Override
    public final SystemInfoLoader getSystemInfoLoader() {
      return Preconditions.checkNotNull(DaggerAppComponent.this.networkProvider.getSystemInfoLoader(),
          "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each plus(...) call null-checks its module and returns a new screen component. Two calls
     * therefore give two independent sets of memoized presenters and handlers, even within one
     * activity.
     */
    @Override
    public final BillingComponent plus(BillingModule module) {
      Preconditions.checkNotNull(module);
      return new BillingComponentImpl(module, (byte) 0);
    }

    @Override
    public final BuyChannelComponent plus(BuyChannelModule module) {
      Preconditions.checkNotNull(module);
      return new BuyChannelComponentImpl(module);
    }

    @Override
    public final DeviceComponent plus(DeviceModule module) {
      Preconditions.checkNotNull(module);
      return new DeviceComponentImpl(module);
    }

    @Override
    public final DownloadOptionsComponent plus(DownloadOptionsModule module) {
      Preconditions.checkNotNull(module);
      return new DownloadOptionsComponentImpl(module);
    }

    @Override
    public final EpgComponent plus(EpgModule module) {
      Preconditions.checkNotNull(module);
      return new EpgComponentImpl(module);
    }

    /**
     * Needs three modules. The UiEventsModule given here is the one MediaItemComponentImpl uses,
     * whereas the other screen components take UiEventsModule.INSTANCE themselves.
     */
    @Override
    public final MediaItemComponent plus(MediaItemModule module,
        GlideRequestModule glideRequestModule, UiEventsModule uiEventsModule) {
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(glideRequestModule);
      Preconditions.checkNotNull(uiEventsModule);
      return new MediaItemComponentImpl(module, glideRequestModule, uiEventsModule);
    }

    @Override
    public final FilterComponent plus(FilterModule module) {
      Preconditions.checkNotNull(module);
      return new FilterComponentImpl(module);
    }

    @Override
    public final MainComponent plus(MainModule module) {
      Preconditions.checkNotNull(module);
      return new MainComponentImpl(module);
    }

    @Override
    public final MediaPositionsComponent plus(MediaPositionsModule module) {
      Preconditions.checkNotNull(module);
      return new MediaPositionsComponentImpl(module);
    }

    /**
     * The Glide module is required because the media view component memoizes one GlideRequest per
     * instance, built from it and the application context.
     */
    @Override
    public final MediaViewComponent plus(MediaViewModule module,
        GlideRequestModule glideRequestModule) {
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(glideRequestModule);
      return new MediaViewComponentImpl(module, glideRequestModule);
    }

    @Override
    public final MyCollectionComponent plus(MyCollectionModule module) {
      Preconditions.checkNotNull(module);
      return new MyCollectionComponentImpl(module);
    }

    @Override
    public final NotificationComponent plus(NotificationModule module) {
      Preconditions.checkNotNull(module);
      return new NotificationComponentImpl(module);
    }

    @Override
    public final PurchaseHistoryComponent plus(PurchaseHistoryModule module) {
      Preconditions.checkNotNull(module);
      return new PurchaseHistoryComponentImpl(module);
    }

    @Override
    public final PlayerComponent plus(PlayerModule module) {
      Preconditions.checkNotNull(module);
      return new PlayerComponentImpl(module);
    }

    /**
     * The profiles, age level, profile create, profile pin, purchase options, reminders, season
     * list, billing and service list components are built through their byte-taking constructors.
     * Those only forward to the private ones.
     */
    @Override
    public final ProfilesComponent plus(ProfilesModule module) {
      Preconditions.checkNotNull(module);
      return new ProfilesComponentImpl(module, (byte) 0);
    }

    @Override
    public final AgeLevelComponent plus(AgeLevelModule module) {
      Preconditions.checkNotNull(module);
      return new AgeLevelComponentImpl(module, (byte) 0);
    }

    @Override
    public final ProfileCreateComponent plus(ProfileCreateModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileCreateComponentImpl(module, (byte) 0);
    }

    @Override
    public final ProfileEditComponent plus(ProfileEditModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileEditComponentImpl(module);
    }

    @Override
    public final ProfilePinComponent plus(ProfilePinModule module) {
      Preconditions.checkNotNull(module);
      return new ProfilePinComponentImpl(module, (byte) 0);
    }

    @Override
    public final PurchaseInfoComponent plus(PurchaseInfoModule module) {
      Preconditions.checkNotNull(module);
      return new PurchaseInfoComponentImpl(module);
    }

    @Override
    public final PurchaseOptionsComponent plus(PurchaseOptionsModule module) {
      Preconditions.checkNotNull(module);
      return new PurchaseOptionsComponentImpl(module, (byte) 0);
    }

    @Override
    public final QaComponent plus(QaModule module) {
      Preconditions.checkNotNull(module);
      return new QaComponentImpl(module);
    }

    @Override
    public final ApiLogsComponent plus(ApiLogsModule module) {
      Preconditions.checkNotNull(module);
      return new ApiLogsComponentImpl(module);
    }

    @Override
    public final RemindersComponent plus(RemindersModule module) {
      Preconditions.checkNotNull(module);
      return new RemindersComponentImpl(module, (byte) 0);
    }

    @Override
    public final SearchComponent plus(SearchModule module) {
      Preconditions.checkNotNull(module);
      return new SearchComponentImpl(module);
    }

    @Override
    public final SeasonListComponent plus(SeasonListModule module) {
      Preconditions.checkNotNull(module);
      return new SeasonListComponentImpl(module, (byte) 0);
    }

    @Override
    public final ServiceComplexOptionsComponent plus(
        ServiceComplexOptionsModule module) {
      Preconditions.checkNotNull(module);
      return new ServiceComplexOptionsComponentImpl(module);
    }

    @Override
    public final ServiceComponent plus(ServiceModule module) {
      Preconditions.checkNotNull(module);
      return new ServiceComponentImpl(module);
    }

    /**
     * Requires the Glide module as well; ServiceListComponentImpl fills in the other modules it
     * uses itself.
     */
    @Override
    public final ServiceListComponent plus(ServiceListModule module,
        GlideRequestModule glideRequestModule) {
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(glideRequestModule);
      return new ServiceListComponentImpl(module, glideRequestModule, (byte) 0);
    }

        @Override
        public final ChangeSettingComponent plus(
                ChangeSettingModule changeSettingModule) {
            Preconditions.checkNotNull(changeSettingModule);
            return new ChangeSettingComponentImpl(changeSettingModule);
        }

        @Override
        public final SettingsComponent plus(SettingsModule settingsModule) {
            Preconditions.checkNotNull(settingsModule);
            return new SettingsComponentImpl(settingsModule);
        }

        @Override
        public final SplashComponent plus(SplashModule splashModule) {
            Preconditions.checkNotNull(splashModule);
            return new SplashComponentImpl(splashModule);
        }

        @Override
        public final TermsComponent plus(TermsModule termsModule) {
            Preconditions.checkNotNull(termsModule);
            return new TermsComponentImpl(termsModule);
        }

        /**
         * Both modules are checked before construction, so a null Glide module throws even when
         * the catalog module is valid.
         */
        @Override
        public final VodCatalogComponent plus(
                VodCatalogModule vodCatalogModule,
                GlideRequestModule glideRequestModule) {
            Preconditions.checkNotNull(vodCatalogModule);
            Preconditions.checkNotNull(glideRequestModule);
            return new VodCatalogComponentImpl(vodCatalogModule, glideRequestModule);
        }

        /**
         * Fills the same six BaseActivity fields that MainComponentImpl later repeats for
         * MainActivity. navigatorAbs() runs the module method again on every call, while the menu
         * manager is this activity component's memoized one.
         */
        @Override
        public final void injectBaseActivity(BaseActivity baseActivity) {
            BaseActivity_MembersInjector.injectBillingManager(
                    baseActivity,
                    Preconditions.checkNotNull(
                            billingFeatureProvider.getBillingManager(),
                            "Cannot return null from a non-@Nullable component method"));
            // The payments flow interactor comes from a direct call to the module method, not from
            // paymentsFlowInteractorProvider.
            BaseActivity_MembersInjector.injectPaymentsFlowInteractor(
                    baseActivity,
                    ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory
                            .providePaymentsFlowInteractor$app4_userRelease(activityModule));
            BaseActivity_MembersInjector.injectNavigatorHolder(
                    baseActivity,
                    Preconditions.checkNotNull(
                            navigatorProvider.getNavigatorHolder(),
                            "Cannot return null from a non-@Nullable component method"));
            // A null authorization manager or session id interceptor throws here, after billing
            // manager, payments flow and navigator holder are already set.
            BaseActivity_MembersInjector.injectNavigator(baseActivity, navigatorAbs());
            BaseActivity_MembersInjector.injectRouter(
                    baseActivity,
                    Preconditions.checkNotNull(
                            navigatorProvider.getRouter(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectMenuManager(baseActivity, menuManagerProvider.get());
        }

        /**
         * Builds a new QaPushNotificationPresenter from core preferences and schedulers on every
         * injection; nothing in this component keeps it.
         */
        @Override
        public final void injectQaPushNotificationsFragment(
                QaPushNotificationsFragment qaPushNotificationsFragment) {
            BaseMvpFragment_MembersInjector.injectRouter(
                    qaPushNotificationsFragment,
                    Preconditions.checkNotNull(
                            navigatorProvider.getRouter(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseMvpFragment_MembersInjector.injectResourceResolver(
                    qaPushNotificationsFragment,
                    Preconditions.checkNotNull(
                            utilitiesProvider.getResourceResolver(),
                            "Cannot return null from a non-@Nullable component method"));
            QaPushNotificationsFragment_MembersInjector.injectPresenter(
                    qaPushNotificationsFragment,
                    new QaPushNotificationPresenter(
                            Preconditions.checkNotNull(
                                    utilitiesProvider.getCorePreferences(),
                                    "Cannot return null from a non-@Nullable component method"),
                            Preconditions.checkNotNull(
                                    utilsProvider.getRxSchedulers(),
                                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Only the rating service is injected, and it comes straight from domainProvider.
         */
        @Override
        public final void injectAppRatingDialog(AppRatingDialog appRatingDialog) {
            AppRatingDialog_MembersInjector.injectRatingService(
                    appRatingDialog,
                    Preconditions.checkNotNull(
                            domainProvider.getRatingService(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public final IConfigProvider getConfigProvider() {
            return Preconditions.checkNotNull(
                    appComponentProvider.getConfigProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }

        /**
         * Returns the outer memoized preferences, so the result is the same object for every
         * activity component.
         */
        @Override
        public final IHelpPrefs getHelpPrefs() {
            return DaggerAppComponent.this.provideHelpPrefsProvider.get();
        }

        @Override
        public final Context getContext() {
            return Preconditions.checkNotNull(
                    androidComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }

        /**
         * Memoized per activity component, so repeated calls on one component return one holder.
         */
        @Override
        public final IActivityHolder getActivityHolder() {
            return activityHolderProvider.get();
        }

        @Override
        public final IAuthorizationManager getAuthorizationManager() {
            return Preconditions.checkNotNull(
                    navigatorProvider.getAuthorizationManager(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final ILoginInteractor getLoginInteractor() {
            return Preconditions.checkNotNull(
                    profileProvider.getLoginInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final IProfileSettingsInteractor getProfileSettingsInteractor() {
            return Preconditions.checkNotNull(
                    profileProvider.getProfileSettingsInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final RxSchedulersAbs getRxSchedulers() {
            return Preconditions.checkNotNull(
                    utilsProvider.getRxSchedulers(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final ErrorMessageResolver getErrorMessageResolver() {
            return Preconditions.checkNotNull(
                    utilitiesProvider.getErrorMessageResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final MenuManager getMenuManager() {
            return menuManagerProvider.get();
        }

        @Override
        public final IPinCodeHelper getPinCodeHelper() {
            return Preconditions.checkNotNull(
                    pinCodeProvider.getPinCodeHelper(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final SmartLockManager getSmartLockManager() {
            return smartLockManagerProvider.get();
        }

        /**
         * Builds everything fresh on each call: a new checker around a new
         * ContentAvailabilityInteractor, with the remote API fetched from networkProvider at that
         * moment. It does not go through offlineAssetAvailabilityCheckerProvider, so the object
         * differs from the one MainPresenter got; only the offline interactor is shared.
         */
        @Override
        public final OfflineAssetAvailabilityChecker getOfflineAssetAvailabilityChecker() {
            return new OfflineAssetAvailabilityChecker(
                    provideOfflineInteractorProvider.get(),
                    new ContentAvailabilityInteractor(
                            Preconditions.checkNotNull(
                                    networkProvider.getRemoteApi(),
                                    "Cannot return null from a non-@Nullable component method")),
                    Preconditions.checkNotNull(
                            utilsProvider.getRxSchedulers(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public final CorePreferences getCorePreferences() {
            return Preconditions.checkNotNull(
                    utilitiesProvider.getCorePreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final AnalyticManager getAnalyticManager() {
            return Preconditions.checkNotNull(
                    analyticsProvider.getAnalyticManager(),
                    "Cannot return null from a non-@Nullable component method");
        }

        /**
         * The outer memoized calculator, the same object the application received.
         */
        @Override
        public final UiCalculator getUiCalculator() {
            return provideUiCalculatorProvider.get();
        }

        @Override
        public final IRouter getRouter() {
            return Preconditions.checkNotNull(
                    navigatorProvider.getRouter(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final IResourceResolver getResourceResolver() {
            return Preconditions.checkNotNull(
                    utilitiesProvider.getResourceResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }

        /**
         * Screen graph for the complex service options views. Per instance it memoizes one link
         * handler, one events handler, both row delegates, the option adapter, the options helper
         * and the presenter. The dialog and full-screen fragments injected from the same instance
         * therefore share all of them.
         */
        final class ServiceComplexOptionsComponentImpl
                implements ServiceComplexOptionsComponent {
            /**
             * Field initializers run before the constructor body, so this module reference is
             * ready when the constructor builds the link handler.
             */
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;

            private Provider<ExternalLinkHandler> externalLinkHandler;

            private Provider<UiEventsHandler> uiEventsHandler;

            private Provider<ServiceDetailsComplexItemDelegate> itemDelegate;

            private Provider<ServiceDetailsComplexButtonDelegate> buttonDelegate;

            private Provider<ServiceDetailsComplexOptionAdapter> optionAdapter;

            private Provider<ServiceDetailsComplexOptionsHelper> optionsHelper;

            private Provider<ServiceComplexOptionsPresenter> presenter;

            /**
             * Each provider is assigned before the ones that capture it: link handler, then events
             * handler, then the two delegates, then the adapter that takes both delegates.
             */
            private ServiceComplexOptionsComponentImpl(ServiceComplexOptionsModule module) {
                externalLinkHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideExternalLinkHandlerFactory.create(
                                        uiEventsModule, activityHolderProvider));
                uiEventsHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideUiEventsHandlerFactory.create(
                                        uiEventsModule, provideRouterProvider, externalLinkHandler));
                // The item and button delegates both receive the same memoized events handler.
                itemDelegate =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceDetailsComplexItemDelegate$app4_userReleaseFactory
                                                .create(module, uiEventsHandler));
                buttonDelegate =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceDetailsComplexButtonDelegate$app4_userReleaseFactory
                                                .create(module, uiEventsHandler));
                optionAdapter =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionAdapter$app4_userReleaseFactory
                                                .create(module, itemDelegate, buttonDelegate));
                // The options helper takes the events handler and the app-level service
                // interactor.
                optionsHelper =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionsHelper$app4_userReleaseFactory
                                                .create(module, uiEventsHandler, provideServiceInteractorProvider));
                // Built from the module alone, with no other providers.
                presenter =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceComplexOptionsPresenter$app4_userReleaseFactory
                                                .create(module));
            }

            /**
             * The dialog gets adapter, helper and presenter, but no router or resource resolver,
             * unlike the full fragment below.
             */
            @Override
            public final void injectServiceDetailsComplexDialogFragment(
                    ServiceDetailsComplexDialogFragment serviceDetailsComplexDialogFragment) {
                ServiceDetailsComplexDialogFragment_MembersInjector.injectOptionAdapter(
                        serviceDetailsComplexDialogFragment, optionAdapter.get());
                ServiceDetailsComplexDialogFragment_MembersInjector.injectOptionsHelper(
                        serviceDetailsComplexDialogFragment, optionsHelper.get());
                ServiceDetailsComplexDialogFragment_MembersInjector.injectPresenter(
                        serviceDetailsComplexDialogFragment, presenter.get());
            }

            /**
             * Fills the BaseMvpFragment router and resolver first, then the same three memoized
             * objects the dialog receives.
             */
            @Override
            public final void injectServiceDetailsComplexFragment(
                    ServiceDetailsComplexFragment serviceDetailsComplexFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(
                        serviceDetailsComplexFragment,
                        Preconditions.checkNotNull(
                                navigatorProvider.getRouter(),
                                "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(
                        serviceDetailsComplexFragment,
                        Preconditions.checkNotNull(
                                utilitiesProvider.getResourceResolver(),
                                "Cannot return null from a non-@Nullable component method"));
                ServiceDetailsComplexFragment_MembersInjector.injectOptionAdapter(
                        serviceDetailsComplexFragment, optionAdapter.get());
                ServiceDetailsComplexFragment_MembersInjector.injectOptionsHelper(
                        serviceDetailsComplexFragment, optionsHelper.get());
                ServiceDetailsComplexFragment_MembersInjector.injectPresenter(
                        serviceDetailsComplexFragment, presenter.get());
            }
        }

        /**
         * Download options screen graph. Its events handler, link handler and download control
         * helper are memoized per instance.
         */
        final class DownloadOptionsComponentImpl implements DownloadOptionsComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;

            private final DownloadOptionsModule module;

            private Provider<ExternalLinkHandler> externalLinkHandler;

            private Provider<UiEventsHandler> uiEventsHandler;

            private Provider<DownloadControlHelper> downloadControlHelper;

            private DownloadOptionsComponentImpl(DownloadOptionsModule module) {
                this.module = module;
                externalLinkHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideExternalLinkHandlerFactory.create(
                                        uiEventsModule, activityHolderProvider));
                uiEventsHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideUiEventsHandlerFactory.create(
                                        uiEventsModule, provideRouterProvider, externalLinkHandler));
                // Combines the events handler, the shared offline interactor and the activity
                // holder.
                downloadControlHelper =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideDownloadControlHelperFactory.create(
                                        uiEventsModule,
                                        uiEventsHandler,
                                        provideOfflineInteractorProvider,
                                        activityHolderProvider));
            }

            /**
             * The presenter and the adapter with its delegate come from fresh module calls on each
             * injection. The events handler and download control helper are memoized, so the
             * adapter delegate and the fragment are given the same handler object.
             */
            @Override
            public final void inject(
                    DownloadOptionsFragment downloadOptionsFragment) {
                DownloadOptionsFragment_MembersInjector.injectDownloadOptionsPresenter(
                        downloadOptionsFragment,
                        DownloadOptionsModule_ProvideDownloadOptionPresenterFactory
                                .provideDownloadOptionPresenter(
                                        provideOfflineInteractorProvider.get(),
                                        downloadControlHelper.get(),
                                        Preconditions.checkNotNull(
                                                utilsProvider.getRxSchedulers(),
                                                "Cannot return null from a non-@Nullable component method")));
                DownloadOptionsFragment_MembersInjector.injectDownloadOptionsAdapter(
                        downloadOptionsFragment,
                        DownloadOptionsModule_ProvideDownloadOptionsAdapterFactory
                                .provideDownloadOptionsAdapter(
                                        DownloadOptionsModule_ProvideDownloadOptionsAdapterDelegateFactory
                                                .provideDownloadOptionsAdapterDelegate(
                                                        uiEventsHandler.get())));
                DownloadOptionsFragment_MembersInjector.injectUiEventsHandler(
                        downloadOptionsFragment, uiEventsHandler.get());
            }
        }

        /**
         * Keeps only the popup presenter, memoized per instance and built with the schedulers.
         */
        final class NotificationComponentImpl implements NotificationComponent {
            private Provider<PopupPresenter> popupPresenter;

            private NotificationComponentImpl(NotificationModule notificationModule) {
                popupPresenter =
                        DoubleCheck.provider(
                                NotificationModule_ProvidePopupPresenter$app4_userReleaseFactory
                                        .create(notificationModule, rxSchedulersAbs));
            }

            /**
             * The router comes straight from navigatorProvider; the presenter is the memoized one.
             */
            @Override
            public final void inject(PopupFragment popupFragment) {
                PopupFragment_MembersInjector.injectRouter(
                        popupFragment,
                        Preconditions.checkNotNull(
                                navigatorProvider.getRouter(),
                                "Cannot return null from a non-@Nullable component method"));
                PopupFragment_MembersInjector.injectPresenter(popupFragment, popupPresenter.get());
            }
        }

        /**
         * Filter dialog graph. The pager adapter is built on this instance's events handler, and
         * the dialog receives that same handler.
         */
        final class FilterComponentImpl implements FilterComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;

            private Provider<ExternalLinkHandler> externalLinkHandler;

            private Provider<UiEventsHandler> uiEventsHandler;

            private Provider<FilterPagerAdapter> pagerAdapter;

            private FilterComponentImpl(FilterModule filterComponent) {
                externalLinkHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule,
                                        activityHolderProvider));
                uiEventsHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideUiEventsHandlerFactory
                                        .create(uiEventsModule,
                                                provideRouterProvider,
                                                externalLinkHandler));
                pagerAdapter =
                        DoubleCheck.provider(
                                FilterModule_ProvideFilterAdapter$app4_userReleaseFactory
                                        .create(filterComponent,
                                                uiEventsHandler));
            }

            @Override
            public final void inject(FilterDialogFragment filterDialogFragment) {
                FilterDialogFragment_MembersInjector.injectFilterPagerAdapter(filterDialogFragment,
                        pagerAdapter.get());
                FilterDialogFragment_MembersInjector.injectUiEventsHandler(filterDialogFragment,
                        uiEventsHandler.get());
            }
        }

    /**
     * Splash screen graph. The constructor stores the module and memoizes the splash presenter;
     * the activity and error fragment get objects built on each injection.
     */
    final class SplashComponentImpl implements SplashComponent {
            private final SplashModule splashModule;

            private Provider<SplashPresenter> presenter;

      private SplashComponentImpl(SplashModule splashModuleParam) {
        splashModule = splashModuleParam;
        // Six inputs, including the unscoped splash interactor provider. When this memoized
        // presenter is first built, it triggers its own splash interactor call.
        presenter = DoubleCheck.provider(SplashModule_ProvideSplashPresenter$app4_userReleaseFactory.create(splashModule, provideSplashInteractorProvider, corePreferencesProvider, resourceResolver, rxSchedulersAbs, errorMessageResolverProvider, provideConfigProvider));
      }

      @Override
      public final void inject(SplashActivity splashActivity) {
        // The billing manager comes directly from billingFeatureProvider.
        SplashActivity_MembersInjector.injectBillingManager(splashActivity, Preconditions.checkNotNull(DaggerAppComponent.this.billingFeatureProvider.getBillingManager(), "Cannot return null from a non-@Nullable component method"));
        // A new UpdateAppHandler per injection, built with the context, this activity's memoized
        // popup manager, session events, schedulers and resource resolver. MainActivity gets its
        // own handler the same way.
        SplashActivity_MembersInjector.injectUpdateAppHandler(splashActivity, new UpdateAppHandler(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getContext(), "Cannot return null from a non-@Nullable component method"), ActivityComponentImpl.this.popupManagerProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getSessionEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method")));
      }

      @Override
      public final void inject(SplashErrorFragment splashErrorFragment) {
        // The error presenter is obtained from the module factory on each injection. The system
        // snapshot interactor is wrapped in DoubleCheck.lazy, so it is only fetched when the
        // presenter first calls get() on it. The repository comes from
        // downloadRepository(component), a new one per call. Config comes through the bridge
        // provider, and the other values come straight from the interfaces.
        SplashErrorFragment_MembersInjector.injectPresenter(splashErrorFragment, SplashModule_ProvideSplashErrorPresenter$app4_userReleaseFactory.create(DoubleCheck.lazy(provideSystemSnapshotInteractorProvider), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"), downloadRepository(DaggerAppComponent.this), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), DaggerAppComponent.this.provideConfigProvider.get()));
      }

      @Override
      public final void inject(SplashFragment splashFragment) {
        // The presenter is the memoized one, so repeated injections from one splash component give
        // the same presenter.
        SplashFragment_MembersInjector.injectPresenter(splashFragment, presenter.get());
        SplashFragment_MembersInjector.injectUiCalculator(splashFragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
        // A new intent helper per injection, built on the Gson instance from networkProvider.
        SplashFragment_MembersInjector.injectIntentHelper(splashFragment, new FirebaseIntentHelper(Preconditions.checkNotNull(DaggerAppComponent.this.networkProvider.getGson(), "Cannot return null from a non-@Nullable component method")));
      }
}

    /**
     * Purchase info graph. Only the link handler and events handler are memoized; the presenter
     * comes from a fresh module call for each injection.
     */
    final class PurchaseInfoComponentImpl implements PurchaseInfoComponent {
      private Provider<ExternalLinkHandler> externalLinkHandler;
      private Provider<UiEventsHandler> uiEventsHandler;
      private final PurchaseInfoModule purchaseInfoModule;
      private final UiEventsModule uiEventsModule;

      private PurchaseInfoComponentImpl(PurchaseInfoModule purchaseInfoModuleParam) {
        uiEventsModule = UiEventsModule.INSTANCE;
        purchaseInfoModule = purchaseInfoModuleParam;
        externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
        uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.provideRouterProvider, externalLinkHandler));
      }

      /**
       * Fetches the media item interactor, service interactor, error resolver and schedulers at
       * call time. The phone and tablet fragments each trigger their own call.
       */
      private PurchaseInfoPresenter providePurchaseInfoPresenter() {
        return PurchaseInfoModule_ProvidePurchaseInfoPresenterFactory.providePurchaseInfoPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.domainProvider.getMediaItemInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getServiceInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"));
      }

      @Override
      public final void inject(PurchaseInfoFragment purchaseInfoFragment) {
        BaseMvpFragment_MembersInjector.injectRouter(purchaseInfoFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(purchaseInfoFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
        PurchaseInfoFragment_MembersInjector.injectPresenter(purchaseInfoFragment, providePurchaseInfoPresenter());
        PurchaseInfoFragment_MembersInjector.injectUiEventsHandler(purchaseInfoFragment, uiEventsHandler.get());
      }

      /**
       * The tablet fragment gets only presenter and events handler; no router or resolver is
       * injected here.
       */
      @Override
      public final void inject(PurchaseInfoTabletFragment purchaseInfoTabletFragment) {

        PurchaseInfoTabletFragment_MembersInjector.injectPresenter(purchaseInfoTabletFragment, providePurchaseInfoPresenter());
        PurchaseInfoTabletFragment_MembersInjector.injectUiEventsHandler(purchaseInfoTabletFragment, uiEventsHandler.get());
      }
    }

    /**
     * Player graph that memoizes nothing. Each injection calls the module methods again for the
     * player, audio focus controller, phone call manager and gesture helper, and builds a position
     * sender through mediaPositionSender.
     */
    final class PlayerComponentImpl implements PlayerComponent {
      private final PlayerModule playerModule;

      private PlayerComponentImpl(PlayerModule playerModuleParam) {
        playerModule = playerModuleParam;
      }

      /**
       * The audio focus controller is produced inside this call from the audio manager and passed
       * straight into the player method.
       */
      private HlsPlayer provideHlsPlayer() {
        return PlayerModule_ProvideHlsPlayer$app4_userReleaseFactory.provideHlsPlayer(playerModule, Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getContext(), "Cannot return null from a non-@Nullable component method"), PlayerModule_ProvideAudioFocusController$app4_userReleaseFactory.provideAudioFocusController(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getAudioManager(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getChineseDevicesHolder(), "Cannot return null from a non-@Nullable component method"));
      }

      private PhoneCallManager providePhoneCallManager() {
        return PlayerModule_ProvidePhoneCallManager$app4_userReleaseFactory.providePhoneCallManager(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getTelephonyManager(), "Cannot return null from a non-@Nullable component method"));
      }

      private PlayerGestureHelper providePlayerGestureHelper() {
        return PlayerModule_ProvidePlayerGestureHelper$app4_userReleaseFactory.providePlayerGestureHelper(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
      }

      /**
       * The mobile preferences manager and UI calculator here are the shared memoized objects;
       * everything else is fetched or produced at injection time. The TV fragment also gets an
       * analytics helper, which the VOD fragment below does not.
       */
      @Override
      public final void inject(TvPlayerFragment tvPlayerFragment) {
        TvPlayerFragment_MembersInjector.injectPlayer(tvPlayerFragment, provideHlsPlayer());
        TvPlayerFragment_MembersInjector.injectPhoneCallManager(tvPlayerFragment, providePhoneCallManager());
        TvPlayerFragment_MembersInjector.injectPositionSender(tvPlayerFragment, mediaPositionSender(DaggerAppComponent.this));
        TvPlayerFragment_MembersInjector.injectPreferencesManager(tvPlayerFragment, DaggerAppComponent.this.provideMobilePreferencesProvider.get());
        TvPlayerFragment_MembersInjector.injectPreferences(tvPlayerFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"));
        TvPlayerFragment_MembersInjector.injectAnalyticsHelper(tvPlayerFragment, Preconditions.checkNotNull(DaggerAppComponent.this.analyticsProvider.getTvPlayerAnalyticsHelper(), "Cannot return null from a non-@Nullable component method"));
        TvPlayerFragment_MembersInjector.injectGestureHelper(tvPlayerFragment, providePlayerGestureHelper());
        TvPlayerFragment_MembersInjector.injectUiCalculator(tvPlayerFragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
      }

      @Override
      public final void inject(VodPlayerFragment vodPlayerFragment) {

        VodPlayerFragment_MembersInjector.injectPlayer(vodPlayerFragment, provideHlsPlayer());
        VodPlayerFragment_MembersInjector.injectPhoneCallManager(vodPlayerFragment, providePhoneCallManager());
        VodPlayerFragment_MembersInjector.injectPositionSender(vodPlayerFragment, mediaPositionSender(DaggerAppComponent.this));
        VodPlayerFragment_MembersInjector.injectPreferencesManager(vodPlayerFragment, DaggerAppComponent.this.provideMobilePreferencesProvider.get());
        VodPlayerFragment_MembersInjector.injectPreferences(vodPlayerFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"));
        VodPlayerFragment_MembersInjector.injectGestureHelper(vodPlayerFragment, providePlayerGestureHelper());
        VodPlayerFragment_MembersInjector.injectUiCalculator(vodPlayerFragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
      }
    }

    /**
     * Device screens graph. Both presenters, the link handler and the events handler are memoized
     * per instance.
     */
    final class DeviceComponentImpl implements DeviceComponent {
      private Provider<DeleteDevicePresenter> deleteDevicePresenter;
      private final UiEventsModule uiEventsModule;
      private Provider<ExternalLinkHandler> externalLinkHandler;
      private Provider<UiEventsHandler> uiEventsHandler;
      private Provider<SwitchDevicePresenter> switchDevicePresenter;

      private DeviceComponentImpl(DeviceModule deviceModuleParam) {
        uiEventsModule = UiEventsModule.INSTANCE;
        // The switch presenter takes this activity's memoized menu manager alongside nine
        // app-level providers.
        switchDevicePresenter = DoubleCheck.provider(DeviceModule_ProvideSwitchDevicePresenter$app4_userReleaseFactory.create(deviceModuleParam, provideDevicesInteractorProvider, provideLoginInteractorProvider, rxSchedulersAbs, provideRouterProvider, ActivityComponentImpl.this.menuManagerProvider, errorMessageResolverProvider, provideAuthorizationManagerProvider, providePinCodeHelperProvider, provideAnalyticManagerProvider, corePreferencesProvider));
        externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
        uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.provideRouterProvider, externalLinkHandler));
        // The delete presenter takes five providers and no router.
        deleteDevicePresenter = DoubleCheck.provider(DeviceModule_ProvideDeleteDevicePresenter$app4_userReleaseFactory.create(deviceModuleParam, provideDevicesInteractorProvider, rxSchedulersAbs, errorMessageResolverProvider, providePinCodeHelperProvider, corePreferencesProvider));
      }

      @Override
      public final void inject(DeleteDeviceFragment deleteDeviceFragment) {
        BaseMvpFragment_MembersInjector.injectRouter(deleteDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(deleteDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
        DeleteDeviceFragment_MembersInjector.injectDeletePresenter(deleteDeviceFragment, deleteDevicePresenter.get());
        DeleteDeviceFragment_MembersInjector.injectUiEventsHandler(deleteDeviceFragment, uiEventsHandler.get());
        // Only the delete screen gets a pin code helper, fetched straight from pinCodeProvider.
        DeleteDeviceFragment_MembersInjector.injectPinCodeHelper(deleteDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.pinCodeProvider.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method"));
      }

      @Override
      public final void inject(SwitchDeviceFragment switchDeviceFragment) {
        BaseMvpFragment_MembersInjector.injectRouter(switchDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(switchDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));

        SwitchDeviceFragment_MembersInjector.injectSwitchPresenter(switchDeviceFragment, switchDevicePresenter.get());
        SwitchDeviceFragment_MembersInjector.injectUiEventsHandler(switchDeviceFragment, uiEventsHandler.get());
      }
    }

    /**
     * Buy channel graph. The purchase buttons helper and presenter are memoized and built on this
     * instance's events handler and on app-level providers.
     */
    final class BuyChannelComponentImpl implements BuyChannelComponent {
      private Provider<BuyChannelPresenter> buyChannelPresenter;
      private Provider<ExternalLinkHandler> externalLinkHandler;

      private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
      private Provider<UiEventsHandler> uiEventsHandler;
      private Provider<PurchaseButtonsHelper> purchaseButtonsHelper;

      private BuyChannelComponentImpl(BuyChannelModule buyChannelModuleParam) {
        externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
        uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.provideRouterProvider, externalLinkHandler));
        // The buttons helper needs the events handler from the line above, plus core preferences.
        purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(uiEventsModule, uiEventsHandler, DaggerAppComponent.this.corePreferencesProvider));
        buyChannelPresenter = DoubleCheck.provider(BuyChannelModule_ProvideBuyChannelPresenter$app4_userReleaseFactory.create(buyChannelModuleParam, resourceResolver, provideRouterProvider, provideServiceInteractorProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, rxSchedulersAbs));
      }

            @Override
            public final void inject(BuyChannelFragment injectInstance) {
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                BuyChannelFragment_MembersInjector.injectUiEventsHandler(injectInstance, uiEventsHandler.get());
                BuyChannelFragment_MembersInjector.injectPurchaseButtonsHelper(injectInstance, purchaseButtonsHelper.get());
                BuyChannelFragment_MembersInjector.injectCorePreferences(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"));
                // A new orientation listener per injection, wrapping this activity's memoized
                // holder; the cast only restates the type.
                BuyChannelFragment_MembersInjector.injectOrientationListener(injectInstance, new BuyChannelOrientationEventListener((IActivityHolder) ActivityComponentImpl.this.activityHolderProvider.get()));
                BuyChannelFragment_MembersInjector.injectBuyChannelPresenter(injectInstance, buyChannelPresenter.get());
            }
}

        /**
         * Settings change graph. The presenter factory is built on a memoized dependencies object
         * that bundles eight app-level providers.
         */
        final class ChangeSettingComponentImpl implements ChangeSettingComponent {
            private Provider<ChangeSettingDependencies> changeSettingDependencies;
            private Provider<ChangeSettingPresenterFactory> changeSettingPresenterFactory;
            private Provider<SettingsMenuHelper> settingsMenuHelper;
            private Provider<ActivatePromoCodePresenter> activatePromoCodePresenter;

            private ChangeSettingComponentImpl(ChangeSettingModule module) {
                this.changeSettingDependencies = DoubleCheck.provider(ChangeSettingModule_ProvideChangeSettingsDependenciesFactory.create(module, DaggerAppComponent.this.provideProfileSettingsInteractorProvider, DaggerAppComponent.this.providePinInteractorProvider, DaggerAppComponent.this.provideLoginInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.provideResponseNotificationManagerProvider));
                this.changeSettingPresenterFactory = DoubleCheck.provider(ChangeSettingModule_ProvideChangeSettingPresenterFactoryFactory.create(module, this.changeSettingDependencies));
                this.settingsMenuHelper = DoubleCheck.provider(ChangeSettingModule_ProvideSettingsMenuHelperFactory.create(module, DaggerAppComponent.this.resourceResolver));
                this.activatePromoCodePresenter = DoubleCheck.provider(ChangeSettingModule_ProvideActivatePromoCodePresenterFactory.create(module, DaggerAppComponent.this.provideProfileSettingsInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.provideResponseNotificationManagerProvider));
            }

            // Accessor constructor; the byte argument is not used.
            ChangeSettingComponentImpl(ChangeSettingModule module, byte ignored) {
                this(module);
            }

            /**
             * The phone fragment gets router and resolver plus the memoized factory and menu
             * helper; the tablet version below gets only the latter two.
             */
            @Override
            public final void inject(ChangeSettingFragment injectInstance) {
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ChangeSettingFragment_MembersInjector.injectPresenterFactory(injectInstance, this.changeSettingPresenterFactory.get());
                ChangeSettingFragment_MembersInjector.injectSettingsMenuHelper(injectInstance, this.settingsMenuHelper.get());
            }

            @Override
            public final void inject(ChangeSettingTabletFragment injectInstance) {
                ChangeSettingTabletFragment_MembersInjector.injectPresenterFactory(injectInstance, this.changeSettingPresenterFactory.get());
                ChangeSettingTabletFragment_MembersInjector.injectSettingsMenuHelper(injectInstance, this.settingsMenuHelper.get());
            }

            /**
             * The promo-code presenter is memoized, so phone and tablet promo fragments injected
             * from one instance share it.
             */
            @Override
            public final void inject(ActivatePromoCodeFragment injectInstance) {
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ActivatePromoCodeFragment_MembersInjector.injectPresenter(injectInstance, this.activatePromoCodePresenter.get());
            }

            /**
             * The tablet fragment gets its router through its own injector rather than
             * BaseMvpFragment's.
             */
            @Override
            public final void inject(ActivatePromoCodeTabletFragment injectInstance) {
                ActivatePromoCodeTabletFragment_MembersInjector.injectPresenter(injectInstance, this.activatePromoCodePresenter.get());
                ActivatePromoCodeTabletFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Season list graph. Its purchase options holder and buttons helper are memoized, while
         * the presenter and adapter come from module calls on each injection.
         */
        final class SeasonListComponentImpl implements SeasonListComponent {
            private final SeasonListModule seasonListModule;
            private final UiEventsModule uiEventsModule;
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelper;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolder;

            private SeasonListComponentImpl(SeasonListModule seasonListModule) {
                this.seasonListModule = seasonListModule;
                this.uiEventsModule = UiEventsModule.INSTANCE;
                // Uses the holder module's singleton instance; callers cannot supply one.
                this.purchaseOptionsHolderModule = PurchaseOptionsHolderModule.INSTANCE;
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.externalLinkHandler));
                this.purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(this.uiEventsModule, this.uiEventsHandler, DaggerAppComponent.this.corePreferencesProvider));
                this.purchaseOptionsHolder = DoubleCheck.provider(PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(this.purchaseOptionsHolderModule));
            }

            // Accessor constructor; the byte argument is not used.
            SeasonListComponentImpl(SeasonListModule module, byte ignored) {
                this(module);
            }

            @Override
            public final void injectSeasonListFragment(SeasonListFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // The presenter module method runs on each injection with schedulers, media item
                // interactor, error resolver, router and billing events manager, each fetched and
                // null-checked at that moment.
                SeasonListFragment_MembersInjector.injectPresenter(fragment, SeasonListModule_ProvideSeasonListPresenterFactory.provideSeasonListPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.domainProvider.getMediaItemInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.billingFeatureProvider.getBillingEventsManager(), "Cannot return null from a non-@Nullable component method")));
                // The adapter comes from a fresh module call around a fresh delegate. Both are
                // built on the memoized events handler, which the fragment also receives on the
                // next line.
                SeasonListFragment_MembersInjector.injectAdapter(fragment, SeasonListModule_ProvideSeasonsAdapterFactory.provideSeasonsAdapter(SeasonListModule_ProvideSeasonDelegateFactory.provideSeasonDelegate(uiEventsHandler.get())));
                SeasonListFragment_MembersInjector.injectUiEventsHandler(fragment, uiEventsHandler.get());
                SeasonListFragment_MembersInjector.injectPurchaseButtonsHelper(fragment, purchaseButtonsHelper.get());
                SeasonListFragment_MembersInjector.injectPurchaseOptionsHolder(fragment, purchaseOptionsHolder.get());
            }
}

        /**
         * Purchase options graph. The memoized holder is passed to both the option delegate and
         * the helper, so both work with the same holder object.
         */
        final class PurchaseOptionsComponentImpl implements PurchaseOptionsComponent {
            private final UiEventsModule uiEventsModule;
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule;
            private Provider<PurchaseOptionsPresenter> purchaseOptionsPresenter;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolder;
            private Provider<PurchaseOptionAdapterDelegate> purchaseOptionAdapterDelegate;
            private Provider<PurchaseItemAdapterDelegate> purchaseItemAdapterDelegate;
            private Provider<PurchaseOptionsAdapter> purchaseOptionsAdapter;
            private Provider<PurchaseOptionsHelper> purchaseOptionsHelper;

            private PurchaseOptionsComponentImpl(PurchaseOptionsModule purchaseOptionsModule) {
                this.uiEventsModule = UiEventsModule.INSTANCE;
                this.purchaseOptionsHolderModule = PurchaseOptionsHolderModule.INSTANCE;
                // The presenter depends only on the billing events manager.
                this.purchaseOptionsPresenter = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseOptionsPresenter$app4_userReleaseFactory.create(purchaseOptionsModule, DaggerAppComponent.this.provideBillingEventsManagerProvider));
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.externalLinkHandler));
                this.purchaseOptionsHolder = DoubleCheck.provider(PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(this.purchaseOptionsHolderModule));
                this.purchaseOptionAdapterDelegate = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseOptionAdapterDelegate$app4_userReleaseFactory.create(purchaseOptionsModule, this.uiEventsHandler, DaggerAppComponent.this.corePreferencesProvider, this.purchaseOptionsHolder));
                this.purchaseItemAdapterDelegate = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseMediaItemAdapterDelegate$app4_userReleaseFactory.create(purchaseOptionsModule));
                // The adapter is assembled from the two memoized delegates.
                this.purchaseOptionsAdapter = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseOptionsAdapter$app4_userReleaseFactory.create(purchaseOptionsModule, this.purchaseOptionAdapterDelegate, this.purchaseItemAdapterDelegate));
                this.purchaseOptionsHelper = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseOptionsHelper$app4_userReleaseFactory.create(purchaseOptionsModule, this.uiEventsHandler, DaggerAppComponent.this.provideRouterProvider, this.purchaseOptionsHolder));
            }

            // Accessor constructor; the byte argument is not used.
            PurchaseOptionsComponentImpl(PurchaseOptionsModule module, byte ignored) {
                this(module);
            }

            /**
             * The dialog gets presenter, adapter and helper only; the full fragment below also
             * receives router and resolver.
             */
            @Override
            public final void inject(PurchaseOptionsDialogFragment injectInstance) {
                PurchaseOptionsDialogFragment_MembersInjector.injectPresenter(injectInstance, this.purchaseOptionsPresenter.get());
                PurchaseOptionsDialogFragment_MembersInjector.injectAdapter(injectInstance, this.purchaseOptionsAdapter.get());
                PurchaseOptionsDialogFragment_MembersInjector.injectHelper(injectInstance, this.purchaseOptionsHelper.get());
            }

            @Override
            public final void inject(PurchaseOptionsFragment injectInstance) {
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                PurchaseOptionsFragment_MembersInjector.injectPresenter(injectInstance, this.purchaseOptionsPresenter.get());
                PurchaseOptionsFragment_MembersInjector.injectAdapter(injectInstance, this.purchaseOptionsAdapter.get());
                PurchaseOptionsFragment_MembersInjector.injectHelper(injectInstance, this.purchaseOptionsHelper.get());
            }
        }

        /**
         * Settings graph that keeps only its module; the presenter is obtained afresh on every
         * injection.
         */
        final class SettingsComponentImpl implements SettingsComponent {
            private final SettingsModule settingsModule;

            private SettingsComponentImpl(SettingsModule settingsModule) {
                this.settingsModule = settingsModule;
            }

            // Accessor constructor; the byte argument is not used.
            SettingsComponentImpl(SettingsModule module, byte ignored) {
                this(module);
            }

            @Override
            public final void inject(SettingsFragment injectInstance) {
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // Twelve inputs: eight fetched from the interfaces at this moment, with the router
                // last, and four memoized ones (mobile preferences, menu manager, smart-lock
                // manager and offline interactor). The casts only restate the provider types.
                SettingsFragment_MembersInjector.injectPresenter(injectInstance, SettingsModule_ProvideSettingsPresenterFactory.create(Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getProfileInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getProfileSettingsInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getMenuLoadInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getLoginInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method"), (MobilePreferencesManager) DaggerAppComponent.this.provideMobilePreferencesProvider.get(), (MenuManager) ActivityComponentImpl.this.menuManagerProvider.get(), (SmartLockManager) ActivityComponentImpl.this.smartLockManagerProvider.get(), (IOfflineInteractor) DaggerAppComponent.this.provideOfflineInteractorProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method")));
                // The same memoized preferences manager the presenter was given.
                SettingsFragment_MembersInjector.injectPreferencesManager(injectInstance, (MobilePreferencesManager) DaggerAppComponent.this.provideMobilePreferencesProvider.get());
            }
        }

        /**
         * Terms graph holding only its module.
         */
        final class TermsComponentImpl implements TermsComponent {
            private final TermsModule termsModule;

            private TermsComponentImpl(TermsModule module) {
                this.termsModule = module;
            }

            TermsComponentImpl(TermsModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(TermsFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // The agreement presenter module method runs on each injection; the offer
                // interactor passed in is the app-level memoized one.
                TermsFragment_MembersInjector.injectPresenter(fragment, TermsModule_ProvideAgreementPresenterFactory.provideAgreementPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), DaggerAppComponent.this.provideOfferInteractorProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method")));
            }
        }

        /**
         * Profile creation graph. The presenter is memoized, so phone and tablet fragments
         * injected from one instance share it.
         */
        final class ProfileCreateComponentImpl implements ProfileCreateComponent {
            private Provider<ProfileCreatePresenter> profileCreatePresenter;

            private ProfileCreateComponentImpl(ProfileCreateModule module) {
                // Four inputs: profile interactor, schedulers, error resolver and age limits
                // interactor.
                this.profileCreatePresenter = DoubleCheck.provider(ProfileCreateModule_ProvideProfileCreatePresenterFactory.create(module, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.provideAgeLimitsInteractorProvider));
            }

            /**
             * plus(ProfileCreateModule) calls this overload, which just forwards.
             */
            ProfileCreateComponentImpl(ProfileCreateModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(ProfileCreateFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ProfileCreateFragment_MembersInjector.injectPresenter(fragment, this.profileCreatePresenter.get());
            }

            @Override
            public final void inject(ProfileCreateTabletFragment fragment) {
                ProfileCreateTabletFragment_MembersInjector.injectPresenter(fragment, this.profileCreatePresenter.get());
                ProfileCreateTabletFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Billing graph. All four presenters and helpers are memoized, and the IBillingPresenter
         * and billing helper are stacked on the billingPresenter provider.
         */
        final class BillingComponentImpl implements BillingComponent {
            private Provider<BillingPresenter> billingPresenter;
            private Provider<IBillingPresenter> iBillingPresenter;
            private Provider<IBillingHelper> billingHelper;
            private Provider<TestBillingPresenter> testBillingPresenter;

            private BillingComponentImpl(BillingModule module) {
                // Twelve providers, including this activity's unscoped payments flow provider.
                // Because the presenter is memoized, that flow interactor is fetched once, when
                // the presenter is built.
                this.billingPresenter = DoubleCheck.provider(BillingModule_ProvideBillingPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.provideBillingManagerProvider, DaggerAppComponent.this.provideBillingInteractorProvider, ActivityComponentImpl.this.paymentsFlowInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.provideAnalyticManagerProvider, DaggerAppComponent.this.provideAppsFlyerAnalyticManagerProvider, DaggerAppComponent.this.providePinCodeHelperProvider, DaggerAppComponent.this.profilePrefsProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, DaggerAppComponent.this.provideCacheManagerProvider));
                // Built on the billingPresenter provider, so the IBillingPresenter is derived from
                // the memoized presenter rather than from a second one.
                this.iBillingPresenter = DoubleCheck.provider(BillingModule_ProvideIBillingPresenter$app4_userReleaseFactory.newFactory(module, this.billingPresenter));
                // The helper is built on the IBillingPresenter provider from the line above.
                this.billingHelper = DoubleCheck.provider(BillingModule_ProvideBillingHelper$app4_userReleaseFactory.newFactory(module, this.iBillingPresenter));
                // The test presenter is independent of the others: billing manager and resource
                // resolver only.
                this.testBillingPresenter = DoubleCheck.provider(BillingModule_ProvideTestBillingPresenter$app4_userReleaseFactory.newFactory(module, DaggerAppComponent.this.provideBillingManagerProvider, DaggerAppComponent.this.resourceResolver));
            }

            /**
             * plus(BillingModule) calls this overload, which just forwards.
             */
            BillingComponentImpl(BillingModule module, byte unused) {
                this(module);
            }

            /**
             * BillingFragment uses its own router injector instead of BaseMvpFragment's, and gets
             * no resource resolver.
             */
            @Override
            public final void inject(BillingFragment fragment) {
                BillingFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BillingFragment_MembersInjector.injectPresenter(fragment, this.billingPresenter.get());
                BillingFragment_MembersInjector.injectBillingHelper(fragment, this.billingHelper.get());
            }

            @Override
            public final void inject(TestBillingFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                TestBillingFragment_MembersInjector.injectPresenter(fragment, this.testBillingPresenter.get());
            }
        }

        /**
         * Age level graph. Presenter, link handler, events handler and adapter are memoized per
         * instance.
         */
        final class AgeLevelComponentImpl implements AgeLevelComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private Provider<AgeLevelPresenter> ageLevelPresenter;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<AgeLevelAdapter> ageLevelAdapter;

            /**
             * The presenter comes first because it uses no local provider; the adapter comes last
             * because it captures the events handler.
             */
            private AgeLevelComponentImpl(AgeLevelModule module) {
                this.ageLevelPresenter = DoubleCheck.provider(AgeLevelModule_ProvideAgeLevelPresenterFactory.create(module, DaggerAppComponent.this.provideAgeLimitsInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.errorMessageResolverProvider));
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.externalLinkHandler));
                this.ageLevelAdapter = DoubleCheck.provider(AgeLevelModule_ProvideAgeLevelAdapterFactory.create(module, this.uiEventsHandler));
            }

            /**
             * plus(AgeLevelModule) calls this overload, which just forwards.
             */
            AgeLevelComponentImpl(AgeLevelModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(AgeLevelFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                AgeLevelFragment_MembersInjector.injectPresenter(fragment, this.ageLevelPresenter.get());
                AgeLevelFragment_MembersInjector.injectAdapter(fragment, this.ageLevelAdapter.get());
                AgeLevelFragment_MembersInjector.injectUiEventsHandler(fragment, this.uiEventsHandler.get());
            }
        }

        /**
         * Pin graph. The memoized presenter is shared by phone and tablet fragments injected from
         * one instance.
         */
        final class ProfilePinComponentImpl implements ProfilePinComponent {
            private Provider<ProfilePinPresenter> profilePinPresenter;

            private ProfilePinComponentImpl(ProfilePinModule module) {
                // Seven app-level inputs, the router among them.
                this.profilePinPresenter = DoubleCheck.provider(ProfilePinModule_ProvideProfilePinPresenterFactory.create(module, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.providePinInteractorProvider, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.corePreferencesProvider, DaggerAppComponent.this.provideRouterProvider));
            }

            /**
             * plus(ProfilePinModule) calls this overload, which just forwards.
             */
            ProfilePinComponentImpl(ProfilePinModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(ProfilePinFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ProfilePinFragment_MembersInjector.injectPresenter(fragment, this.profilePinPresenter.get());
            }

            @Override
            public final void inject(ProfilePinTabletFragment fragment) {
                ProfilePinTabletFragment_MembersInjector.injectPresenter(fragment, this.profilePinPresenter.get());
                ProfilePinTabletFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Profiles list graph. The link and events handlers are set in field initializers, which
         * Java runs in declaration order before the constructor body. The module field must
         * therefore stay declared above them, or the handlers would be built with a null module.
         */
        final class ProfilesComponentImpl implements ProfilesComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private Provider<ExternalLinkHandler> externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
            private Provider<UiEventsHandler> uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.externalLinkHandler));
            private Provider<ProfileDelegate> profileDelegate;
            private Provider<ProfilesAdapter> profilesAdapter;
            private Provider<ProfilesPresenter> profilesPresenter;

            /**
             * The delegate, adapter and presenter are created in dependency order, because the
             * adapter captures the delegate provider.
             */
            private ProfilesComponentImpl(ProfilesModule module) {
                this.profileDelegate = DoubleCheck.provider(ProfilesModule_ProvideProfilesDelegateFactory.create(module, this.uiEventsHandler));
                this.profilesAdapter = DoubleCheck.provider(ProfilesModule_ProvideProfilesAdapterFactory.create(module, this.profileDelegate));
                // The presenter takes eight app-level providers and no local one.
                this.profilesPresenter = DoubleCheck.provider(ProfilesModule_ProvideProfilesPresenterFactory.create(module, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.providePinInteractorProvider, DaggerAppComponent.this.provideAgeLimitsInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.providePinCodeHelperProvider, DaggerAppComponent.this.provideResponseNotificationManagerProvider, DaggerAppComponent.this.provideRouterProvider));
            }

            /**
             * plus(ProfilesModule) calls this overload, which just forwards.
             */
            ProfilesComponentImpl(ProfilesModule module, byte unused) {
                this(module);
            }
            @Override
            public void inject(ProfilesFragment profilesFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(profilesFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(profilesFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ProfilesFragment_MembersInjector.injectAdapter(profilesFragment, profilesAdapter.get());
                // The events handler is the one its adapter's rows post to.
                ProfilesFragment_MembersInjector.injectUiEventsHandler(profilesFragment, uiEventsHandler.get());
                ProfilesFragment_MembersInjector.injectPinCodeHelper(profilesFragment, Preconditions.checkNotNull(pinCodeProvider.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method"));
                ProfilesFragment_MembersInjector.injectPresenter(profilesFragment, profilesPresenter.get());
            }
}

        /**
         * Profile edit graph with one memoized presenter built from five app-level providers.
         */
        final class ProfileEditComponentImpl implements ProfileEditComponent {
            private Provider<ProfileEditPresenter> profileEditPresenter;

            private ProfileEditComponentImpl(ProfileEditModule profileEditModuleParam) {
                this.profileEditPresenter = DoubleCheck.provider(ProfileEditModule_ProvideProfileEditPresenterFactory.create(profileEditModuleParam, provideProfileInteractorProvider, rxSchedulersAbs, provideAgeLimitsInteractorProvider, errorMessageResolverProvider, provideRouterProvider));
            }

            @Override
            public void inject(ProfileEditFragment profileEditFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(profileEditFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(profileEditFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ProfileEditFragment_MembersInjector.injectPresenter(profileEditFragment, profileEditPresenter.get());
            }
        }

        /**
         * My collection graph. Its filters provider is unscoped, so the memoized presenter gets a
         * new MediaFiltersProvider when it is first created.
         */
        final class MyCollectionComponentImpl implements MyCollectionComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private Provider<MediaFiltersProvider> mediaFiltersProvider = MediaFiltersProvider_Factory.create(resourceResolver);
            private Provider<MyCollectionPresenter> myCollectionPresenter;
            private Provider<MyCollectionTabPresenter> myCollectionTabPresenter;
            private Provider<ExternalLinkHandler> provideExternalLinkHandler;
            private Provider<UiEventsHandler> provideUiEventsHandler;
            private Provider<MyCollectionAdapter> myCollectionAdapter;
            private Provider<OfflineAssetsTabPresenter> offlineAssetsTabPresenter;

            private MyCollectionComponentImpl(MyCollectionModule myCollectionModuleParam) {
                // The presenter gets five app-level providers and the local filters provider.
                this.myCollectionPresenter = DoubleCheck.provider(MyCollectionModule_ProvideMyCollectionPresenter$app4_userReleaseFactory.create(myCollectionModuleParam, provideMyCollectionInteractorProvider, rxSchedulersAbs, resourceResolver, mediaFiltersProvider, corePreferencesProvider, networkStatusListenerProvider));
                // The tab presenter takes eight app-level providers and shares the memoized
                // my-collection interactor with the presenter above.
                this.myCollectionTabPresenter = DoubleCheck.provider(MyCollectionModule_ProvideMyCollectionTabPresenter$app4_userReleaseFactory.create(myCollectionModuleParam, provideMyCollectionInteractorProvider, provideOfflineInteractorProvider, provideFavoritesInteractorProvider, provideTvInteractorProvider, provideBillingEventsManagerProvider, rxSchedulersAbs, provideUiCalculatorProvider, resourceResolver));
                this.provideExternalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolderProvider));
                this.provideUiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, provideRouterProvider, provideExternalLinkHandler));
                // One adapter serves two fragments. The my-collection tab and the offline assets
                // tab both receive myCollectionAdapter.get(), which is the same object when both
                // are injected from one instance.
                this.myCollectionAdapter = DoubleCheck.provider(MyCollectionModule_ProvideMyCollectionAdapter$app4_userReleaseFactory.create(myCollectionModuleParam, provideUiEventsHandler, provideUiCalculatorProvider));
                // The offline tab presenter uses the shared offline interactor, connection utils
                // and the router.
                this.offlineAssetsTabPresenter = DoubleCheck.provider(MyCollectionModule_ProvideOfflineAssetsTabPresenter$app4_userReleaseFactory.create(myCollectionModuleParam, provideOfflineInteractorProvider, rxSchedulersAbs, provideConnectionUtilsProvider, provideRouterProvider));
            }

            @Override
            public void inject(MyCollectionFragment myCollectionFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(myCollectionFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(myCollectionFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MyCollectionFragment_MembersInjector.injectPresenter(myCollectionFragment, myCollectionPresenter.get());
                MyCollectionFragment_MembersInjector.injectPreferences(myCollectionFragment, Preconditions.checkNotNull(utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"));
            }

            @Override
            public void inject(MyCollectionTabFragment myCollectionTabFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(myCollectionTabFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(myCollectionTabFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MyCollectionTabFragment_MembersInjector.injectPresenter(myCollectionTabFragment, myCollectionTabPresenter.get());
                MyCollectionTabFragment_MembersInjector.injectUiEventsHandler(myCollectionTabFragment, provideUiEventsHandler.get());
                MyCollectionTabFragment_MembersInjector.injectUiCalculator(myCollectionTabFragment, provideUiCalculatorProvider.get());
                MyCollectionTabFragment_MembersInjector.injectAdapter(myCollectionTabFragment, myCollectionAdapter.get());
            }

            @Override
            public void inject(OfflineAssetsTabFragment offlineAssetsTabFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(offlineAssetsTabFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(offlineAssetsTabFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                OfflineAssetsTabFragment_MembersInjector.injectPresenter(offlineAssetsTabFragment, offlineAssetsTabPresenter.get());
                OfflineAssetsTabFragment_MembersInjector.injectAdapter(offlineAssetsTabFragment, myCollectionAdapter.get());
                OfflineAssetsTabFragment_MembersInjector.injectUiCalculator(offlineAssetsTabFragment, provideUiCalculatorProvider.get());
                OfflineAssetsTabFragment_MembersInjector.injectUiEventsHandler(offlineAssetsTabFragment, provideUiEventsHandler.get());
            }
        }

        /**
         * Search graph. Both presenters and both adapters are memoized per instance, and both
         * presenters use the app-wide search interactor.
         */
        final class SearchComponentImpl implements SearchComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private Provider<SearchResultPresenter> searchResultPresenter;
            private Provider<ExternalLinkHandler> provideExternalLinkHandler;
            private Provider<UiEventsHandler> provideUiEventsHandler;
            private Provider<SearchResultAdapter> searchResultAdapter;
            private Provider<SearchSuggestPresenter> searchSuggestPresenter;
            private Provider<SearchSuggestAdapter> searchSuggestAdapter;

            private SearchComponentImpl(SearchModule searchModuleParam) {
                this.searchResultPresenter = DoubleCheck.provider(SearchModule_ProvideSearchResultPresenter$app4_userReleaseFactory.create(searchModuleParam, provideSearchInteractorProvider, provideUiCalculatorProvider, rxSchedulersAbs, resourceResolver));
                this.provideExternalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolderProvider));
                this.provideUiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, provideRouterProvider, provideExternalLinkHandler));
                // The result adapter takes the calculator and the events handler; the suggest
                // adapter on the last line also takes the router.
                this.searchResultAdapter = DoubleCheck.provider(SearchModule_ProvideSearchResultAdapter$app4_userReleaseFactory.create(searchModuleParam, provideUiCalculatorProvider, provideUiEventsHandler));
                this.searchSuggestPresenter = DoubleCheck.provider(SearchModule_ProvideSearchSuggestPresenter$app4_userReleaseFactory.create(searchModuleParam, provideSearchInteractorProvider, rxSchedulersAbs));
                this.searchSuggestAdapter = DoubleCheck.provider(SearchModule_ProvideSearchSuggestAdapter$app4_userReleaseFactory.create(searchModuleParam, provideUiEventsHandler, provideRouterProvider));
            }

            /**
             * The suggest fragment gets presenter, adapter and calculator but no events handler;
             * the result fragment below gets all four.
             */
            @Override
            public void inject(SearchSuggestFragment searchSuggestFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(searchSuggestFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(searchSuggestFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                SearchSuggestFragment_MembersInjector.injectPresenter(searchSuggestFragment, searchSuggestPresenter.get());
                SearchSuggestFragment_MembersInjector.injectAdapter(searchSuggestFragment, searchSuggestAdapter.get());
                SearchSuggestFragment_MembersInjector.injectCalculator(searchSuggestFragment, provideUiCalculatorProvider.get());
            }

            @Override
            public void inject(SearchResultFragment searchResultFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(searchResultFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(searchResultFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                SearchResultFragment_MembersInjector.injectPresenter(searchResultFragment, searchResultPresenter.get());
                SearchResultFragment_MembersInjector.injectCalculator(searchResultFragment, provideUiCalculatorProvider.get());
                SearchResultFragment_MembersInjector.injectAdapter(searchResultFragment, searchResultAdapter.get());
                SearchResultFragment_MembersInjector.injectUiEventsHandler(searchResultFragment, provideUiEventsHandler.get());
            }
        }

        /**
         * Catalog graph. It combines the catalog adapter with a media-view adapter assembled from
         * eight shelf delegates. All of them are memoized per instance and tied to this instance's
         * events handler and Glide request.
         */
        final class VodCatalogComponentImpl implements VodCatalogComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private final MediaViewModule mediaViewModule = MediaViewModule.INSTANCE;
            private final DelegatesModule delegatesModule = DelegatesModule.INSTANCE;
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule = PurchaseOptionsHolderModule.INSTANCE;
            /**
             * Unscoped provider, initialised from the outer resource resolver before the
             * constructor runs. The memoized catalog presenter reads it once, when it is built.
             */
            private Provider<MediaFiltersProvider> mediaFiltersProvider = MediaFiltersProvider_Factory.create(resourceResolver);
            private Provider<VodCatalogPresenter> vodCatalogPresenter;
            private Provider<ExternalLinkHandler> provideExternalLinkHandler;
            private Provider<UiEventsHandler> provideUiEventsHandler;
            private Provider<GlideRequest<Drawable>> glideRequest;
            private Provider<VodCatalogAdapter> vodCatalogAdapter;
            private Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegate;
            private Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelper;
            private Provider<ShelfLargeBannerBlockAdapterDelegate> shelfLargeBannerBlockAdapterDelegate;
            private Provider<ShelfMediumBannerBlockAdapterDelegate> shelfMediumBannerBlockAdapterDelegate;
            private Provider<ShelfSmallBannerBlockAdapterDelegate> shelfSmallBannerBlockAdapterDelegate;
            private Provider<ChannelAdapterDelegate> channelAdapterDelegate;
            private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegate;
            private Provider<VodCatalogPresenter> vodCatalogPresenterProvider;
            private Provider<ExternalLinkHandler> externalLinkHandlerProvider;
            private Provider<UiEventsHandler> uiEventsHandlerProvider;
            private Provider<GlideRequest<Drawable>> glideRequestProvider;
            private Provider<VodCatalogAdapter> vodCatalogAdapterProvider;
            private Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegateProvider;
            private Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelperProvider;
            private Provider<ShelfLargeBannerBlockAdapterDelegate>
                    shelfLargeBannerBlockAdapterDelegateProvider;
            private Provider<ShelfMediumBannerBlockAdapterDelegate>
                    shelfMediumBannerBlockAdapterDelegateProvider;
            private Provider<ShelfSmallBannerBlockAdapterDelegate>
                    shelfSmallBannerBlockAdapterDelegateProvider;
            private Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider;
            private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegateProvider;
            private Provider<MediaItemAdapterDelegate> mediaItemAdapterDelegateProvider;
            private Provider<ShelfServiceRowsAdapterDelegate> shelfServiceRowsAdapterDelegateProvider;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
            private Provider<ShelfServiceCardsAdapterDelegate>
                    shelfServiceCardsAdapterDelegateProvider;
            private Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegateProvider;
            private Provider<Set<AdapterDelegate<List<MediaBlock>>>>
                    provideDelegatesSetProvider;
            private Provider<RecyclerView.RecycledViewPool> provideSharedRecycledViewPoolProvider;
            private Provider<MediaViewAdapter> provideMediaViewAdapterProvider;

            private VodCatalogComponentImpl(VodCatalogModule vodCatalogModuleParam,
                                            GlideRequestModule glideRequestModuleParam) {
                // Eight inputs, including the local filters provider. The presenter does not
                // depend on the events handler, so it can be created first.
                vodCatalogPresenterProvider = DoubleCheck.provider(
                        VodCatalogModule_ProvideVodCatalogPresenter$app4_userReleaseFactory.create(
                                vodCatalogModuleParam,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                DaggerAppComponent.this.provideServiceInteractorProvider,
                                DaggerAppComponent.this.provideMediaItemInteractorProvider,
                                DaggerAppComponent.this.provideVodDictionariesInteractorProvider,
                                DaggerAppComponent.this.rxSchedulersAbs,
                                mediaFiltersProvider,
                                DaggerAppComponent.this.resourceResolver,
                                DaggerAppComponent.this.errorMessageResolverProvider));
                externalLinkHandlerProvider = DoubleCheck.provider(
                        UiEventsModule_ProvideExternalLinkHandlerFactory.create(
                                uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                uiEventsHandlerProvider = DoubleCheck.provider(
                        UiEventsModule_ProvideUiEventsHandlerFactory.create(
                                uiEventsModule,
                                DaggerAppComponent.this.provideRouterProvider,
                                externalLinkHandlerProvider));
                // One memoized GlideRequest per catalog component, built from the module and the
                // application context. The catalog adapter and every image-loading delegate below
                // receive it.
                glideRequestProvider = DoubleCheck.provider(
                        GlideRequestModule_ProvideGlideRequestFactory.create(
                                glideRequestModuleParam,
                                DaggerAppComponent.this.context));
                vodCatalogAdapterProvider = DoubleCheck.provider(
                        VodCatalogModule_ProvideVodCatalogAdapter$app4_userReleaseFactory.create(
                                vodCatalogModuleParam,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                glideRequestProvider));
                shelfMediaItemBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                uiEventsHandlerProvider,
                                glideRequestProvider));
                // The large banner helper needs context, calculator, events handler and mobile
                // preferences; the large banner delegate in the next statement wraps it.
                largeBannerViewPagerHelperProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.context,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.provideMobilePreferencesProvider));
                shelfLargeBannerBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                largeBannerViewPagerHelperProvider));
                shelfMediumBannerBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                uiEventsHandlerProvider));
                shelfSmallBannerBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                uiEventsHandlerProvider));
                // The channel delegate is created before the channel block and service rows
                // delegates, which both capture it.
                channelAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.context,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                glideRequestProvider));
                shelfChannelBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.context,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                channelAdapterDelegateProvider,
                                uiEventsHandlerProvider));
                // This delegate uses the calculator without menu, and it is passed only into the
                // service rows delegate.
                mediaItemAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.provideUiCalculatorWithoutMenuProvider,
                                glideRequestProvider));
                shelfServiceRowsAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.context,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                channelAdapterDelegateProvider,
                                mediaItemAdapterDelegateProvider,
                                uiEventsHandlerProvider));
                purchaseOptionsHolderProvider = DoubleCheck.provider(
                        PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(
                                purchaseOptionsHolderModule));
                purchaseButtonsHelperProvider = DoubleCheck.provider(
                        UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(
                                uiEventsModule,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.corePreferencesProvider));
                // The card delegate has seven inputs: calculator, events handler, core
                // preferences, holder, buttons helper, Glide request and profile preferences.
                shelfServiceCardsAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.provideUiCalculatorProvider,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.corePreferencesProvider,
                                purchaseOptionsHolderProvider,
                                purchaseButtonsHelperProvider,
                                glideRequestProvider,
                                DaggerAppComponent.this.profilePrefsProvider));
                shelfTabsBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                uiEventsHandlerProvider,
                                glideRequestProvider));
                // Collects eight delegates into the set the media-view adapter works over: media
                // items, large, medium and small banners, channel block, service rows, service
                // cards and tabs. The channel and media item delegates are not in the set
                // themselves; they sit inside the channel block and service rows delegates.
                provideDelegatesSetProvider = DoubleCheck.provider(
                        MediaViewModule_ProvideDelegatesSetFactory.create(
                                mediaViewModule,
                                shelfMediaItemBlockAdapterDelegateProvider,
                                shelfLargeBannerBlockAdapterDelegateProvider,
                                shelfMediumBannerBlockAdapterDelegateProvider,
                                shelfSmallBannerBlockAdapterDelegateProvider,
                                shelfChannelBlockAdapterDelegateProvider,
                                shelfServiceRowsAdapterDelegateProvider,
                                shelfServiceCardsAdapterDelegateProvider,
                                shelfTabsBlockAdapterDelegateProvider));
                // Each catalog component owns one recycled view pool from the module, so another
                // component gets another pool.
                provideSharedRecycledViewPoolProvider = DoubleCheck.provider(
                        MediaViewModule_ProvideSharedRecycledViewPoolFactory.create(mediaViewModule));
                // The media-view adapter is built from the delegate set, Glide request and pool.
                // It is the adapter injected as mediaViewAdapter.
                provideMediaViewAdapterProvider = DoubleCheck.provider(
                        MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory.create(
                                mediaViewModule,
                                provideDelegatesSetProvider,
                                glideRequestProvider,
                                provideSharedRecycledViewPoolProvider));
            }

            // Accessor constructor for callers outside this class; the last argument is ignored.
            VodCatalogComponentImpl(VodCatalogModule vodCatalogModuleParam,
                                    GlideRequestModule glideRequestModuleParam, byte ignored) {
                this(vodCatalogModuleParam, glideRequestModuleParam);
            }

            /**
             * Fills router and resolver, then the memoized presenter, both adapters, the
             * calculator, and the handler shared by every delegate.
             */
            @Override
            public final void inject(VodCatalogFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(),
                                "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(),
                                "Cannot return null from a non-@Nullable component method"));
                VodCatalogFragment_MembersInjector.injectPresenter(fragment, vodCatalogPresenterProvider.get());
                VodCatalogFragment_MembersInjector.injectVodAdapter(fragment, vodCatalogAdapterProvider.get());
                VodCatalogFragment_MembersInjector.injectMediaViewAdapter(fragment, provideMediaViewAdapterProvider.get());
                VodCatalogFragment_MembersInjector.injectUiCalculator(fragment,
                        DaggerAppComponent.this.provideUiCalculatorProvider.get());
                VodCatalogFragment_MembersInjector.injectUiEventsHandler(fragment, uiEventsHandlerProvider.get());
            }
}

        /**
         * Service list graph. It rebuilds the catalog's kind of delegate graph around an
         * all-services block delegate, with everything memoized per instance.
         */
        final class ServiceListComponentImpl implements ServiceListComponent {
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule = PurchaseOptionsHolderModule.INSTANCE;
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private final ServiceListModule serviceListModule;
            private final DelegatesModule delegatesModule;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider;
            private Provider<ExternalLinkHandler> externalLinkHandlerProvider;
            private Provider<UiEventsHandler> uiEventsHandlerProvider;
            private Provider<ServiceListPresenter> serviceListPresenterProvider;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
            private Provider<GlideRequest<Drawable>> glideRequestProvider;
            private Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegateProvider;
            private Provider<AllServicesBlockAdapterDelegate> allServicesBlockAdapterDelegateProvider;
            private Provider<ShelfMediaItemBlockAdapterDelegate>
                    shelfMediaItemBlockAdapterDelegateProvider;
            private Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelperProvider;
            private Provider<ShelfLargeBannerBlockAdapterDelegate>
                    shelfLargeBannerBlockAdapterDelegateProvider;
            private Provider<ShelfMediumBannerBlockAdapterDelegate>
                    shelfMediumBannerBlockAdapterDelegateProvider;
            private Provider<ShelfSmallBannerBlockAdapterDelegate>
                    shelfSmallBannerBlockAdapterDelegateProvider;
            private Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider;
            private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegateProvider;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolder;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<ServiceListPresenter> serviceListPresenter;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelper;
            private Provider<GlideRequest<Drawable>> glideRequest;
            private Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegate;
            private Provider<AllServicesBlockAdapterDelegate> allServicesBlockAdapterDelegate;
            private Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegate;
            private Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelper;
            private Provider<ShelfLargeBannerBlockAdapterDelegate> shelfLargeBannerBlockAdapterDelegate;
            private Provider<ShelfMediumBannerBlockAdapterDelegate> shelfMediumBannerBlockAdapterDelegate;
            private Provider<ShelfSmallBannerBlockAdapterDelegate> shelfSmallBannerBlockAdapterDelegate;
            private Provider<ChannelAdapterDelegate> channelAdapterDelegate;
            private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegate;

            private ServiceListComponentImpl(ServiceListModule serviceListModule, GlideRequestModule glideRequestModule) {
                // DelegatesModule is set here; the other two modules are set where they are declared.
                // Callers can supply only serviceListModule and glideRequestModule.
                this.serviceListModule = serviceListModule;
                this.delegatesModule = DelegatesModule.INSTANCE;
                // The holder is built first, because the all-services delegate and the service
                // list adapter both receive it.
                this.purchaseOptionsHolder = DoubleCheck.provider(PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(this.purchaseOptionsHolderModule));
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.externalLinkHandler));
                // The presenter has five app-level inputs and none of the local providers.
                this.serviceListPresenter = DoubleCheck.provider(ServiceListModule_ProvideServiceListPresenter$app4_userReleaseFactory.create(this.serviceListModule, DaggerAppComponent.this.provideServiceInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, DaggerAppComponent.this.networkStatusListenerProvider));
                this.purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(this.uiEventsModule, this.uiEventsHandler, DaggerAppComponent.this.corePreferencesProvider));
                // The Glide request must be assigned before the delegates that capture it.
                this.glideRequest = DoubleCheck.provider(GlideRequestModule_ProvideGlideRequestFactory.create(glideRequestModule, DaggerAppComponent.this.context));
                this.shelfTabsBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, this.uiEventsHandler, this.glideRequest));
                // The all-services block delegate takes the same seven kinds of input as the
                // catalog's service cards delegate.
                this.allServicesBlockAdapterDelegate = DoubleCheck.provider(ServiceListModule_ProvideAllServicesBlockAdapterDelegate$app4_userReleaseFactory.create(this.serviceListModule, this.uiEventsHandler, DaggerAppComponent.this.provideUiCalculatorProvider, DaggerAppComponent.this.corePreferencesProvider, this.purchaseOptionsHolder, this.purchaseButtonsHelper, this.glideRequest, DaggerAppComponent.this.profilePrefsProvider));
                this.shelfMediaItemBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, this.uiEventsHandler, this.glideRequest));
                this.largeBannerViewPagerHelper = DoubleCheck.provider(DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.provideUiCalculatorProvider, this.uiEventsHandler, DaggerAppComponent.this.provideMobilePreferencesProvider));
                this.shelfLargeBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, this.largeBannerViewPagerHelper));
                this.shelfMediumBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.provideUiCalculatorProvider, this.uiEventsHandler));
                this.shelfSmallBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.provideUiCalculatorProvider, this.uiEventsHandler));
                this.channelAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.context, this.uiEventsHandler, DaggerAppComponent.this.provideUiCalculatorProvider, this.glideRequest));
                this.shelfChannelBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.provideUiCalculatorProvider, this.channelAdapterDelegate, this.uiEventsHandler));
            }

            // Package-visible entry point; the byte only tells it apart from the private constructor.
            ServiceListComponentImpl(ServiceListModule serviceListModule, GlideRequestModule glideRequestModule, byte b) {
                this(serviceListModule, glideRequestModule);
            }

            /**
             * The adapter and presenter module methods run on each injection, while the delegates
             * passed into the adapter are this instance's memoized objects.
             */
            @Override
            public final void injectAllServicesTabFragment(AllServicesTabFragment allServicesTabFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(allServicesTabFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(allServicesTabFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                AllServicesTabFragment_MembersInjector.injectAdapter(allServicesTabFragment, ServiceListModule_ProvideAllServiceTabAdapter$app4_userReleaseFactory.provideAllServiceTabAdapter(this.shelfTabsBlockAdapterDelegate.get(), this.allServicesBlockAdapterDelegate.get(), this.shelfMediaItemBlockAdapterDelegate.get(), this.shelfLargeBannerBlockAdapterDelegate.get(), this.shelfMediumBannerBlockAdapterDelegate.get(), this.shelfSmallBannerBlockAdapterDelegate.get(), this.shelfChannelBlockAdapterDelegate.get(), this.shelfTabsBlockAdapterDelegate.get()));
                // The tab presenter method takes no arguments.
                AllServicesTabFragment_MembersInjector.injectPresenter(allServicesTabFragment, ServiceListModule_ProvideAllServicesTabPresenter$app4_userReleaseFactory.provideAllServicesTabPresenter());
                AllServicesTabFragment_MembersInjector.injectUiEventsHandler(allServicesTabFragment, this.uiEventsHandler.get());
            }

            @Override
            public final void injectServiceListFragment(ServiceListFragment serviceListFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(serviceListFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(serviceListFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ServiceListFragment_MembersInjector.injectPurchaseOptionsHolder(serviceListFragment, this.purchaseOptionsHolder.get());
                ServiceListFragment_MembersInjector.injectUiEventsHandler(serviceListFragment, this.uiEventsHandler.get());
                ServiceListFragment_MembersInjector.injectPresenter(serviceListFragment, this.serviceListPresenter.get());
            }

            /**
             * The presenter and adapter module methods run on each injection. The adapter takes
             * the memoized handler, holder, buttons helper and Glide request plus values fetched
             * at that moment.
             */
            @Override
            public final void injectServiceListTabFragment(ServiceListTabFragment serviceListTabFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(serviceListTabFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(serviceListTabFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ServiceListTabFragment_MembersInjector.injectUiCalculator(serviceListTabFragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
                ServiceListTabFragment_MembersInjector.injectPresenter(serviceListTabFragment, ServiceListModule_ProvideServiceListTabPresenter$app4_userReleaseFactory.provideServiceListTabPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getServiceInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method")));
                ServiceListTabFragment_MembersInjector.injectUiEventsHandler(serviceListTabFragment, this.uiEventsHandler.get());
                ServiceListTabFragment_MembersInjector.injectAdapter(serviceListTabFragment, ServiceListModule_ProvideServiceListAdapter$app4_userReleaseFactory.provideServiceListAdapter(this.uiEventsHandler.get(), DaggerAppComponent.this.provideUiCalculatorProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"), this.purchaseOptionsHolder.get(), this.purchaseButtonsHelper.get(), this.glideRequest.get(), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getProfilePrefs(), "Cannot return null from a non-@Nullable component method")));
            }
}

        /**
         * Reminders graph, which also serves the test notification screen. Every presenter and
         * adapter is memoized per instance.
         */
        final class RemindersComponentImpl implements RemindersComponent {
            private Provider<RemindersPresenter> remindersPresenter;
            private Provider<RemindersTabPresenter> remindersTabPresenter;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<RemindersAdapter> remindersAdapter;
            private Provider<TestNotificationPresenter> testNotificationPresenter;
            private Provider<TestNotificationAdapter> testNotificationAdapter;
            private final UiEventsModule uiEventsModule;

            private RemindersComponentImpl(RemindersModule remindersModule) {
                this.uiEventsModule = UiEventsModule.INSTANCE;
                this.remindersPresenter = DoubleCheck.provider(RemindersModule_ProvideRemindersPresenter$app4_userReleaseFactory.create(remindersModule, DaggerAppComponent.this.provideRemindersInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.networkStatusListenerProvider));
                this.remindersTabPresenter = DoubleCheck.provider(RemindersModule_ProvideRemindersTabPresenter$app4_userReleaseFactory.create(remindersModule, DaggerAppComponent.this.provideRemindersInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.provideUiCalculatorProvider, DaggerAppComponent.this.errorMessageResolverProvider));
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.externalLinkHandler));
                this.remindersAdapter = DoubleCheck.provider(RemindersModule_ProvideRemindersAdapter$app4_userReleaseFactory.create(remindersModule, this.uiEventsHandler, DaggerAppComponent.this.provideUiCalculatorProvider));
                // The test notification presenter combines the TV and reminders interactors.
                this.testNotificationPresenter = DoubleCheck.provider(RemindersModule_ProvideTestNotificationPresenter$app4_userReleaseFactory.create(remindersModule, DaggerAppComponent.this.provideTvInteractorProvider, DaggerAppComponent.this.provideRemindersInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.resourceResolver));
                this.testNotificationAdapter = DoubleCheck.provider(RemindersModule_ProvideTestNotificationAdapter$app4_userReleaseFactory.create(remindersModule, this.uiEventsHandler, DaggerAppComponent.this.provideUiCalculatorProvider));
            }

            // Package-visible entry point; the byte only tells it apart from the private constructor.
            RemindersComponentImpl(RemindersModule remindersModule, byte b) {
                this(remindersModule);
            }

            @Override
            public final void inject(TestNotificationFragment testNotificationFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(testNotificationFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(testNotificationFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                TestNotificationFragment_MembersInjector.injectPresenter(testNotificationFragment, this.testNotificationPresenter.get());
                TestNotificationFragment_MembersInjector.injectAdapter(testNotificationFragment, this.testNotificationAdapter.get());
                TestNotificationFragment_MembersInjector.injectCalculator(testNotificationFragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
                TestNotificationFragment_MembersInjector.injectUiEventsHandler(testNotificationFragment, this.uiEventsHandler.get());
            }

            /**
             * Beyond the base fields the reminders fragment gets only its presenter; the tab
             * fragment below also gets adapter, calculator and events handler.
             */
            @Override
            public final void inject(RemindersFragment remindersFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(remindersFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(remindersFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                RemindersFragment_MembersInjector.injectPresenter(remindersFragment, this.remindersPresenter.get());
            }
            @Override
            public final void inject(RemindersTabFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                RemindersTabFragment_MembersInjector.injectPresenter(fragment, this.remindersTabPresenter.get());
                RemindersTabFragment_MembersInjector.injectAdapter(fragment, this.remindersAdapter.get());
                RemindersTabFragment_MembersInjector.injectCalculator(fragment, provideUiCalculatorProvider.get());
                RemindersTabFragment_MembersInjector.injectUiEventsHandler(fragment, this.uiEventsHandler.get());
            }
}

        /**
         * Media item graph for the item page and the offline player. Per instance it memoizes
         * presenters, adapters, delegates, the fullscreen controller and the sale screen manager.
         */
        final class MediaItemComponentImpl implements MediaItemComponent {
            private Provider<ExternalLinkHandler> externalLinkHandlerProvider;

            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;

            private Provider<DownloadControlHelper> downloadControlHelperProvider;

            private Provider<OfflinePlayerPresenter> provideOfflinePresenter$app4_userReleaseProvider;

            private Provider<PurchaseButtonsHelper> providePurchaseButtonsHelperProvider;

            private Provider<MediaItemPresenter> provideMediaItemPresenter$app4_userReleaseProvider;

            private Provider<MediaItemInfoAdapterDelegate> provideMediaItemInfoAdapterDelegate$app4_userReleaseProvider;

            private Provider<SupportTransparentAdapterDelegate> provideSupportAdapterDelegate$app4_userReleaseProvider;

            private Provider<DateLayoutHelper> provideDateLayoutHelperProvider;

            private Provider<SeasonsTabAdapter> provideSeasonsTabAdapter$app4_userReleaseProvider;

            private Provider<SerialInfoAdapterDelegate> provideSerialInfoAdapterDelegate$app4_userReleaseProvider;

            private Provider<GlideRequest<Drawable>> provideGlideRequestProvider;

            private Provider<ShelfMediaItemBlockAdapterDelegate> provideShelfMediaItemBlockAdapterDelegate$app4_userReleaseProvider;

            private Provider<ShelfTabsBlockAdapterDelegate> provideShelfTabsBlockAdapterDelegate$app4_userReleaseProvider;

            private Provider<MediaItemAdapter> provideMediaItemAdapter$app4_userReleaseProvider;

            private Provider<SaleScreenManager> provideSaleScreenManager$app4_userReleaseProvider;

            private Provider<BaseFullscreenModeController> provideFullscreenModeController$app4_userReleaseProvider;

            private Provider<OfflinePositionSyncServiceDispatcher> offlinePositionSyncServiceDispatcherProvider;

            private final DelegatesModule delegatesModule;

            /**
             * Uses the UiEventsModule handed to plus(...) instead of INSTANCE; the delegates
             * module is still the singleton.
             */
            private MediaItemComponentImpl(MediaItemModule mediaItemModule,
                    GlideRequestModule glideRequestModule, UiEventsModule uiEventsModule) {
                this.delegatesModule = DelegatesModule.INSTANCE;
                this.externalLinkHandlerProvider = DoubleCheck
                        .provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolderProvider));
                this.provideUiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, provideRouterProvider,
                        externalLinkHandlerProvider));
                // The download control helper is built from the events handler, the offline
                // interactor and the activity holder. The presenter, the info and serial delegates
                // and the fragment all receive this one object.
                this.downloadControlHelperProvider = DoubleCheck.provider(UiEventsModule_ProvideDownloadControlHelperFactory
                        .create(uiEventsModule, provideUiEventsHandlerProvider, provideOfflineInteractorProvider, activityHolderProvider));
                // Eighteen providers. Because it captures the memoized download control helper,
                // the presenter, the fragment and the delegates share one helper.
                this.provideMediaItemPresenter$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideMediaItemPresenter$app4_userReleaseFactory
                        .create(mediaItemModule, provideMediaItemInteractorProvider, provideFavoritesInteractorProvider, provideBillingEventsManagerProvider,
                                provideMediaPositionInteractorProvider, provideOfflineInteractorProvider, rxSchedulersAbs, errorMessageResolverProvider, provideRouterProvider,
                                corePreferencesProvider, provideContentAvailabilityInteractorProvider, providePinCodeHelperProvider, provideProfileInteractorProvider,
                                provideAgeLimitsInteractorProvider, downloadControlHelperProvider, networkStatusListenerProvider,
                                provideSystemSnapshotInteractorProvider, resourceResolver, provideConfigProvider));
                this.providePurchaseButtonsHelperProvider = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory
                        .create(uiEventsModule, provideUiEventsHandlerProvider, corePreferencesProvider));
                this.provideSupportAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideSupportAdapterDelegate$app4_userReleaseFactory
                        .create(mediaItemModule, provideUiCalculatorProvider, provideUiEventsHandlerProvider));
                // The date layout helper is built from the module alone and shared by the info and
                // serial delegates.
                this.provideDateLayoutHelperProvider = DoubleCheck.provider(UiEventsModule_ProvideDateLayoutHelperFactory.create(uiEventsModule));
                this.provideMediaItemInfoAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideMediaItemInfoAdapterDelegate$app4_userReleaseFactory
                        .create(mediaItemModule, provideUiCalculatorProvider, provideUiEventsHandlerProvider,
                                providePurchaseButtonsHelperProvider, downloadControlHelperProvider,
                                provideDateLayoutHelperProvider));
                // The seasons tab adapter is built before the serial delegate that captures it.
                this.provideSeasonsTabAdapter$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideSeasonsTabAdapter$app4_userReleaseFactory
                        .create(mediaItemModule, resourceResolver, provideUiEventsHandlerProvider));
                this.provideSerialInfoAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideSerialInfoAdapterDelegate$app4_userReleaseFactory
                        .create(mediaItemModule, provideUiCalculatorProvider, provideSeasonsTabAdapter$app4_userReleaseProvider,
                                provideUiEventsHandlerProvider, providePurchaseButtonsHelperProvider,
                                downloadControlHelperProvider, provideDateLayoutHelperProvider));
                this.provideGlideRequestProvider = DoubleCheck
                        .provider(GlideRequestModule_ProvideGlideRequestFactory.create(glideRequestModule, context));
                this.provideShelfMediaItemBlockAdapterDelegate$app4_userReleaseProvider = DoubleCheck
                        .provider(DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory
                                .create(delegatesModule, provideUiEventsHandlerProvider, provideGlideRequestProvider));
                this.provideShelfTabsBlockAdapterDelegate$app4_userReleaseProvider = DoubleCheck
                        .provider(DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory
                                .create(delegatesModule, provideUiEventsHandlerProvider, provideGlideRequestProvider));
                // The adapter sits over five memoized delegates: support, info, serial info, shelf
                // media block and shelf tabs.
                this.provideMediaItemAdapter$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideMediaItemAdapter$app4_userReleaseFactory.create(
                        mediaItemModule, provideSupportAdapterDelegate$app4_userReleaseProvider,
                        provideMediaItemInfoAdapterDelegate$app4_userReleaseProvider,
                        provideSerialInfoAdapterDelegate$app4_userReleaseProvider,
                        provideShelfMediaItemBlockAdapterDelegate$app4_userReleaseProvider,
                        provideShelfTabsBlockAdapterDelegate$app4_userReleaseProvider));
                this.provideFullscreenModeController$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideFullscreenModeController$app4_userReleaseFactory
                        .create(mediaItemModule, activityHolderProvider, provideUiCalculatorProvider));
                this.provideSaleScreenManager$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideSaleScreenManager$app4_userReleaseFactory
                        .create(mediaItemModule, context, providePurchaseButtonsHelperProvider,
                                provideUiEventsHandlerProvider, provideGlideRequestProvider, profilePrefsProvider));
                // Unscoped dispatcher built from the context; the memoized offline presenter reads
                // it once.
                this.offlinePositionSyncServiceDispatcherProvider = OfflinePositionSyncServiceDispatcher_Factory.create(context);
                // Uses the activity-level content availability provider, which is unscoped. The
                // offline presenter therefore gets its own interactor, not the app-wide one the
                // item presenter uses.
                this.provideOfflinePresenter$app4_userReleaseProvider = DoubleCheck
                        .provider(MediaItemModule_ProvideOfflinePresenter$app4_userReleaseFactory.create(mediaItemModule,
                                provideSystemSnapshotInteractorProvider, provideOfflineInteractorProvider,
                                ActivityComponentImpl.this.contentAvailabilityInteractorProvider, rxSchedulersAbs, corePreferencesProvider,
                                resourceResolver, provideMediaPositionInteractorProvider, provideConnectionUtilsProvider,
                                offlinePositionSyncServiceDispatcherProvider));
            }

            /**
             * The offline player fragment gets its config straight from appComponentProvider,
             * along with the memoized calculator.
             */
            @Override
            public final void inject(OfflinePlayerFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                OfflinePlayerFragment_MembersInjector.injectPresenter(fragment, provideOfflinePresenter$app4_userReleaseProvider.get());
                OfflinePlayerFragment_MembersInjector.injectConfigProvider(fragment,
                        Preconditions.checkNotNull(appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
                OfflinePlayerFragment_MembersInjector.injectUiCalculator(fragment, provideUiCalculatorProvider.get());
            }

            /**
             * Fills fourteen fields. Analytics helper, media session, config and rating service
             * come directly from their interfaces; the rest are memoized objects of this component
             * or the outer one.
             */
            @Override
            public final void inject(MediaItemFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MediaItemFragment_MembersInjector.injectPresenter(fragment, provideMediaItemPresenter$app4_userReleaseProvider.get());
                MediaItemFragment_MembersInjector.injectUiEventsHandler(fragment, provideUiEventsHandlerProvider.get());
                MediaItemFragment_MembersInjector.injectUiCalculator(fragment, provideUiCalculatorProvider.get());
                MediaItemFragment_MembersInjector.injectPurchaseButtonsHelper(fragment, providePurchaseButtonsHelperProvider.get());
                MediaItemFragment_MembersInjector.injectDownloadControlHelper(fragment, downloadControlHelperProvider.get());
                MediaItemFragment_MembersInjector.injectAdapter(fragment, provideMediaItemAdapter$app4_userReleaseProvider.get());
                MediaItemFragment_MembersInjector.injectAnalyticsHelper(fragment,
                        Preconditions.checkNotNull(analyticsProvider.getMediaPlayerAnalyticsHelper(),
                                "Cannot return null from a non-@Nullable component method"));
                MediaItemFragment_MembersInjector.injectMediaSession(fragment,
                        Preconditions.checkNotNull(utilsProvider.getMediaSession(), "Cannot return null from a non-@Nullable component method"));
                MediaItemFragment_MembersInjector.injectFullscreenModeController(fragment, provideFullscreenModeController$app4_userReleaseProvider.get());
                MediaItemFragment_MembersInjector.injectSaleScreenManager(fragment, provideSaleScreenManager$app4_userReleaseProvider.get());
                MediaItemFragment_MembersInjector.injectConfigProvider(fragment,
                        Preconditions.checkNotNull(appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
                MediaItemFragment_MembersInjector.injectRatingService(fragment,
                        Preconditions.checkNotNull(domainProvider.getRatingService(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Service details graph. The presenter, link and events handlers, and buttons helper are
         * memoized.
         */
        final class ServiceComponentImpl implements ServiceComponent {
            private Provider<PurchaseButtonsHelper> providePurchaseButtonsHelperProvider;

            private Provider<ExternalLinkHandler> externalLinkHandlerProvider;

            private Provider<ServiceDetailsPresenter> provideServiceDetailsPresenter$app4_userReleaseProvider;

            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;

            private Provider<MediaFiltersProvider> mediaFiltersProvider;

            private final ServiceModule serviceModule;

            private final UiEventsModule uiEventsModule;

            private ServiceComponentImpl(ServiceModule serviceModule) {
                this.uiEventsModule = UiEventsModule.INSTANCE;
                this.serviceModule = serviceModule;
                // Unscoped filters provider; the memoized presenter reads it once.
                this.mediaFiltersProvider = MediaFiltersProvider_Factory.create(resourceResolver);
                // Seven inputs, including the local filters provider and profile preferences.
                this.provideServiceDetailsPresenter$app4_userReleaseProvider = DoubleCheck
                        .provider(ServiceModule_ProvideServiceDetailsPresenter$app4_userReleaseFactory.create(serviceModule,
                                provideServiceInteractorProvider, rxSchedulersAbs, resourceResolver, mediaFiltersProvider,
                                provideBillingEventsManagerProvider, networkStatusListenerProvider, profilePrefsProvider));
                this.externalLinkHandlerProvider = DoubleCheck
                        .provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolderProvider));
                this.provideUiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, provideRouterProvider,
                        externalLinkHandlerProvider));
                this.providePurchaseButtonsHelperProvider = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory
                        .create(uiEventsModule, provideUiEventsHandlerProvider, corePreferencesProvider));
            }

            @Override
            public final void injectServiceDetailsFragment(ServiceDetailsFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ServiceDetailsFragment_MembersInjector.injectPresenter(fragment, provideServiceDetailsPresenter$app4_userReleaseProvider.get());
                ServiceDetailsFragment_MembersInjector.injectUiEventsHandler(fragment, provideUiEventsHandlerProvider.get());
                ServiceDetailsFragment_MembersInjector.injectPurchaseButtonsHelper(fragment, providePurchaseButtonsHelperProvider.get());
            }

            /**
             * The tab presenter and service adapter module methods run on each injection. The
             * calculator is fetched three times, but it is the one memoized object each time.
             */
            @Override
            public final void injectServiceDetailsTabFragment(ServiceDetailsTabFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ServiceDetailsTabFragment_MembersInjector.injectPresenter(fragment, ServiceModule_ProvideServiceDetailsTabPresenter$app4_userReleaseFactory.provideServiceDetailsTabPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.domainProvider.getTvInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getServiceInteractor(), "Cannot return null from a non-@Nullable component method"), DaggerAppComponent.this.provideUiCalculatorProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method")));
                ServiceDetailsTabFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
                ServiceDetailsTabFragment_MembersInjector.injectServiceAdapter(fragment, ServiceModule_ProvideServiceAdapter$app4_userReleaseFactory.provideServiceAdapter(this.provideUiEventsHandlerProvider.get(), DaggerAppComponent.this.provideUiCalculatorProvider.get()));
                ServiceDetailsTabFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
            }
}

        /**
         * EPG graph for the single-channel guide, the multi-channel guide and the batch list
         * fragments.
         */
        final class EpgComponentImpl implements EpgComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private final EpgModule epgModule;
            private Provider<EpgPresenter> provideEpgPresenter$app4_userReleaseProvider;
            private Provider<ExternalLinkHandler> provideExternalLinkHandlerProvider;
            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;
            private Provider<PurchaseButtonsHelper> providePurchaseButtonsHelperProvider;
            private Provider<EpgInfoAdapterDelegate> provideEpgInfoAdapterDelegate$app4_userReleaseProvider;
            private Provider<EpgListItemAdapterDelegate> provideEpgListItemAdapterDelegate$app4_userReleaseProvider;
            private Provider<ChannelWithEpgsAdapterDelegate> provideChannelWithEpgsAdapterDelegate$app4_userReleaseProvider;
            private Provider<ChannelWithEpgsListAdapter> provideChannelWithEpgsListAdapter$app4_userReleaseProvider;
            private Provider<BaseFullscreenModeController> provideFullscreenModeController$app4_userReleaseProvider;
            private Provider<MediaFiltersProvider> mediaFiltersProvider;
            private Provider<MultiEpgPresenter> provideMultiEpgPresenter$app4_userReleaseProvider;
            private Provider<MultiEpgItemsAdapter> provideMultiEpgAdapter$app4_userReleaseProvider;
            private Provider<BatchItemsAdapter> provideBatchItemsAdapter$app4_userReleaseProvider;

            private EpgComponentImpl(EpgModule epgModule) {
                this.epgModule = epgModule;
                // Nineteen app-level providers and none of the local ones.
                this.provideEpgPresenter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideEpgPresenter$app4_userReleaseFactory.create(epgModule, DaggerAppComponent.this.provideChannelPreviewInteractorProvider, DaggerAppComponent.this.provideTvInteractorProvider, DaggerAppComponent.this.provideMediaPositionInteractorProvider, DaggerAppComponent.this.provideFavoritesInteractorProvider, DaggerAppComponent.this.provideMyCollectionInteractorProvider, DaggerAppComponent.this.provideRemindersInteractorProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.corePreferencesProvider, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.provideContentAvailabilityInteractorProvider, DaggerAppComponent.this.providePinCodeHelperProvider, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.provideAgeLimitsInteractorProvider, DaggerAppComponent.this.networkStatusListenerProvider, DaggerAppComponent.this.provideSystemSnapshotInteractorProvider, DaggerAppComponent.this.provideConfigProvider));
                this.provideExternalLinkHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.provideUiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.provideExternalLinkHandlerProvider));
                this.providePurchaseButtonsHelperProvider = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(this.uiEventsModule, this.provideUiEventsHandlerProvider, DaggerAppComponent.this.corePreferencesProvider));
                this.provideEpgInfoAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideEpgInfoAdapterDelegate$app4_userReleaseFactory.create(epgModule, DaggerAppComponent.this.provideUiCalculatorProvider, this.provideUiEventsHandlerProvider, this.providePurchaseButtonsHelperProvider));
                this.provideEpgListItemAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideEpgListItemAdapterDelegate$app4_userReleaseFactory.create(epgModule, this.provideUiEventsHandlerProvider));
                this.provideChannelWithEpgsAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideChannelWithEpgsAdapterDelegate$app4_userReleaseFactory.create(epgModule, this.provideUiEventsHandlerProvider));
                // The channel list adapter captures the channel delegate from the line before, the
                // events handler and the resource resolver.
                this.provideChannelWithEpgsListAdapter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideChannelWithEpgsListAdapter$app4_userReleaseFactory.create(epgModule, this.provideChannelWithEpgsAdapterDelegate$app4_userReleaseProvider, this.provideUiEventsHandlerProvider, DaggerAppComponent.this.resourceResolver));
                this.provideFullscreenModeController$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideFullscreenModeController$app4_userReleaseFactory.create(epgModule, ActivityComponentImpl.this.activityHolderProvider, DaggerAppComponent.this.provideUiCalculatorProvider));
                // Unscoped filters provider for the multi-EPG presenter.
                this.mediaFiltersProvider = MediaFiltersProvider_Factory.create(DaggerAppComponent.this.resourceResolver);
                // Nine providers; the items cache among them is the outer memoized one.
                this.provideMultiEpgPresenter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideMultiEpgPresenter$app4_userReleaseFactory.create(epgModule, DaggerAppComponent.this.provideTvInteractorProvider, DaggerAppComponent.this.provideFavoritesInteractorProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, DaggerAppComponent.this.provideMultiEpgItemsCacheProvider, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.errorMessageResolverProvider, this.mediaFiltersProvider, DaggerAppComponent.this.rxSchedulersAbs));
                // The adapter takes the same memoized cache as the presenter.
                this.provideMultiEpgAdapter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideMultiEpgAdapter$app4_userReleaseFactory.create(epgModule, DaggerAppComponent.this.provideMultiEpgItemsCacheProvider, this.provideUiEventsHandlerProvider));
                this.provideBatchItemsAdapter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideBatchItemsAdapter$app4_userReleaseFactory.create(epgModule, this.provideUiEventsHandlerProvider));
            }

            /**
             * The module method runs on each call, but both delegates come from memoized
             * providers. The two adapters EpgFragment receives therefore hold the same info and
             * list-item delegate objects.
             */
            private EpgListAdapter getEpgEpgListAdapter() {
                return EpgModule_ProvideEpgAdapter$app4_userReleaseFactory.provide(this.provideEpgInfoAdapterDelegate$app4_userReleaseProvider.get(), this.provideEpgListItemAdapterDelegate$app4_userReleaseProvider.get());
            }

            /**
             * The batch list fragment gets no router or resolver, only its adapter and the events
             * handler.
             */
            @Override
            public final void injectBatchContentListFragment(BatchContentListFragment fragment) {
                BatchContentListFragment_MembersInjector.injectBatchItemsAdapter(fragment, this.provideBatchItemsAdapter$app4_userReleaseProvider.get());
                BatchContentListFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
            }

            @Override
            public final void injectMultiEpgFragment(MultiEpgFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MultiEpgFragment_MembersInjector.injectMultiEpgPresenter(fragment, this.provideMultiEpgPresenter$app4_userReleaseProvider.get());
                MultiEpgFragment_MembersInjector.injectMultiEpgItemsAdapter(fragment, this.provideMultiEpgAdapter$app4_userReleaseProvider.get());
                MultiEpgFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
            }

            @Override
            public final void injectEpgFragment(EpgFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                EpgFragment_MembersInjector.injectEpgPresenter(fragment, this.provideEpgPresenter$app4_userReleaseProvider.get());
                EpgFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
                EpgFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
                EpgFragment_MembersInjector.injectPurchaseButtonsHelper(fragment, this.providePurchaseButtonsHelperProvider.get());
                EpgFragment_MembersInjector.injectConfigProvider(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
                // Each of the two list adapters gets its own instance
                EpgFragment_MembersInjector.injectEpgListAdapter(fragment, this.getEpgEpgListAdapter());
                EpgFragment_MembersInjector.injectEpgListAdapterForLandscapeTablet(fragment, this.getEpgEpgListAdapter());
                EpgFragment_MembersInjector.injectChannelWithEpgsListAdapter(fragment, this.provideChannelWithEpgsListAdapter$app4_userReleaseProvider.get());
                EpgFragment_MembersInjector.injectMediaSession(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getMediaSession(), "Cannot return null from a non-@Nullable component method"));
                EpgFragment_MembersInjector.injectFullscreenModeController(fragment, this.provideFullscreenModeController$app4_userReleaseProvider.get());
                EpgFragment_MembersInjector.injectRatingService(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.domainProvider.getRatingService(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Media positions graph. Both presenters and the adapter are memoized per instance.
         */
        final class MediaPositionsComponentImpl implements MediaPositionsComponent {
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private Provider<MediaPositionsTabPresenter> provideMediaPositionsTabPresenter$app4_userReleaseProvider;
            private Provider<ExternalLinkHandler> provideExternalLinkHandlerProvider;
            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;
            private Provider<MediaPositionsAdapter> provideMediaPositionsAdapter$app4_userReleaseProvider;
            private Provider<MediaPositionsPresenter> provideMediaPositionsPresenter$app4_userReleaseProvider;

            private MediaPositionsComponentImpl(MediaPositionsModule mediaPositionsModule) {
                // The tab presenter takes the media position and TV interactors, schedulers,
                // calculator and resolver.
                this.provideMediaPositionsTabPresenter$app4_userReleaseProvider = DoubleCheck.provider(MediaPositionsModule_ProvideMediaPositionsTabPresenter$app4_userReleaseFactory.create(mediaPositionsModule, DaggerAppComponent.this.provideMediaPositionInteractorProvider, DaggerAppComponent.this.provideTvInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.provideUiCalculatorProvider, DaggerAppComponent.this.resourceResolver));
                this.provideExternalLinkHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.provideUiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.provideExternalLinkHandlerProvider));
                this.provideMediaPositionsAdapter$app4_userReleaseProvider = DoubleCheck.provider(MediaPositionsModule_ProvideMediaPositionsAdapter$app4_userReleaseFactory.create(mediaPositionsModule, this.provideUiEventsHandlerProvider, DaggerAppComponent.this.provideUiCalculatorProvider));
                this.provideMediaPositionsPresenter$app4_userReleaseProvider = DoubleCheck.provider(MediaPositionsModule_ProvideMediaPositionsPresenter$app4_userReleaseFactory.create(mediaPositionsModule, DaggerAppComponent.this.provideMediaPositionInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.networkStatusListenerProvider));
            }

            /**
             * The positions fragment gets presenter and calculator; the tab fragment below also
             * gets the handler and the adapter.
             */
            @Override
            public final void inject(MediaPositionsFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MediaPositionsFragment_MembersInjector.injectPresenter(fragment, this.provideMediaPositionsPresenter$app4_userReleaseProvider.get());
                MediaPositionsFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
            }

            @Override
            public final void inject(MediaPositionsTabFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MediaPositionsTabFragment_MembersInjector.injectPresenter(fragment, this.provideMediaPositionsTabPresenter$app4_userReleaseProvider.get());
                MediaPositionsTabFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
                MediaPositionsTabFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
                MediaPositionsTabFragment_MembersInjector.injectMediaPositionsAdapter(fragment, this.provideMediaPositionsAdapter$app4_userReleaseProvider.get());
            }
        }

        /**
         * Main activity and menu graph. The main and menu presenters are memoized per instance.
         */
        final class MainComponentImpl implements MainComponent {
            private Provider<MainPresenter> mainPresenter;
            private Provider<MenuPresenter> menuPresenter;

            private MainComponentImpl(MainModule module) {
                // Nine providers, including this activity's unscoped offline asset checker, which
                // is read once, when the memoized presenter is first built.
                this.mainPresenter = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(module, DaggerAppComponent.this.corePreferencesProvider, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.provideMenuLoadInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.provideAuthorizationManagerProvider, DaggerAppComponent.this.providePinCodeHelperProvider, DaggerAppComponent.this.provideOfflineInteractorProvider, DaggerAppComponent.this.provideConnectionUtilsProvider, ActivityComponentImpl.this.offlineAssetAvailabilityCheckerProvider));
                // Thirteen providers, three of them activity-level: menu delegate, smart-lock
                // manager and menu manager.
                this.menuPresenter = DoubleCheck.provider(MainModule_ProvideMenuPresenterFactory.create(module, ActivityComponentImpl.this.menuDelegateProvider, DaggerAppComponent.this.provideMenuLoadInteractorProvider, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.provideOfflineInteractorProvider, ActivityComponentImpl.this.smartLockManagerProvider, ActivityComponentImpl.this.menuManagerProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.provideLoginInteractorProvider, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.providePinCodeHelperProvider, DaggerAppComponent.this.corePreferencesProvider));
            }

            /**
             * Repeats the six BaseActivity injections, then fills MainActivity's own fields. The
             * router is fetched twice, once for each class's field.
             */
            @Override
            public final void inject(MainActivity activity) {
                BaseActivity_MembersInjector.injectBillingManager(activity, Preconditions.checkNotNull(DaggerAppComponent.this.billingFeatureProvider.getBillingManager(), "Cannot return null from a non-@Nullable component method"));
                BaseActivity_MembersInjector.injectPaymentsFlowInteractor(activity, ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory.providePaymentsFlowInteractor$app4_userRelease(ActivityComponentImpl.this.activityModule));
                BaseActivity_MembersInjector.injectNavigatorHolder(activity, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getNavigatorHolder(), "Cannot return null from a non-@Nullable component method"));
                BaseActivity_MembersInjector.injectNavigator(activity, ActivityComponentImpl.this.navigatorAbs());
                BaseActivity_MembersInjector.injectRouter(activity, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseActivity_MembersInjector.injectMenuManager(activity, ActivityComponentImpl.this.menuManagerProvider.get());
                MainActivity_MembersInjector.injectRouter(activity, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectMenuDelegate(activity, ActivityComponentImpl.this.menuDelegateProvider.get());
                MainActivity_MembersInjector.injectAppLifecycleObserver(activity, Preconditions.checkNotNull(DaggerAppComponent.this.analyticsProvider.getAppLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectMediaSession(activity, Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getMediaSession(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectSmartLockManager(activity, ActivityComponentImpl.this.smartLockManagerProvider.get());
                // A new OpenContentIntentHelper per injection, wrapping a new DeepLinkHandler. The
                // router, authorization manager and pin helper are each fetched twice, once for
                // the handler and once for the helper; the activity holder is the memoized one.
                MainActivity_MembersInjector.injectOpenContentIntentHelper(activity, new OpenContentIntentHelper(new DeepLinkHandler(Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getMenuLoadInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.networkProvider.getGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.pinCodeProvider.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getBundleGenerator(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), ActivityComponentImpl.this.activityHolderProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.pinCodeProvider.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getConnectivityManager(), "Cannot return null from a non-@Nullable component method")));
                MainActivity_MembersInjector.injectNetworkStatusListener(activity, Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getNetworkStatusListener(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectConnectivityManager(activity, Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getConnectivityManager(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectLocalBroadcastManager(activity, Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getLocalBroadcastManager(), "Cannot return null from a non-@Nullable component method"));
                // A new receiver per injection, wrapping the activity's memoized popup factory.
                MainActivity_MembersInjector.injectPushNotificationReceiver(activity, new PushNotificationReceiver(ActivityComponentImpl.this.notificationPopupFactoryProvider.get()));
                // A new UpdateAppHandler, built the same way as in SplashActivity but with this
                // activity component's popup manager.
                MainActivity_MembersInjector.injectUpdateAppHandler(activity, new UpdateAppHandler(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getContext(), "Cannot return null from a non-@Nullable component method"), ActivityComponentImpl.this.popupManagerProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getSessionEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method")));
                // The presenter is injected last. It is the memoized one, so a second injection
                // from the same main component gets the same presenter.
                MainActivity_MembersInjector.injectPresenter(activity, this.mainPresenter.get());
            }

            @Override
            public final void inject(MenuPhoneFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MenuPhoneFragment_MembersInjector.injectPresenter(fragment, this.menuPresenter.get());
                MenuPhoneFragment_MembersInjector.injectConfigProvider(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
            }

            @Override
            public final void inject(MenuTabletFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MenuTabletFragment_MembersInjector.injectPresenter(fragment, this.menuPresenter.get());
                MenuTabletFragment_MembersInjector.injectConfigProvider(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Purchase history graph. The presenter, link and events handlers, header adapter and
         * delegation adapter are memoized.
         */
        final class PurchaseHistoryComponentImpl implements PurchaseHistoryComponent {
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<PurchaseHistoryPresenter> purchaseHistoryPresenter;
            private Provider<PurchaseHistoryHeaderAdapter> purchaseHistoryHeaderAdapter;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<PurchaseHistoryDelegationAdapter> purchaseHistoryDelegationAdapter;
            private final UiEventsModule uiEventsModule;

            private PurchaseHistoryComponentImpl(PurchaseHistoryModule module) {
                this.uiEventsModule = UiEventsModule.INSTANCE;
                this.purchaseHistoryPresenter = DoubleCheck.provider(PurchaseHistoryModule_ProvidePurchaseHistoryPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.providePurchaseHistoryInteractorProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, DaggerAppComponent.this.providePaymentsInteractorProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.profilePrefsProvider));
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.externalLinkHandler));
                this.purchaseHistoryHeaderAdapter = DoubleCheck.provider(PurchaseHistoryModule_ProvidePurchaseHistoryHeaderAdapter$app4_userReleaseFactory.create(module, this.uiEventsHandler, DaggerAppComponent.this.resourceResolver));
                // The delegation adapter captures the header adapter provider, so it wraps the
                // same header adapter object.
                this.purchaseHistoryDelegationAdapter = DoubleCheck.provider(PurchaseHistoryModule_ProvidePurchaseHistoryDelegationAdapter$app4_userReleaseFactory.create(module, this.uiEventsHandler, DaggerAppComponent.this.resourceResolver, this.purchaseHistoryHeaderAdapter));
            }

            @Override
            public final void inject(PurchaseHistoryFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                PurchaseHistoryFragment_MembersInjector.injectPresenter(fragment, this.purchaseHistoryPresenter.get());
                PurchaseHistoryFragment_MembersInjector.injectAdapter(fragment, this.purchaseHistoryDelegationAdapter.get());
                PurchaseHistoryFragment_MembersInjector.injectUiEventsHandler(fragment, this.uiEventsHandler.get());
                // Again takes the payments flow interactor from the module method, not from the
                // activity's provider field.
                PurchaseHistoryFragment_MembersInjector.injectPaymentsFlowInteractor(fragment, ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory.providePaymentsFlowInteractor$app4_userRelease(ActivityComponentImpl.this.activityModule));
            }
        }

        /**
         * QA graph with two memoized presenters.
         */
        final class QaComponentImpl implements QaComponent {
            private Provider<QaPresenter> qaPresenter;
            private Provider<QaLoginPresenter> qaLoginPresenter;

            private QaComponentImpl(QaModule module) {
                // Receives the unscoped splash interactor provider, so building this presenter
                // triggers its own splash interactor call, separate from the splash screen's.
                this.qaPresenter = DoubleCheck.provider(QaModule_ProvideQaPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.corePreferencesProvider, DaggerAppComponent.this.provideMobilePreferencesProvider, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.provideCacheManagerProvider, DaggerAppComponent.this.provideSplashInteractorProvider));
                // The login presenter takes the activity's memoized menu manager.
                this.qaLoginPresenter = DoubleCheck.provider(QaModule_ProvideQaLoginPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.provideLoginInteractorProvider, ActivityComponentImpl.this.menuManagerProvider, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.corePreferencesProvider, DaggerAppComponent.this.rxSchedulersAbs));
            }

            @Override
            public final void inject(QaLoginFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                QaLoginFragment_MembersInjector.injectPresenter(fragment, this.qaLoginPresenter.get());
            }

            @Override
            public final void inject(QaFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                QaFragment_MembersInjector.injectPresenter(fragment, this.qaPresenter.get());
            }
        }

        /**
         * API logs graph with one memoized presenter over the log API and log spy managers.
         */
        final class ApiLogsComponentImpl implements ApiLogsComponent {
            private Provider<ApiLogsPresenter> apiLogsPresenter;

            private ApiLogsComponentImpl(ApiLogsModule module) {
                this.apiLogsPresenter = DoubleCheck.provider(ApiLogsModule_ProvideApiLogsPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.provideLogApiManagerProvider, DaggerAppComponent.this.provideLogSpyManagerProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.resourceResolver));
            }

            @Override
            public final void inject(ApiLogsFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ApiLogsFragment_MembersInjector.injectPresenter(fragment, this.apiLogsPresenter.get());
            }
        }

        /**
         * Media view graph. It builds the same shelf-delegate set as the catalog component, per
         * instance, on its own events handler and Glide request, plus a memoized media-view
         * presenter.
         */
        final class MediaViewComponentImpl implements MediaViewComponent {
            private final DelegatesModule delegatesModule = DelegatesModule.INSTANCE;
            private final UiEventsModule uiEventsModule = UiEventsModule.INSTANCE;
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule = PurchaseOptionsHolderModule.INSTANCE;
            private javax.inject.Provider<MediaViewPresenter> mediaViewPresenter;
            private javax.inject.Provider<ExternalLinkHandler> externalLinkHandler;
            private javax.inject.Provider<UiEventsHandler> uiEventsHandler;
            private javax.inject.Provider<GlideRequest<Drawable>> glideRequest;
            private javax.inject.Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegate;
            private javax.inject.Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelper;
            private javax.inject.Provider<ShelfLargeBannerBlockAdapterDelegate> shelfLargeBannerBlockAdapterDelegate;
            private javax.inject.Provider<ShelfMediumBannerBlockAdapterDelegate> shelfMediumBannerBlockAdapterDelegate;
            private javax.inject.Provider<ShelfSmallBannerBlockAdapterDelegate> shelfSmallBannerBlockAdapterDelegate;
            private javax.inject.Provider<ChannelAdapterDelegate> channelAdapterDelegate;
            private javax.inject.Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegate;
            private javax.inject.Provider<MediaItemAdapterDelegate> mediaItemAdapterDelegate;
            private javax.inject.Provider<ShelfServiceRowsAdapterDelegate> shelfServiceRowsAdapterDelegate;
            private javax.inject.Provider<PurchaseOptionsHolder> purchaseOptionsHolder;
            private javax.inject.Provider<PurchaseButtonsHelper> purchaseButtonsHelper;
            private javax.inject.Provider<ShelfServiceCardsAdapterDelegate> shelfServiceCardsAdapterDelegate;
            private javax.inject.Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegate;
            private javax.inject.Provider<Set<AdapterDelegate<List<MediaBlock>>>> delegatesSet;
            private javax.inject.Provider<RecyclerView.RecycledViewPool> sharedRecycledViewPool;
            private javax.inject.Provider<MediaViewAdapter> mediaViewAdapter;

            private MediaViewComponentImpl(MediaViewModule module, GlideRequestModule glideRequestModule) {
                // Eight app-level providers and none of the local ones.
                mediaViewPresenter = DoubleCheck.provider(MediaViewModule_ProvideMediaViewPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.provideUiCalculatorProvider, DaggerAppComponent.this.provideMenuLoadInteractorProvider, DaggerAppComponent.this.provideServiceInteractorProvider, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, DaggerAppComponent.this.rxSchedulersAbs, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.errorMessageResolverProvider));
                externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.provideRouterProvider, externalLinkHandler));
                glideRequest = DoubleCheck.provider(GlideRequestModule_ProvideGlideRequestFactory.create(glideRequestModule, DaggerAppComponent.this.context));
                shelfMediaItemBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, uiEventsHandler, glideRequest));
                // The large banner delegate wraps this helper and the fragment also receives it;
                // both get the same memoized object.
                largeBannerViewPagerHelper = DoubleCheck.provider(DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.provideUiCalculatorProvider, uiEventsHandler, DaggerAppComponent.this.provideMobilePreferencesProvider));
                shelfLargeBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, largeBannerViewPagerHelper));
                shelfMediumBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.provideUiCalculatorProvider, uiEventsHandler));
                shelfSmallBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.provideUiCalculatorProvider, uiEventsHandler));
                channelAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.context, uiEventsHandler, DaggerAppComponent.this.provideUiCalculatorProvider, glideRequest));
                shelfChannelBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.provideUiCalculatorProvider, channelAdapterDelegate, uiEventsHandler));
                mediaItemAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, uiEventsHandler, DaggerAppComponent.this.provideUiCalculatorWithoutMenuProvider, glideRequest));
                shelfServiceRowsAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.provideUiCalculatorProvider, channelAdapterDelegate, mediaItemAdapterDelegate, uiEventsHandler));
                purchaseOptionsHolder = DoubleCheck.provider(PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(purchaseOptionsHolderModule));
                purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(uiEventsModule, uiEventsHandler, DaggerAppComponent.this.corePreferencesProvider));
                shelfServiceCardsAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.provideUiCalculatorProvider, uiEventsHandler, DaggerAppComponent.this.corePreferencesProvider, purchaseOptionsHolder, purchaseButtonsHelper, glideRequest, DaggerAppComponent.this.profilePrefsProvider));
                shelfTabsBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, uiEventsHandler, glideRequest));
                delegatesSet = DoubleCheck.provider(MediaViewModule_ProvideDelegatesSetFactory.create(module, shelfMediaItemBlockAdapterDelegate, shelfLargeBannerBlockAdapterDelegate, shelfMediumBannerBlockAdapterDelegate, shelfSmallBannerBlockAdapterDelegate, shelfChannelBlockAdapterDelegate, shelfServiceRowsAdapterDelegate, shelfServiceCardsAdapterDelegate, shelfTabsBlockAdapterDelegate));
                // One pool per media view component.
                sharedRecycledViewPool = DoubleCheck.provider(MediaViewModule_ProvideSharedRecycledViewPoolFactory.create(module));
                mediaViewAdapter = DoubleCheck.provider(MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory.create(module, delegatesSet, glideRequest, sharedRecycledViewPool));
            }

            /**
             * Fills eight fields. The holder injected here is the same one the service cards
             * delegate holds.
             */
            @Override
            public final void inject(MediaViewFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MediaViewFragment_MembersInjector.injectMediaViewPresenter(fragment, mediaViewPresenter.get());
                MediaViewFragment_MembersInjector.injectMediaViewAdapter(fragment, mediaViewAdapter.get());
                MediaViewFragment_MembersInjector.injectUiEventsHandler(fragment, uiEventsHandler.get());
                MediaViewFragment_MembersInjector.injectLargeBannerViewPagerHelper(fragment, largeBannerViewPagerHelper.get());
                MediaViewFragment_MembersInjector.injectPurchaseOptionsHolder(fragment, purchaseOptionsHolder.get());
                MediaViewFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.provideUiCalculatorProvider.get());
            }
        }
  }

    /**
     * Bridge over domainProvider.getMediaItemInteractor(), called on every get() with no caching.
     * The catalog and media item presenter factories read it.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaItemInteractor implements javax.inject.Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaItemInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final IMediaItemInteractor get() {
            return Preconditions.checkNotNull(domainProvider.getMediaItemInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge to the favorites interactor, read by the my-collection tab, media item, EPG and
     * multi-EPG presenters. get() is declared to return Object through the raw Provider type, so
     * the typed field that holds it relies on an unchecked assignment.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideFavoritesInteractor implements javax.inject.Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideFavoritesInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return Preconditions.checkNotNull(domainProvider.getFavoritesInteractor(), "Cannot return null from a non-@Nullable component method");
        }
}

    /**
     * Config provider bridge. The splash, splash error, media item and EPG presenters receive
     * config through it.
     */
    static class ru_rt_video_app_di_application_AppComponentProvider_provideConfigProvider implements javax.inject.Provider {
        private final AppComponentProvider appComponentProvider;

        ru_rt_video_app_di_application_AppComponentProvider_provideConfigProvider(AppComponentProvider appComponentProvider) {
            this.appComponentProvider = appComponentProvider;
        }

        @Override
        public final IConfigProvider get() {
            return Preconditions.checkNotNull(appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Profile settings bridge, read by the change-setting dependencies and the promo-code
     * presenter.
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileSettingsInteractor implements javax.inject.Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileSettingsInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final IProfileSettingsInteractor get() {
            return Preconditions.checkNotNull(profileProvider.getProfileSettingsInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Age limits bridge, read by the profile create, age level, profiles, profile edit, media item
     * and EPG presenters.
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideAgeLimitsInteractor implements javax.inject.Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideAgeLimitsInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final IAgeLimitsInteractor get() {
            return Preconditions.checkNotNull(profileProvider.getAgeLimitsInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Pin interactor bridge, read by the change-setting dependencies and the profile pin and
     * profiles presenters.
     */
    static class ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinInteractor implements javax.inject.Provider {
        private final IPinCodeProvider pinCodeProvider;

        ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinInteractor(IPinCodeProvider pinCodeProvider) {
            this.pinCodeProvider = pinCodeProvider;
        }

        @Override
        public final IPinInteractor get() {
            return Preconditions.checkNotNull(pinCodeProvider.getPinInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Response notification bridge, read by the change-setting dependencies and the promo-code and
     * profiles presenters.
     */
    static class ru_rt_video_app_push_api_di_IPushProvider_provideResponseNotificationManager implements javax.inject.Provider {
        private final IPushProvider pushProvider;

        ru_rt_video_app_push_api_di_IPushProvider_provideResponseNotificationManager(IPushProvider pushProvider) {
            this.pushProvider = pushProvider;
        }

        @Override
        public final IResponseNotificationManager get() {
            return Preconditions.checkNotNull(pushProvider.getResponseNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Connectivity manager bridge, read only by the system snapshot interactor. MainActivity
     * fetches its connectivity manager directly instead.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideConnectivityManager implements javax.inject.Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideConnectivityManager(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        @Override
        public final ConnectivityManager get() {
            return Preconditions.checkNotNull(androidComponent.getConnectivityManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge read only by the billing presenter.
     */
    static class ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppsFlyerAnalyticManager implements javax.inject.Provider {
        private final IAnalyticsProvider analyticsProvider;

        ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppsFlyerAnalyticManager(IAnalyticsProvider analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public final AppsFlyerAnalyticManager get() {
            return Preconditions.checkNotNull(analyticsProvider.getAppsFlyerAnalyticManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Billing manager bridge, read by the billing and test billing presenters. Activities fetch
     * the manager directly.
     */
    static class ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingManager implements javax.inject.Provider {
        private final IBillingFeatureProvider billingFeatureProvider;

        ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingManager(IBillingFeatureProvider billingFeatureProvider) {
            this.billingFeatureProvider = billingFeatureProvider;
        }

        @Override
        public final IBillingManager get() {
            return Preconditions.checkNotNull(billingFeatureProvider.getBillingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Memory policy bridge, read by the my-collection and search interactors.
     */
    static class ru_rt_video_app_utils_di_IUtilsProvider_provideMemoryPolicyHelper implements javax.inject.Provider {
        private final IUtilsProvider utilsProvider;

        ru_rt_video_app_utils_di_IUtilsProvider_provideMemoryPolicyHelper(IUtilsProvider utilsProvider) {
            this.utilsProvider = utilsProvider;
        }

        @Override
        public final MemoryPolicyHelper get() {
            return Preconditions.checkNotNull(utilsProvider.getMemoryPolicyHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Notification manager bridge. The cast restates the type of the null-checked value before it
     * is returned as Object.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNotificationManager
            implements Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNotificationManager(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        @Override
        public final Object get() {
            return (NotificationManager) Preconditions.checkNotNull(androidComponent.getNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
}

    /**
     * Toaster bridge, read once by the offline interactor.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideToaster implements Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideToaster(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        @Override
        public final Object get() {
            return (Toaster) Preconditions.checkNotNull(androidComponent.getToaster(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Network status listener bridge, shared by seven presenter factories in the screen
     * components.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNetworkStatusListener
            implements Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNetworkStatusListener(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        @Override
        public final Object get() {
            return (NetworkStatusListener) Preconditions.checkNotNull(androidComponent.getNetworkStatusListener(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge read by the splash interactor factory. The player component fetches the same getter
     * directly.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideChineseDevicesHolder
            implements Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideChineseDevicesHolder(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        @Override
        public final Object get() {
            return (ChineseDevicesHolder) Preconditions.checkNotNull(androidComponent.getChineseDevicesHolder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * File utilities bridge, read by the offline interactor.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideFileUtils implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideFileUtils(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (FileUtils) Preconditions.checkNotNull(utilitiesProvider.getFileUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Error message resolver bridge, passed into most presenters in this graph.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideErrorMessageResolver
            implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideErrorMessageResolver(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (ErrorMessageResolver) Preconditions.checkNotNull(utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Core preferences bridge, passed into presenters, buttons helpers and delegates.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideCorePreferences
            implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideCorePreferences(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (CorePreferences) Preconditions.checkNotNull(utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Offline assets helper bridge, read by the repository factory and the offline interactor.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideOfflineAssetsHelper
            implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideOfflineAssetsHelper(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (OfflineAssetsHelper) Preconditions.checkNotNull(utilitiesProvider.getOfflineAssetsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Profile preferences bridge, read by the billing, service details and purchase history
     * presenters, the service card and all-services delegates, and the sale screen manager.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideProfilePrefs implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideProfilePrefs(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (IProfilePrefs) Preconditions.checkNotNull(utilitiesProvider.getProfilePrefs(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Resource resolver bridge, assigned first in the constructor because the notification creator
     * needs it.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideResourceResolver
            implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideResourceResolver(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (IResourceResolver) Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Analytics manager bridge, read by the splash interactor and the switch device and billing
     * presenters.
     */
    static class ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAnalyticManager implements Provider {
        private final IAnalyticsProvider analyticsProvider;

        ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAnalyticManager(IAnalyticsProvider analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public final Object get() {
            return (AnalyticManager) Preconditions.checkNotNull(analyticsProvider.getAnalyticManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Log spy bridge, read only by the API logs presenter.
     */
    static class ru_rt_video_app_analytic_di_IAnalyticsProvider_provideLogSpyManager implements Provider {
        private final IAnalyticsProvider analyticsProvider;

        ru_rt_video_app_analytic_di_IAnalyticsProvider_provideLogSpyManager(IAnalyticsProvider analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public final Object get() {
            return (LogSpyManager) Preconditions.checkNotNull(analyticsProvider.getLogSpyManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Lifecycle observer bridge, read by the splash interactor. MainActivity gets the observer
     * directly from analyticsProvider.
     */
    static class ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppLifecycleObserver implements Provider {
        private final IAnalyticsProvider analyticsProvider;

        ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppLifecycleObserver(IAnalyticsProvider analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public final Object get() {
            return (AppLifecycleObserver) Preconditions.checkNotNull(analyticsProvider.getAppLifecycleObserver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Connection utils bridge, read by mobile preferences, the offline assets tab presenter and
     * the offline player presenter.
     */
    static class ru_rt_video_app_utils_di_IUtilsProvider_provideConnectionUtils implements Provider {
        private final IUtilsProvider utilsProvider;

        ru_rt_video_app_utils_di_IUtilsProvider_provideConnectionUtils(IUtilsProvider utilsProvider) {
            this.utilsProvider = utilsProvider;
        }

        @Override
        public final Object get() {
            return (ConnectionUtils) Preconditions.checkNotNull(utilsProvider.getConnectionUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Cache manager bridge, read by the my-collection and search interactors, the multi-EPG cache,
     * and the billing and QA presenters.
     */
    static class ru_rt_video_app_utils_di_IUtilsProvider_provideCacheManager implements Provider {
        private final IUtilsProvider utilsProvider;

        ru_rt_video_app_utils_di_IUtilsProvider_provideCacheManager(IUtilsProvider utilsProvider) {
            this.utilsProvider = utilsProvider;
        }

        @Override
        public final Object get() {
            return (CacheManager) Preconditions.checkNotNull(utilsProvider.getCacheManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Schedulers bridge. Any memoized object built with it keeps what get() returned at build
     * time.
     */
    static class ru_rt_video_app_utils_di_IUtilsProvider_provideRxSchedulersAbs implements Provider {
        private final IUtilsProvider utilsProvider;

        ru_rt_video_app_utils_di_IUtilsProvider_provideRxSchedulersAbs(IUtilsProvider utilsProvider) {
            this.utilsProvider = utilsProvider;
        }

        @Override
        public final Object get() {
            return (RxSchedulersAbs) Preconditions.checkNotNull(utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge over paymentsApiProvider.getInteractor(), read only by the purchase history
     * presenter.
     */
    static class ru_rt_video_app_payment_api_di_IPaymentsApiProvider_providePaymentsInteractor implements Provider {
        private final IPaymentsApiProvider paymentsApiProvider;

        ru_rt_video_app_payment_api_di_IPaymentsApiProvider_providePaymentsInteractor(IPaymentsApiProvider paymentsApiProvider) {
            this.paymentsApiProvider = paymentsApiProvider;
        }

        @Override
        public final Object get() {
            return (IPaymentsInteractor) Preconditions.checkNotNull(paymentsApiProvider.getInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Payments router bridge, read only by the notification popup factory.
     */
    static class ru_rt_video_app_feature_payment_api_di_IPaymentsRouterProvider_providePaymentsRouter
            implements Provider {
        private final IPaymentsRouterProvider paymentsRouterProvider;

        ru_rt_video_app_feature_payment_api_di_IPaymentsRouterProvider_providePaymentsRouter(IPaymentsRouterProvider paymentsRouterProvider) {
            this.paymentsRouterProvider = paymentsRouterProvider;
        }

        @Override
        public final Object get() {
            return (IPaymentsRouter) Preconditions.checkNotNull(paymentsRouterProvider.getPaymentsRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Profile interactor bridge, shared by the splash interactor and most profile, menu,
     * billing-related and media presenters.
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (IProfileInteractor) Preconditions.checkNotNull(profileProvider.getProfileInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Service interactor bridge, read by the service, catalog, media view, buy channel and service
     * list graphs.
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideServiceInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideServiceInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (IServiceInteractor) Preconditions.checkNotNull(profileProvider.getServiceInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Session interactor bridge, read only by the splash interactor.
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideSessionInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideSessionInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (ISessionInteractor) Preconditions.checkNotNull(profileProvider.getSessionInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Login interactor bridge, read by the system snapshot interactor, the change-setting
     * dependencies, and the switch device, QA login and menu presenters.
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideLoginInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideLoginInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (ILoginInteractor) Preconditions.checkNotNull(profileProvider.getLoginInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Menu load interactor bridge, read by the main, menu and media view presenters.
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideMenuLoadInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideMenuLoadInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (IMenuLoadInteractor) Preconditions.checkNotNull(profileProvider.getMenuLoadInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * API balancer bridge, read only by the splash interactor.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideApiBalancer implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideApiBalancer(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (IApiBalancer) Preconditions.checkNotNull(networkProvider.getApiBalancer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Log API bridge, read by the API logs presenter; the application injection fetches the same
     * getter directly.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideLogApiManager implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideLogApiManager(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (LogApiManager) Preconditions.checkNotNull(networkProvider.getLogApiManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Remote API bridge behind every interactor this component builds itself.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideRemoteApi implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideRemoteApi(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (IRemoteApi) Preconditions.checkNotNull(networkProvider.getRemoteApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Discover services bridge, read only by the splash interactor.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideDiscoverServicesApi implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideDiscoverServicesApi(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (DiscoverServicesApi) Preconditions.checkNotNull(networkProvider.getDiscoverServicesApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Despite its name, it calls networkProvider.getOkHttpClient(); only the asset size calculator
     * reads it.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideClearOkHttpClient implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideClearOkHttpClient(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (OkHttpClient) Preconditions.checkNotNull(networkProvider.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reminders interactor bridge, read by the splash interactor, the EPG presenter and the
     * reminders graph.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersInteractor implements Provider {
        private final IRemindersProvider remindersProvider;

        ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersInteractor(IRemindersProvider remindersProvider) {
            this.remindersProvider = remindersProvider;
        }

        @Override
        public final Object get() {
            return (IRemindersInteractor) Preconditions.checkNotNull(remindersProvider.getRemindersInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Alarm manager bridge, read only by the splash interactor.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersAlarmManager implements Provider {
        private final IRemindersProvider remindersProvider;

        ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersAlarmManager(IRemindersProvider remindersProvider) {
            this.remindersProvider = remindersProvider;
        }

        @Override
        public final Object get() {
            return (IRemindersAlarmManager) Preconditions.checkNotNull(remindersProvider.getRemindersAlarmManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Notification time helper bridge, read only by the notification popup factory.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersProvider_provideNotificationTimeHelper implements Provider {
        private final IRemindersProvider remindersProvider;

        ru_rt_video_app_reminders_api_di_IRemindersProvider_provideNotificationTimeHelper(IRemindersProvider remindersProvider) {
            this.remindersProvider = remindersProvider;
        }

        @Override
        public final Object get() {
            return (INotificationTimeHelper) Preconditions.checkNotNull(remindersProvider.getNotificationTimeHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Pin code helper bridge for memoized presenters; fragment injections fetch the helper
     * directly.
     */
    static class ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinCodeHelper implements Provider {
        private final IPinCodeProvider pinCodeProvider;

        ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinCodeHelper(IPinCodeProvider pinCodeProvider) {
            this.pinCodeProvider = pinCodeProvider;
        }

        @Override
        public final Object get() {
            return (IPinCodeHelper) Preconditions.checkNotNull(pinCodeProvider.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * TV interactor bridge, read by the my-collection tab, test notification, EPG, multi-EPG and
     * media positions tab presenters.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideTvInteractor implements Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideTvInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return (ITvInteractor) Preconditions.checkNotNull(domainProvider.getTvInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Media position bridge, read by the media item, offline player, EPG and both media positions
     * presenters.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaPositionInteractor implements Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaPositionInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return (IMediaPositionInteractor) Preconditions.checkNotNull(domainProvider.getMediaPositionInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Rating service bridge, read only by the splash interactor; fragments fetch the service
     * directly.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideRatingService implements Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideRatingService(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return (RatingService) Preconditions.checkNotNull(domainProvider.getRatingService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Router bridge captured by every events handler and by the presenters that navigate.
     */
    static class ru_rt_video_app_navigation_api_di_INavigatorProvider_provideRouter implements Provider {
        private final INavigatorProvider navigatorProvider;

        ru_rt_video_app_navigation_api_di_INavigatorProvider_provideRouter(INavigatorProvider navigatorProvider) {
            this.navigatorProvider = navigatorProvider;
        }

        @Override
        public final Object get() {
            return (IRouter) Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Authorization manager bridge, read by the switch device and main presenters.
     */
    static class ru_rt_video_app_navigation_api_di_INavigatorProvider_provideAuthorizationManager implements Provider {
        private final INavigatorProvider navigatorProvider;

        ru_rt_video_app_navigation_api_di_INavigatorProvider_provideAuthorizationManager(INavigatorProvider navigatorProvider) {
            this.navigatorProvider = navigatorProvider;
        }

        @Override
        public final Object get() {
            return (IAuthorizationManager) Preconditions.checkNotNull(navigatorProvider.getAuthorizationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Billing interactor bridge, read by the splash interactor and the billing presenter.
     */
    static class ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingInteractor implements Provider {
        private final IBillingFeatureProvider billingFeatureProvider;

        ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingInteractor(IBillingFeatureProvider billingFeatureProvider) {
            this.billingFeatureProvider = billingFeatureProvider;
        }

        @Override
        public final Object get() {
            return (IBillingInteractor) Preconditions.checkNotNull(billingFeatureProvider.getBillingInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Billing events bridge, shared by the purchase, catalog, media and service presenters.
     */
    static class ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingEventsManager implements Provider {
        private final IBillingFeatureProvider billingFeatureProvider;

        ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingEventsManager(IBillingFeatureProvider billingFeatureProvider) {
            this.billingFeatureProvider = billingFeatureProvider;
        }

        @Override
        public final Object get() {
            return (IBillingEventsManager) Preconditions.checkNotNull(billingFeatureProvider.getBillingEventsManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge read only by the splash interactor.
     */
    static class ru_rt_video_app_push_api_di_IPushProvider_provideFirebaseCloudMessagingInteractor implements Provider {
        private final IPushProvider pushProvider;

        ru_rt_video_app_push_api_di_IPushProvider_provideFirebaseCloudMessagingInteractor(IPushProvider pushProvider) {
            this.pushProvider = pushProvider;
        }

        @Override
        public final Object get() {
            return (IFirebaseCloudMessagingInteractor) Preconditions.checkNotNull(pushProvider.getFirebaseCloudMessagingInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

  /**
   * Context bridge. Unlike most bridges here, it is typed as Provider<Context>, so get() returns
   * Context rather than Object.
   */
  static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext
      implements Provider<Context> {
    private final IAndroidComponent androidComponent;

    com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext(
        IAndroidComponent androidComponent) {
      this.androidComponent = androidComponent;
    }

    @Override
    public final Context get() {
      return Preconditions.checkNotNull(
          androidComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the fifteen external interfaces, and build() then creates one DaggerAppComponent. The
   * builder keeps its fields after build(), so a second build() yields an independent component
   * with its own singletons over the same interfaces.
   */
  public static final class Builder {
    /**
     * The five module fields have no setters, so build() always fills them with each module's
     * INSTANCE.
     */
    private AppModule appModule;

    private InteractorsModule interactorsModule;

    private SearchInteractorModule searchInteractorModule;

    private MediaPositionSyncModule mediaPositionSyncModule;

    private OfflineLoadingModule offlineLoadingModule;

    private AppComponentProvider appComponentProvider;

    private IAndroidComponent androidComponent;

    private IUtilitiesProvider utilitiesProvider;

    private IAnalyticsProvider analyticsProvider;

    private INetworkProvider networkProvider;

    private IDomainProvider domainProvider;

    private IUtilsProvider utilsProvider;

    private INavigatorProvider navigatorProvider;

    private IRemindersProvider remindersProvider;

    private IBillingFeatureProvider billingFeatureProvider;

    private IPushProvider pushProvider;

    private IPinCodeProvider pinCodeProvider;

    private IProfileProvider profileProvider;

    private IPaymentsApiProvider paymentsApiProvider;

    private IPaymentsRouterProvider paymentsRouterProvider;

    private Builder() {}

    /**
     * Only builder() calls this; the byte just selects this overload.
     */
    Builder(byte marker) {
      this();
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns the builder for
     * chaining. Calling a setter twice keeps the last value.
     */
    public final Builder setAndroidComponent(IAndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    public final Builder setUtilitiesProvider(IUtilitiesProvider utilitiesProvider) {
      this.utilitiesProvider = Preconditions.checkNotNull(utilitiesProvider);
      return this;
    }

    public final Builder setAnalyticsProvider(IAnalyticsProvider analyticsProvider) {
      this.analyticsProvider = Preconditions.checkNotNull(analyticsProvider);
      return this;
    }

    public final Builder setBillingFeatureProvider(IBillingFeatureProvider billingFeatureProvider) {
      this.billingFeatureProvider = Preconditions.checkNotNull(billingFeatureProvider);
      return this;
    }

    public final Builder setNetworkProvider(INetworkProvider networkProvider) {
      this.networkProvider = Preconditions.checkNotNull(networkProvider);
      return this;
    }

    public final Builder setAppComponentProvider(AppComponentProvider appComponentProvider) {
      this.appComponentProvider = Preconditions.checkNotNull(appComponentProvider);
      return this;
    }

    public final Builder setDomainProvider(IDomainProvider domainProvider) {
      this.domainProvider = Preconditions.checkNotNull(domainProvider);
      return this;
    }

    public final Builder setPaymentsRouterProvider(IPaymentsRouterProvider paymentsRouterProvider) {
      this.paymentsRouterProvider = Preconditions.checkNotNull(paymentsRouterProvider);
      return this;
    }

    public final Builder setNavigatorProvider(INavigatorProvider navigatorProvider) {
      this.navigatorProvider = Preconditions.checkNotNull(navigatorProvider);
      return this;
    }

    public final Builder setPaymentsApiProvider(IPaymentsApiProvider paymentsApiProvider) {
      this.paymentsApiProvider = Preconditions.checkNotNull(paymentsApiProvider);
      return this;
    }

    public final Builder setPinCodeProvider(IPinCodeProvider pinCodeProvider) {
      this.pinCodeProvider = Preconditions.checkNotNull(pinCodeProvider);
      return this;
    }

    public final Builder setProfileProvider(IProfileProvider profileProvider) {
      this.profileProvider = Preconditions.checkNotNull(profileProvider);
      return this;
    }

    public final Builder setPushProvider(IPushProvider pushProvider) {
      this.pushProvider = Preconditions.checkNotNull(pushProvider);
      return this;
    }

    public final Builder setRemindersProvider(IRemindersProvider remindersProvider) {
      this.remindersProvider = Preconditions.checkNotNull(remindersProvider);
      return this;
    }

    public final Builder setUtilsProvider(IUtilsProvider utilsProvider) {
      this.utilsProvider = Preconditions.checkNotNull(utilsProvider);
      return this;
    }

    /**
     * Fills the modules first, then checks all fifteen interfaces in a fixed order, throwing
     * IllegalStateException for the first missing one. For example, if only remindersProvider is
     * unset, the first eight checks pass and the ninth throws for IRemindersProvider.
     */
    public final AppComponent build() {
      // Always true here, because nothing assigns the module fields before this point.
      if (appModule == null) {
        this.appModule = AppModule.INSTANCE;
      }
      if (interactorsModule == null) {
        this.interactorsModule = InteractorsModule.INSTANCE;
      }
      if (searchInteractorModule == null) {
        this.searchInteractorModule = SearchInteractorModule.INSTANCE;
      }
      if (mediaPositionSyncModule == null) {
        this.mediaPositionSyncModule = MediaPositionSyncModule.INSTANCE;
      }
      if (offlineLoadingModule == null) {
        this.offlineLoadingModule = OfflineLoadingModule.INSTANCE;
      }
      Preconditions.checkBuilderRequirement(appComponentProvider, AppComponentProvider.class);
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(analyticsProvider, IAnalyticsProvider.class);
      Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(domainProvider, IDomainProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(navigatorProvider, INavigatorProvider.class);
      Preconditions.checkBuilderRequirement(remindersProvider, IRemindersProvider.class);
      Preconditions.checkBuilderRequirement(billingFeatureProvider, IBillingFeatureProvider.class);
      Preconditions.checkBuilderRequirement(pushProvider, IPushProvider.class);
      Preconditions.checkBuilderRequirement(pinCodeProvider, IPinCodeProvider.class);
      Preconditions.checkBuilderRequirement(profileProvider, IProfileProvider.class);
      Preconditions.checkBuilderRequirement(paymentsApiProvider, IPaymentsApiProvider.class);
      Preconditions.checkBuilderRequirement(paymentsRouterProvider, IPaymentsRouterProvider.class);
      // Uses the byte-taking constructor, which forwards to the private one. That constructor
      // wires every application-level provider before the component is returned.
      return new DaggerAppComponent(
          appModule,
          interactorsModule,
          searchInteractorModule,
          mediaPositionSyncModule,
          offlineLoadingModule,
          appComponentProvider,
          androidComponent,
          utilitiesProvider,
          analyticsProvider,
          networkProvider,
          domainProvider,
          utilsProvider,
          navigatorProvider,
          remindersProvider,
          billingFeatureProvider,
          pushProvider,
          pinCodeProvider,
          profileProvider,
          paymentsApiProvider,
          paymentsRouterProvider,
          (byte) 0);
    }
  }
}
