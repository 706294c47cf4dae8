/*
 * Provides HelpPresenter by passing seven objects, each matching a HelpDependency getter, to its
 * constructor.
 */
package ru.rt.video.app.help.di.help

import com.tordaria.zabava.utils.ErrorMessageResolver
import dagger.Module
import dagger.Provides
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.help.api.preference.IHelpPrefs
import ru.rt.video.app.help.help.presenter.HelpPresenter
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
class HelpModule {

    /**
     * No scope annotation is present, so each injection point asking for HelpPresenter gets a
     * fresh instance. The arguments are passed positionally, so their order must match the
     * HelpPresenter constructor's parameter order.
     */
    @Provides
    fun provideHelpPresenter(
        resourceResolver: IResourceResolver,
        loginInteractor: ILoginInteractor,
        systemInfoLoader: SystemInfoLoader,
        rxSchedulers: RxSchedulersAbs,
        helpPrefs: IHelpPrefs,
        errorMessageResolver: ErrorMessageResolver,
        configProvider: IConfigProvider
    ): HelpPresenter = HelpPresenter(
        resourceResolver,
        loginInteractor,
        systemInfoLoader,
        rxSchedulers,
        helpPrefs,
        errorMessageResolver,
        configProvider
    )
}
