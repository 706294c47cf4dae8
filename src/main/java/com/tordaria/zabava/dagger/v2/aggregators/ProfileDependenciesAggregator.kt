package com.tordaria.zabava.dagger.v2.aggregators

import ru.rt.video.app.profile.api.di.IProfileDependencies

/**
 * The component interface behind DaggerProfileDependenciesAggregator: it gives what IProfileDependencies asks for.
 */
interface ProfileDependenciesAggregator : IProfileDependencies
