package com.tordaria.zabava.dagger.v2.application

import ru.rt.video.app.glide.di.IGlideDependencies

/**
 * The component interface behind DaggerUtilitiesComponent: the preferences and utilities, and
 * the Glide preferences that the Glide component looks up.
 */
interface UtilitiesComponent : IUtilitiesProvider, IGlideDependencies
