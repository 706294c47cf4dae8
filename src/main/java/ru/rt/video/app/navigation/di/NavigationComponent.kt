/*
 * Dependency graph contract that adds nothing of its own beyond exposing the navigator provider.
 */
package ru.rt.video.app.navigation.di

import ru.rt.video.app.navigation.api.di.INavigatorProvider

interface NavigationComponent : INavigatorProvider
