/*
 * Holds a navigator provider; reading it before assignment makes lateinit throw.
 */
package ru.rt.video.app.di.aggregators

import ru.rt.video.app.navigation.api.di.INavigatorProvider

class NavigationProxy {
    lateinit var navigatorProvider: INavigatorProvider
}
