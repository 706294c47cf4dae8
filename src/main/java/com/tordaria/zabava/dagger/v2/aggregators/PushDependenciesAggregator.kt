package com.tordaria.zabava.dagger.v2.aggregators

import ru.rt.video.app.push.api.di.IPushDependencies

/**
 * The component interface behind DaggerPushDependenciesAggregator: it gives what IPushDependencies asks for.
 */
interface PushDependenciesAggregator : IPushDependencies
