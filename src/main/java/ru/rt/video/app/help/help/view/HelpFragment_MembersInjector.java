/*
 * Static setter that writes a HelpPresenter straight into HelpFragment's presenter field,
 * replacing any earlier value.
 */
package ru.rt.video.app.help.help.view;

import ru.rt.video.app.help.help.presenter.HelpPresenter;

public final class HelpFragment_MembersInjector {

    public static void injectPresenter(HelpFragment helpFragment, HelpPresenter helpPresenter) {
        helpFragment.presenter = helpPresenter;
    }
}
