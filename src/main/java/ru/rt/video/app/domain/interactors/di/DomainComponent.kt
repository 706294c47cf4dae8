/*
 * Declares a component type that exposes exactly what IDomainProvider declares, adding nothing.
 */
package ru.rt.video.app.domain.interactors.di

import ru.rt.video.app.domain.api.di.IDomainProvider

interface DomainComponent : IDomainProvider
