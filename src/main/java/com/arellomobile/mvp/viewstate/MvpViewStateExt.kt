// The project's one helper for the checked-in Moxy $$State classes, which call members that
// Moxy 1.5.5's MvpViewState lacks. It lives in Moxy's package so that it may read the
// protected fields, as Java's protected access allows for the same package.
package com.arellomobile.mvp.viewstate

import com.arellomobile.mvp.MvpView

/** True while no view is attached, so a command is only recorded, not delivered. */
fun MvpViewState<*>.hasNotView(): Boolean = mViews.isNullOrEmpty()

/** The recorded commands (1.5.5's mViewCommands). */
val <View : MvpView> MvpViewState<View>.viewCommands: ViewCommands<View>
    get() = mViewCommands
