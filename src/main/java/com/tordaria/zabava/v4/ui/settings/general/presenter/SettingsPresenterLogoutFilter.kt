/*
 * Drops offline assets whose state is Deleted and wraps the rest in a Single for use in flatMap.
 * An empty list stays empty.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.database.download.entity.OfflineAsset

object SettingsPresenterLogoutFilter : Function<List<OfflineAsset>, Single<List<OfflineAsset>>> {
    override fun apply(list: List<OfflineAsset>): Single<List<OfflineAsset>> {
        return Single.just(list.filter { it.state !is Deleted })
    }

}
