/*
 * Builds the domain Dagger component, supplying it with the registered component that implements
 * IDomainDependencies.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.domain.api.di.IDomainDependencies
import ru.rt.video.app.domain.interactors.di.DaggerDomainComponent

class DomainComponentProvider : IHasComponent<Any> {
    /**
     * Each call repeats the lookup through CompatInjectionManager and builds a new component
     * instead of reusing an earlier one.
     */
    override fun getComponent(): Any =
        DaggerDomainComponent.builder()
            .setDependencies(
                CompatInjectionManager.getInstance()
                    .findComponent(DomainDependenciesFinder()) as IDomainDependencies
            )
            .build()
}
