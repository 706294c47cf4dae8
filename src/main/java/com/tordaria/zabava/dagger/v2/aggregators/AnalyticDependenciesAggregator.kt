package com.tordaria.zabava.dagger.v2.aggregators

import ru.rt.video.app.analytic.di.IAnalyticsDependencies

/**
 * The component interface behind DaggerAnalyticDependenciesAggregator: it gives what IAnalyticsDependencies asks for.
 */
interface AnalyticDependenciesAggregator : IAnalyticsDependencies
