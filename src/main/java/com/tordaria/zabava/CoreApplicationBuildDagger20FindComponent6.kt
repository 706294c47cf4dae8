/*
 * Predicate that accepts only objects implementing IDomainProvider and that prints as
 * "IDomainProvider" when turned into a string.
 */
package com.tordaria.zabava

import ru.rt.video.app.domain.api.di.IDomainProvider

internal class CoreApplicationBuildDagger20FindComponent6 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IDomainProvider

    override fun toString(): String {
        return IDomainProvider::class.java.simpleName
    }
}
