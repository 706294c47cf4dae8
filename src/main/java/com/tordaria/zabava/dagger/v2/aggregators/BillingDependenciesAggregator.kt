package com.tordaria.zabava.dagger.v2.aggregators

import ru.rt.video.app.billing.api.di.IBillingFeatureDependencies

/**
 * The component interface behind DaggerBillingDependenciesAggregator: it gives what IBillingFeatureDependencies asks for.
 */
interface BillingDependenciesAggregator : IBillingFeatureDependencies
