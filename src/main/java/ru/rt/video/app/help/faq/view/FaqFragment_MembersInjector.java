/*
 * Static setters that write a UiEventsHandler, presenter or adapter straight into FaqFragment's
 * fields, which must be visible within this package; each overwrites any earlier value and accepts
 * null.
 */
package ru.rt.video.app.help.faq.view;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.help.faq.presenter.FaqPresenter;

public final class FaqFragment_MembersInjector {

    public static void injectUiEventsHandler(FaqFragment faqFragment, UiEventsHandler uiEventsHandler) {
        faqFragment.uiEventsHandler = uiEventsHandler;
    }

    public static void injectPresenter(FaqFragment faqFragment, FaqPresenter faqPresenter) {
        faqFragment.presenter = faqPresenter;
    }

    public static void injectAdapter(FaqFragment faqFragment, FaqAdapter faqAdapter) {
        faqFragment.faqAdapter = faqAdapter;
    }
}
