package com.tordaria.zabava.v4.ui.vod.offline.view

import com.arellomobile.mvp.MvpView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import ru.rt.video.app.database.download.entity.OfflineAsset

/**
 * View contract for the offline player. Calls reach it through the generated state class, which
 * keeps some commands and replays them to a reattached view.
 */
interface IOfflinePlayerView : MvpView {

    // позиция воспроизведения
    fun playOffline(asset: OfflineAsset, position: Long)

    // пауза
    fun pausePlayback(pause: Boolean)

    // данные по контенту, который играет
    fun showMediaItemData(asset: OfflineAsset)

    // ошибка при воспроизведении
    fun showPlayerError(errorMessage: String)

    fun hidePlayerError()

    fun showCorruptFilesError()

    // лоадер загрузки плеера
    fun showPlayerProgress()

    fun hidePlayerProgress()

    // состояние окна настроек
    fun hideSettings()

    fun showSettings()

    fun setPlayerAspectRatio(playerViewMode: AspectRatioMode)

    // выход из плеера
    fun exit()

    fun setTitle(title: String)

    fun showContentUnavailableDialog()

    /**
     * The empty companion lets other files attach extension members under IOfflinePlayerView.
     */
    companion object
}
