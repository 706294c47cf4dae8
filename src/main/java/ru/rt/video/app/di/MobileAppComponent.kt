/*
 * Names the mobile app component; it adds nothing beyond AppComponentProvider.
 */
package ru.rt.video.app.di

import ru.rt.video.app.di.application.AppComponentProvider

interface MobileAppComponent : AppComponentProvider
