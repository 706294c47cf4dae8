/*
 * Profile component type; adds nothing to IProfileProvider's members.
 */
package ru.rt.video.app.profile.di

import ru.rt.video.app.profile.api.di.IProfileProvider

interface ProfileComponent : IProfileProvider
