/*
 * Supplies the two splash presenters to a Dagger graph through provider functions on a Kotlin
 * object. Each provider takes its collaborators from the graph and passes them straight to the
 * presenter constructor. The argument order differs from the function's parameter order. The error
 * presenter receives its snapshot interactor wrapped in dagger.Lazy, so obtaining that interactor
 * waits until get() is called on it.
 */
package ru.rt.video.app.di.splash

import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor
import com.tordaria.zabava.interactors.splash.SplashInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter
import com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter
import dagger.Lazy
import dagger.Module
import dagger.Provides
import ru.rt.video.app.database.download.repository.DownloadRepository
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object SplashModule {

    @Provides
    @JvmStatic
    fun createSplashPresenter(
        splashInteractor: SplashInteractor,
        corePreferences: CorePreferences,
        resolver: IResourceResolver,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        configProvider: IConfigProvider
    ): SplashPresenter {
        // Arguments are positional, so resolver and corePreferences swap places relative to this
        // function's parameters; any reordering must follow SplashPresenter's constructor.
        return SplashPresenter(
            splashInteractor,
            resolver,
            corePreferences,
            rxSchedulersAbs,
            errorMessageResolver,
            configProvider
        )
    }

    @Provides
    @JvmStatic
    fun createSplashErrorPresenter(
        snapshotInteractor: Lazy<SystemSnapshotInteractor>,
        resolver: IResourceResolver,
        corePreferences: CorePreferences,
        downloadRepository: DownloadRepository,
        rxSchedulersAbs: RxSchedulersAbs,
        configProvider: IConfigProvider
    ): SplashErrorPresenter {
        // The Lazy wrapper is passed on unchanged, and rxSchedulersAbs moves up to second place to
        // match the constructor's positions.
        return SplashErrorPresenter(
            snapshotInteractor,
            rxSchedulersAbs,
            resolver,
            corePreferences,
            downloadRepository,
            configProvider
        )
    }
}
