/*
 * One mutable slot, null until the push provider is assigned, so every reader must handle null.
 */
package com.tordaria.zabava.dagger.v2.aggregators.reminders

import ru.rt.video.app.push.api.di.IPushProvider

/**
 * Lets the reminders component be built before the push component, which needs it: the push
 * provider is set here once the push component is registered.
 */
class RemindersProviderProxy {
    var pushProvider: IPushProvider? = null
}
