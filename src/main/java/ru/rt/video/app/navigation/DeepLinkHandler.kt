/*
 * Routes the data URI of an incoming intent to a screen. In handleDeepLink the first matching
 * check wins. Local URIs carry a JSON target that is decoded asynchronously. Catalog names load a
 * media view before navigating. Media item ids go to the authorization manager rather than
 * straight to the router. Asynchronous subscriptions are collected in the public disposables,
 * which this class never disposes itself.
 */
package ru.rt.video.app.navigation

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaItem
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaView
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

class DeepLinkHandler(
    private val router: IRouter,
    private val authorizationManager: IAuthorizationManager,
    private val menuLoadInteractor: IMenuLoadInteractor,
    private val rxSchedulers: RxSchedulersAbs,
    private val gson: Gson,
    private val pinCodeHelper: IPinCodeHelper,
    private val bundleGenerator: IBundleGenerator
) {

    /**
     * Holds the subscriptions from navigateToMediaView and processAppsFlyerLink until the owner
     * clears or disposes it.
     */
    val disposables = CompositeDisposable()

    /**
     * Order matters because the checks overlap. For example,
     * "/media_items/5?category_id=3&genres=2" passes isMediaItemsUri first, so it opens media item
     * 5, not the VOD catalog. The catalog branch is reached only when the second segment is not an
     * integer.
     */
    fun handleDeepLink(intent: Intent) {
        val uri = Uri.parse(intent.dataString)
        when {
            uri.isLocalUri() -> processAppsFlyerLink(uri)
            // Only the first segment is checked here, so "/tv" opens the multi-EPG screen, while
            // "/x/tv" falls through to isCatalogPath.
            uri.isFirstPathSegment("tv") -> router.replaceWithScreen(Screens.MULTI_EPG)
            uri.isFirstPathSegment("service") -> handleService(uri)
            uri.isCatalogPath() -> navigateToMediaView(uri.lastPathSegment ?: return)
            uri.isMediaItemsUri() -> handleMediaItem(uri)
            uri.isMediaItemsWithCategory() -> handleVodCatalog(uri)
            else -> Timber.e("Unknown deep link destination $uri")
        }
    }

    private fun Uri.isFirstPathSegment(str: String) =
        pathSegments.firstOrNull() == str

    /**
     * Only the last segment is checked, whatever comes before it: both "/a/films" and "/films"
     * match.
     */
    private fun Uri.isCatalogPath(): Boolean {
        return lastPathSegment != null
            && lastPathSegment in arrayOf("tv", "films", "children", "series")
    }

    /**
     * Needs "media_items" as the first segment and an integer second segment. "/media_items/abc"
     * fails here and may still match isMediaItemsWithCategory.
     */
    private fun Uri.isMediaItemsUri(): Boolean {
        val pathSegment = pathSegments.firstOrNull()
        val id = pathSegments.getOrNull(1)?.toIntOrNull()
        return pathSegment == "media_items" && id != null
    }

    /**
     * Needs category_id plus at least one of genres or collection_id. A URI with category_id alone
     * matches no branch and is only logged.
     */
    private fun Uri.isMediaItemsWithCategory(): Boolean {
        val isMediaItem = pathSegments.firstOrNull() == "media_items"
        val containsCategoryId = getQueryParameter("category_id") != null
        return isMediaItem && containsCategoryId && (hasGenresOrCollection(this))
    }

    private fun hasGenresOrCollection(uri: Uri): Boolean {
        return uri.getQueryParameter("genres") != null || uri.getQueryParameter("collection_id") != null
    }

    private fun Uri.isLocalUri() = toString().startsWith(URL_PREFIX)

    /**
     * A missing category id becomes -1 and still passes. Only 0 or a non-numeric id is rejected.
     */
    private fun handleVodCatalog(uri: Uri) {
        val categoryId = uri.getQueryParameter("category_id")?.let { it.toIntOrNull() ?: 0 } ?: -1
        if (categoryId == 0) {
            Timber.e("Uri must contain valid category id. Uri = $uri")
            return
        }

        try {
            // An absent genres or collection_id becomes -1. A present but non-numeric one throws,
            // so "genres=x" logs and does not navigate.
            val genresId = uri.getQueryParameter("genres")?.toInt() ?: -1
            val collectionId = uri.getQueryParameter("collection_id")?.toInt() ?: -1
            val bundle = bundleGenerator.createSeasonBundle(categoryId, genresId, collectionId)
            router.replaceWithScreenData(Screens.VOD_CATALOG, bundle)
        } catch (e: NumberFormatException) {
            Timber.e("Invalid genre or collection id $uri")
        }
    }

    private fun handleService(uri: Uri) {
        try {
            // Uses the last segment, so "/service/42" gives 42. A bare "/service" gives "service",
            // which throws and is logged.
            val serviceId = uri.lastPathSegment?.toInt() ?: return
            router.replaceWithScreenData(
                Screens.SERVICE,
                bundleGenerator.createServiceIdBundle(serviceId)
            )
        } catch (e: NumberFormatException) {
            Timber.e("Invalid service id $uri")
        }
    }

    private fun navigateToMediaView(targetId: String) {
        // On success, the router gets the loaded view's id and name. On error, nothing is
        // navigated and the error is only logged.
        menuLoadInteractor.loadMediaView(targetId).ioToMainSingle(
            rxSchedulers
        ).subscribe(
            {
                router.replaceWithScreenData(
                    Screens.MEDIA_VIEW,
                    bundleGenerator.createTargetLinkBundle(
                        TargetLink.MediaView(it.id),
                        it.name
                    )
                )
            },
            {
                Timber.e(it)
            }
        ).addTo(disposables)
    }

    private fun handleMediaItem(uri: Uri) {
        try {
            // "/media_items/7" yields 7, which resetSession hands to the authorization manager
            // instead of to the router.
            val mediaItemId = uri.lastPathSegment?.toInt() ?: return
            resetSession(mediaItemId)
        } catch (e: NumberFormatException) {
            Timber.e("Invalid media item id $uri")
        }
    }

    private fun processAppsFlyerLink(uri: Uri) {
        parseTargetFromUri(uri).ioToMainSingle(
            rxSchedulers
        ).subscribe(
            { target ->
                when {
                    // The branches are tested in order: a media view with a name, then a media
                    // item, then any target whose item is a TargetLink. A media view without a
                    // name reaches the third test.
                    target is TargetMediaView
                        && target.link.name != null -> navigateToMediaView(target.link.name.toString())
                    target is TargetMediaItem -> resetSession(target.link.id)
                    target.item is TargetLink -> router.navigateToTarget(target as Target<TargetLink>)
                    else -> Timber.e("Unknown target link $target; uri = $uri")
                }
            },
            {
                // Decode and navigation failures are logged at debug level only.
                Timber.d(it, "Error trying to decode uri $uri")
            }
        ).addTo(disposables)
    }

    // Decodes the JSON carried in the "target" query parameter.
    private fun parseTargetFromUri(uri: Uri) = Single.create<Target<*>> { emitter ->
        val targetParam = uri.getQueryParameter("target")
        // A missing or empty target parameter signals an error. Each emission is guarded by
        // isDisposed so nothing is emitted to a disposed subscriber.
        if (targetParam.isNullOrEmpty() && !emitter.isDisposed) {
            emitter.onError(IllegalArgumentException("Invalid target param $targetParam; uri = $uri"))
        }

        if (!emitter.isDisposed) {
            emitter.onSuccess(gson.fromJson(targetParam, Target::class.java))
        }
    }

    /**
     * The three calls run in this fixed order: check, pass the media item id, then initialize with
     * the router and PIN helper.
     */
    private fun resetSession(mediaItemId: Int) {
        authorizationManager.checkAuthorization()
        authorizationManager.authorizeMediaItemById(mediaItemId)
        authorizationManager.initialize(router, pinCodeHelper)
    }

    companion object {
        private const val URL_PREFIX = "http://127.0.0.1"

        fun isLocalHost(string: String): Boolean {
            return string.startsWith("http://127.0.0.1")
                    || string.startsWith("http://localhost")
        }
    }
}
