/*
 * Loads the menu and media views as RxJava Singles, and reports whether the menu is available. The
 * default menu item comes as an Optional, which may be empty.
 */
package ru.rt.video.app.profile.api.interactors

import io.reactivex.Single
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.MenuResponse
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.utils.Optional

interface IMenuLoadInteractor {

    fun loadMenuResponse(): Single<MenuResponse>

    fun findDefaultMenuItem(): Single<Optional<MenuItem>>

    fun checkMenuAvailable(): Single<Boolean>

    fun loadMediaView(link: String): Single<MediaView>

    fun loadMediaViewByLink(link: TargetLink.MediaView): Single<MediaView>
}
