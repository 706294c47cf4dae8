/*
 * Predicate matching any component that implements IDomainDependencies, naming itself by that
 * interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.domain.api.di.IDomainDependencies

class DomainDependenciesFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IDomainDependencies

    override fun toString() = IDomainDependencies::class.java.simpleName
}
