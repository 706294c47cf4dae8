/*
 * Zip function that combines six loaded results into the presenter's MinimalNeededData.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor.MyCollectionResult
import com.tordaria.zabava.v4.ui.MainActivity
import io.reactivex.functions.Function6
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelPreviewDuration
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.RemindersList
import ru.rt.video.app.networkdata.data.TvDictionary

internal object EpgPresenterLoadData1 :
    Function6<TvDictionary, Channel, ChannelPreviewDuration, List<Epg>,
        MyCollectionResult, RemindersList, EpgPresenter.MinimalNeededData> {
    /**
     * The channel is taken from MainActivity.selectedChannel cast to Channel, and favorites are
     * passed as their items cast to List<Epg>; either cast throws if the runtime type differs. The
     * dictionary, preview duration, current program and reminders pass through as given.
     */
    override fun apply(
        t1: TvDictionary,
        t2: Channel,
        previewDuration: ChannelPreviewDuration,
        currentProgram: List<Epg>,
        favorites: MyCollectionResult,
        reminders: RemindersList
    ): EpgPresenter.MinimalNeededData =
        EpgPresenter.MinimalNeededData(
            t1, MainActivity.selectedChannel as Channel, previewDuration, currentProgram, favorites.items as List<Epg>, reminders
        )
}
