/*
 * RxJava BiFunction that zips an Optional and the age level list into a Kotlin Pair, leaving both
 * values unchanged.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.BiFunction
import kotlin.Pair
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.utils.Optional

internal object EpgPresenterGetProfileAgeLimitObservable1 : BiFunction<Optional<*>, AgeLevelList, Pair<Optional<*>, AgeLevelList>> {
    override fun apply(optional: Optional<*>, ageLevelList: AgeLevelList) = optional to ageLevelList
}
