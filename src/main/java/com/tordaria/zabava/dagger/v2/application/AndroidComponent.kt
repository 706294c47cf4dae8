package com.tordaria.zabava.dagger.v2.application

/**
 * The component interface behind DaggerAndroidComponent, built from AndroidModule.
 */
interface AndroidComponent : IAndroidComponent
