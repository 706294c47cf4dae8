/*
 * Rx completion action with an empty body, so completion has no effect.
 */
package ru.rt.video.app.push.internal

import io.reactivex.functions.Action

internal object ProfileDeletedCompleteAction : Action {

    override fun run() {}
}
