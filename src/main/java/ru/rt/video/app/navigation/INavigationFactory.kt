/*
 * Builds a NavigatorAbs for an activity's fragment container.
 */
package ru.rt.video.app.navigation

import androidx.appcompat.app.AppCompatActivity

interface INavigationFactory {

    fun createNavigator(activity: AppCompatActivity, containerId: Int): NavigatorAbs
}
