/*
 * Passes a TV channel id to the remote API to fetch its VOD dictionary.
 */
package com.tordaria.zabava.interactors.dictionaries

import io.reactivex.Single
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.VodDictionary

class VodDictionariesInteractor(private val api: IRemoteApi) {

    fun getVodDictionary(tvChannelId: Int): Single<VodDictionary> = api.getVodDictionaries(tvChannelId)

}
