package com.tordaria.zabava.dagger.v2.aggregators

import ru.rt.video.app.di.INetworkDependencies

/**
 * The component interface behind DaggerNetworkDependenciesAggregator: it gives what INetworkDependencies asks for.
 */
interface NetworkDependenciesAggregator : INetworkDependencies
