/*
 * Routes UI events to navigation. postEvent matches the event data by type and sends it to the
 * router in one of three ways: it navigates with the object itself, replaces the screen using
 * built arguments, or resolves a banner's target. Only data whose exact runtime class is in
 * supportedTypes is handled here; everything else, null included, goes to the base
 * UiEventsHandler. removeSupportedType shrinks that list, which hands a type back to the base
 * handler. External banner links open in a Custom Tab, with the link handler's web view fallback.
 */
package com.tordaria.zabava.v4.ui.common

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsHelper
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import com.tordaria.zabava.v4.ui.web.utils.CustomTabActivityHelper
import com.tordaria.zabava.v4.utils.ExternalLinkHandler
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import androidx.core.graphics.drawable.toBitmap
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgFromHistory
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.Purchase
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.mediaview.Banner
import ru.rt.video.app.networkdata.data.mediaview.TargetChannelTheme
import ru.rt.video.app.networkdata.data.mediaview.TargetCollection
import ru.rt.video.app.networkdata.data.mediaview.TargetExternal
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaItem
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaItems
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetScreen
import ru.rt.video.app.networkdata.data.mediaview.TargetService
import ru.rt.video.app.networkdata.data.mediaview.TargetServices
import ru.rt.video.app.networkdata.data.mediaview.TargetTv
import timber.log.Timber

class SimpleUiEventsHandler(
    private val router: IRouter,
    private val externalLinkHandler: ExternalLinkHandler
) : UiEventsHandler() {

    /**
     * The check is by exact class, so types that arrive only as banner targets, such as
     * TargetMediaItem or TargetCollection, need no entry here. The list is mutable so
     * removeSupportedType can drop entries; removing Banner::class.java sends every banner to the
     * base handler.
     */
    private val supportedTypes =  mutableListOf<Class<*>>(
        Channel::class.java,
        MediaItem::class.java,
        MediaItemData::class.java,
        Service::class.java,
        TargetMediaItems::class.java,
        Banner::class.java,
        Episode::class.java,
        PurchaseOptionsData::class.java,
        Epg::class.java,
        EpgFromHistory::class.java,
        Purchase::class.java,
        TargetService::class.java,
        TargetServices::class.java,
        TargetTv::class.java,
        TargetMediaView::class.java
    )

    /**
     * action is only forwarded to the base handler; the routing below depends on data alone.
     */
    override fun postEvent(action: Int, data: Any?) {
        when {
            // This compares the runtime class, not subtyping: an instance of a subclass of a
            // listed type is not found and falls through to super.postEvent.
            data == null || data::class.java !in supportedTypes -> {
                super.postEvent(action, data)
            }
            data is Channel -> router.navigateWithData(data)
            data is Epg -> router.navigateWithData(data)
            data is EpgFromHistory -> router.navigateWithData(data)
            data is MediaItem -> router.navigateWithData(data)
            data is MediaItemData -> router.navigateWithData(data)
            data is Episode -> router.navigateWithData(data)
            // Service and purchase events replace the current screen with arguments built for that
            // screen, while the branches above navigate with the object itself.
            data is Service -> router.replaceWithScreenData(Screens.SERVICE, ServiceDetailsFragment.argsWithService(data))
            data is PurchaseOptionsData -> router.replaceWithScreenData(Screens.PURCHASE_OPTIONS, PurchaseOptionsHelper.createArgsFromData(data))
            data is TargetMediaItems -> router.navigateToTarget(data)
            data is TargetMediaView -> router.navigateToTarget(data)
            data is TargetTv -> router.navigateToTarget(data)
            data is Purchase -> router.replaceWithScreenData(Screens.PURCHASE_INFO, data)
            data is Banner -> {
                // A TargetMediaView banner target opens the media view screen with the link and
                // the banner's title. A TargetMediaView posted directly instead goes through
                // navigateToTarget.
                when (val target = data.target) {
                    is TargetMediaItem -> router.navigateToTarget(target)
                    is TargetCollection -> router.navigateToTarget(target)
                    is TargetTv -> router.navigateToTarget(target)
                    is TargetService -> router.navigateToTarget(target)
                    is TargetMediaItems -> router.navigateToTarget(target)
                    is TargetMediaView -> router.replaceWithScreenData(Screens.MEDIA_VIEW,
                        MediaViewFragment.createArguments(target.link, data.title))
                    is TargetChannelTheme -> router.navigateToTarget(target)
                    is TargetScreen -> router.navigateToTarget(target)
                    is TargetServices -> router.navigateToTarget(target)
                    is TargetExternal -> {
                        // External targets open the link in a Custom Tab styled with the app
                        // toolbar colour, no start or exit animation, and the default share menu
                        // item.
                        val url = target.link.url
                        val activity = externalLinkHandler.activityHolder.getActivity()!!
                        val builder = CustomTabsIntent.Builder()
                            .setToolbarColor(activity.getColorCompat(R.color.dark_jungle_green))
                            .setStartAnimations(activity, R.anim.no_animation, R.anim.no_animation)
                            .setExitAnimations(activity, R.anim.no_animation, R.anim.no_animation)
                            .addDefaultShareMenuItem()
                        // The close icon is set only when the drawable resolves; otherwise the
                        // Custom Tab keeps its default close button.
                        activity
                            .getDrawableCompat(R.drawable.menu_back)
                            ?.let { builder.setCloseButtonIcon(it.toBitmap()) }
                        val customTabsIntent = builder.build()
                        // The WebViewFallback built with the router is handed over as the fallback
                        // for opening the URL.
                        CustomTabActivityHelper.openCustomTab(
                            activity,
                            customTabsIntent, Uri.parse(url),
                            externalLinkHandler.WebViewFallback(router)
                        )
                    }
                    else -> Timber.d("Banner target is $target left unprocessed")
                }
            }
            // Posted directly, TargetService and TargetServices navigate the same way they do as
            // banner targets.
            data is TargetService -> router.navigateToTarget(data)
            data is TargetServices -> router.navigateToTarget(data)
        }
    }

    // Events of a removed type are passed on to the base handler.
    fun removeSupportedType(type: Class<out Any>) {
        // Removes one matching entry; a type not in the list leaves the list unchanged.
        supportedTypes.remove(type)
    }
}
