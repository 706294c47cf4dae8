package ru.rt.video.app.profile.api.interactors

import io.reactivex.Single
import ru.rt.video.app.networkdata.data.AgeLevelList

/**
 * Built by ProfileModule from the API, memory policy helper and cache manager.
 */
interface IAgeLimitsInteractor {

    /**
     * Запрос возрастных ограничений
     * @return [AgeLevelList] возрастные уровни
     */
    fun loadAgeLimits(): Single<AgeLevelList>
}
