package com.tordaria.zabava.dagger.v2.aggregators

import ru.rt.video.app.domain.api.di.IDomainDependencies

/**
 * The component interface behind DaggerDomainDependenciesAggregator: it gives what IDomainDependencies asks for.
 */
interface DomainDependenciesAggregator : IDomainDependencies
