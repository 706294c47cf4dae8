/*
 * Declares the outside inputs the utilities component needs; UtilsModule uses them to build
 * signature checking, app info, the media session and event broadcasting.
 */
package ru.rt.video.app.utils.di

import android.content.Context
import android.content.pm.PackageInfo
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.rt.video.app.utils.IConfigProvider

/**
 * Required dependencies for UtilsComponent
 * @see UtilsComponent
 */
interface IUtilsDependencies {
    val context: Context
    val packageInfo: PackageInfo
    val configProvider: IConfigProvider
    val localBroadcastManager: LocalBroadcastManager
}
