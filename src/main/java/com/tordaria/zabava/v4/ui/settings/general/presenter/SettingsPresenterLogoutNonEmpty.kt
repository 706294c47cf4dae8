/*
 * Reduces the filtered asset list to true when at least one asset remains; an empty list gives
 * false.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import io.reactivex.functions.Function

import ru.rt.video.app.database.download.entity.OfflineAsset

object SettingsPresenterLogoutNonEmpty : Function<List<OfflineAsset>, Boolean> {
    override fun apply(it: List<OfflineAsset>): Boolean {
        return it.isNotEmpty()
    }
}
