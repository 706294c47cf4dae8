package com.tordaria.zabava.dagger.v2.aggregators

import ru.rt.video.app.pincode.api.di.IPinCodeDependencies

/**
 * The component interface behind DaggerPinCodeDependenciesAggregator: it gives what IPinCodeDependencies asks for.
 */
interface PinCodeDependenciesAggregator : IPinCodeDependencies
