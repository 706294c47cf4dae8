/*
 * Exposes what the profile module offers the rest of the app: seven interactors and three event
 * sources. ProfileComponent extends it. ProfileModule gets each event source from an interactor.
 * It casts the profile interactor to ProfileInteractor for profileEvents. For the other two it
 * returns the interactor itself, since the settings and session interactors extend those event
 * interfaces.
 */
package ru.rt.video.app.profile.api.di

import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.push.api.events.IProfileEvents
import ru.rt.video.app.push.api.events.IProfileSettingsEvents
import ru.rt.video.app.push.api.events.ISessionEvents

interface IProfileProvider {
    val ageLimitsInteractor: IAgeLimitsInteractor

    val profileInteractor: IProfileInteractor

    val serviceInteractor: IServiceInteractor

    val sessionInteractor: ISessionInteractor

    val profileSettingsInteractor: IProfileSettingsInteractor

    val loginInteractor: ILoginInteractor

    val menuLoadInteractor: IMenuLoadInteractor

    val profileEvents: IProfileEvents

    val profileSettingsEvents: IProfileSettingsEvents

    val sessionEvents: ISessionEvents
}
