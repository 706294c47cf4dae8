/*
 * Tells Dagger how to build the FAQ presenter, the list adapter and its row delegate. The adapter
 * is built from the delegate, which in turn needs a Context and a UiEventsHandler.
 */
package ru.rt.video.app.help.di.faq

import android.content.Context
import com.tordaria.zabava.utils.ErrorMessageResolver
import dagger.Module
import dagger.Provides
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.help.faq.presenter.FaqPresenter
import ru.rt.video.app.help.faq.view.FaqAdapter
import ru.rt.video.app.help.faq.view.FaqAdapterDelegate
import ru.rt.video.app.utils.IResourceResolver

@Module
class FaqModule{

    /**
     * No scope annotation is present, so each request for FaqPresenter builds a new instance.
     */
    @Provides
    fun provideFaqPresenter(
        resourceResolver: IResourceResolver,
        errorMessageResolver: ErrorMessageResolver
    ): FaqPresenter = FaqPresenter(
        resourceResolver,
        errorMessageResolver
    )

    @Provides
    fun provideFaqAdapter(faqAdapterDelegate: FaqAdapterDelegate): FaqAdapter =
        FaqAdapter(faqAdapterDelegate)

    /**
     * The Context is used to inflate rows and to resolve the two row colours.
     */
    @Provides
    fun provideFaqAdapterDelegate(
        context: Context,
        uiEventsHandler: UiEventsHandler
    ): FaqAdapterDelegate =
        FaqAdapterDelegate(context, uiEventsHandler)

}
