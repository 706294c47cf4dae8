/*
 * Extends INavigationDependency without adding members, so implementers satisfy exactly that
 * contract.
 */
package ru.rt.video.app.di.aggregators

import ru.rt.video.app.navigation.api.di.INavigationDependency

interface NavigationDependenciesAggregator : INavigationDependency
