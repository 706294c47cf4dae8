/*
 * Stands between the splash error presenter and its views. Each ISplashErrorView call is wrapped
 * in a ViewCommand, recorded through viewCommands and applied to every attached view. Each
 * command's strategy decides what a view attaching later receives. Toasts, navigation and the
 * e-mail intent are one-shot. The icon, title, subtitle and background keep only their latest
 * value. The e-mail and collection buttons are grouped by tag. With no view attached, a call only
 * updates the command record.
 */
package com.tordaria.zabava.v4.ui.splash.view

import android.content.Intent
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every override keeps the same order: build the command, pass it to viewCommands.beforeApply, return early if
 * hasNotView() is true, call each view in views, then viewCommands.afterApply. New methods should follow this order.
 */
class `ISplashErrorView$$State` : MvpViewState<ISplashErrorView>(), ISplashErrorView {

    override fun showErrorToast(text: CharSequence) {
        val command = ShowErrorToastCommand(text)
        // beforeApply runs before the view check, so the strategy sees the command even when no
        // view is attached. Under SkipStrategy the toast is then simply lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        // views may hold several attached views, and each receives the same call directly, not
        // through the command's apply.
        for (view in views) {
            view.showErrorToast(text)
        }

        // afterApply gives the strategy its step after delivery, paired with beforeApply above.
        viewCommands.afterApply(command)
    }

    override fun setErrorIcon(iconResId: Int) {
        val command = SetErrorIconCommand(iconResId)
        // Example: setErrorIcon(a) with no view attached, then setErrorIcon(b), leaves only b
        // recorded, so a view attaching later is given b once.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setErrorIcon(iconResId)
        }

        viewCommands.afterApply(command)
    }

    override fun setErrorTitle(text: String) {
        val command = SetErrorTitleCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setErrorTitle(text)
        }

        viewCommands.afterApply(command)
    }

    override fun setErrorSubtitle(text: String) {
        val command = SetErrorSubtitleCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setErrorSubtitle(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the navigation is dropped, because the command's SkipStrategy records
     * nothing.
     */
    override fun navigateToMyCollection() {
        val command = NavigateToMyCollectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.navigateToMyCollection()
        }

        viewCommands.afterApply(command)
    }

    override fun enableSendEmailButton() {
        // Example: enable then disable leaves only the disable command under
        // tag_send_email_visibility, so a view attaching later ends up with the button disabled.
        val command = EnableSendEmailButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableSendEmailButton()
        }

        viewCommands.afterApply(command)
    }

    override fun disableSendEmailButton() {
        val command = DisableSendEmailButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.disableSendEmailButton()
        }

        viewCommands.afterApply(command)
    }

    override fun enableMyCollectionButton() {
        // Repeated calls collapse to one recorded command. No method in this class turns the
        // collection button back off.
        val command = EnableMyCollectionButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableMyCollectionButton()
        }

        viewCommands.afterApply(command)
    }

    override fun sendEmail(emailIntent: Intent) {
        // The intent is carried only by the command and the direct view calls. If no view is
        // attached, it goes nowhere.
        val command = SendEmailCommand(emailIntent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.sendEmail(emailIntent)
        }

        viewCommands.afterApply(command)
    }

    override fun setBackground(backgroundId: Int) {
        // Recorded like the icon, so only the last backgroundId reaches a view that attaches
        // later.
        val command = SetBackgroundCommand(backgroundId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBackground(backgroundId)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoToast(text: CharSequence) {
        // Follows the same one-shot path as showErrorToast.
        val command = ShowInfoToastCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoToast(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps no copy, so a view that attaches later is not navigated a second time.
     */
    inner class NavigateToMyCollectionCommand : ViewCommand<ISplashErrorView>(
            "navigateToMyCollection", SkipStrategy::class.java
    ) {
        /**
         * apply is the path used when the strategy replays a command to an attaching view. The
         * methods above call the views directly instead.
         */
        override fun apply(view: ISplashErrorView) {
            view.navigateToMyCollection()
        }
    }

    /**
     * Same tag as DisableSendEmailButtonCommand, so the tag strategy sees enable and disable under
     * one key. Keep both tag strings identical.
     */
    inner class EnableSendEmailButtonCommand : ViewCommand<ISplashErrorView>(
            "tag_send_email_visibility", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.enableSendEmailButton()
        }
    }

    /**
     * This tag is used by no other command, so it groups only repeated enable calls.
     */
    inner class EnableMyCollectionButtonCommand : ViewCommand<ISplashErrorView>(
            "enableMyCollectionButton", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.enableMyCollectionButton()
        }
    }

    /**
     * Shares its tag with EnableSendEmailButtonCommand. Changing either string splits them, and
     * both commands could then be kept at once.
     */
    inner class DisableSendEmailButtonCommand : ViewCommand<ISplashErrorView>(
            "tag_send_email_visibility", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.disableSendEmailButton()
        }
    }

    /**
     * SkipStrategy means the email intent is fired only on views attached now. It is never re-sent
     * when a view attaches later.
     */
    inner class SendEmailCommand(val emailIntent: Intent) : ViewCommand<ISplashErrorView>(
            "sendEmail", SkipStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.sendEmail(emailIntent)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest icon. It is reapplied to a view that attaches
     * afterwards.
     */
    inner class SetErrorIconCommand(val iconResId: Int) : ViewCommand<ISplashErrorView>(
            "setErrorIcon", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.setErrorIcon(iconResId)
        }
    }

    /**
     * Keeps only the latest title, and the text is stored in the command so it can be replayed
     * when a view attaches.
     */
    inner class SetErrorTitleCommand(val text: String) : ViewCommand<ISplashErrorView>(
            "setErrorTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.setErrorTitle(text)
        }
    }

    /**
     * Kept and replayed like the title, independently of it because the tag differs.
     */
    inner class SetErrorSubtitleCommand(val text: String) : ViewCommand<ISplashErrorView>(
            "setErrorSubtitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.setErrorSubtitle(text)
        }
    }

    /**
     * Only the most recent background id is kept and replayed, as with the icon, title and
     * subtitle.
     */
    inner class SetBackgroundCommand(val backgroundId: Int) : ViewCommand<ISplashErrorView>(
            "setBackground", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.setBackground(backgroundId)
        }
    }

    /**
     * Toasts use SkipStrategy, so they are not shown again after the view is recreated.
     */
    inner class ShowInfoToastCommand(val text: CharSequence) : ViewCommand<ISplashErrorView>(
            "showInfoToast", SkipStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.showInfoToast(text)
        }
    }

    /**
     * Differs from ShowInfoToastCommand only in its tag and the view method it calls. Neither is
     * kept for later views.
     */
    inner class ShowErrorToastCommand(val text: CharSequence) : ViewCommand<ISplashErrorView>(
            "showErrorToast", SkipStrategy::class.java
    ) {
        override fun apply(view: ISplashErrorView) {
            view.showErrorToast(text)
        }
    }
}
