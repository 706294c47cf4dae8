/*
 * Dagger module assembling the complex service options list. The option adapter is built from an
 * item delegate and a button delegate, and both are fed the same UiEventsHandler; the module also
 * provides a helper backed by IServiceInteractor and a presenter with no dependencies. Dagger
 * resolves providers by type, so the button delegate provider can be declared after the adapter
 * that needs it.
 */
package ru.rt.video.app.di.service

import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexButtonDelegate
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexItemDelegate
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor

@Module
object ServiceComplexOptionsModule {
    @Provides
    @JvmStatic
    fun provideServiceDetailsComplexItemDelegate(uiEventsHandler: UiEventsHandler): ServiceDetailsComplexItemDelegate =
        ServiceDetailsComplexItemDelegate(uiEventsHandler)

    /**
     * Neither delegate provider is scoped, so both delegates are created anew for each adapter.
     */
    @Provides
    @JvmStatic
    fun provideServiceDetailsComplexOptionAdapter(
        serviceDetailsComplexItemDelegate: ServiceDetailsComplexItemDelegate,
        serviceDetailsComplexButtonDelegate: ServiceDetailsComplexButtonDelegate
    ): ServiceDetailsComplexOptionAdapter =
        ServiceDetailsComplexOptionAdapter(serviceDetailsComplexItemDelegate, serviceDetailsComplexButtonDelegate)

    @Provides
    @JvmStatic
    fun provideServiceDetailsComplexOptionsHelper(
        uiEventsHandler: UiEventsHandler,
        serviceInteractor: IServiceInteractor
    ): ServiceDetailsComplexOptionsHelper =
        ServiceDetailsComplexOptionsHelper(uiEventsHandler, serviceInteractor)

    /**
     * The presenter takes no constructor dependencies, so this binding only exposes it to
     * injection.
     */
    @Provides
    @JvmStatic
    fun provideServiceComplexOptionsPresenter(): ServiceComplexOptionsPresenter = ServiceComplexOptionsPresenter()

    @Provides
    @JvmStatic
    fun provideServiceDetailsComplexButtonDelegate(uiEventsHandler: UiEventsHandler): ServiceDetailsComplexButtonDelegate =
        ServiceDetailsComplexButtonDelegate(uiEventsHandler)
}
