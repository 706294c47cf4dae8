package com.tordaria.zabava.dagger.v2.aggregators

import ru.rt.video.app.utils.di.IUtilsDependencies

/**
 * The component interface behind DaggerUtilsDependenciesAggregator: it gives what IUtilsDependencies asks for.
 */
interface UtilsDependenciesAggregator : IUtilsDependencies
