/*
 * Extends a Cicerone fragment navigator. applyCommand logs each command, passes it to the base
 * class, then handles this app's own commands, often by reissuing standard BackTo and Forward
 * commands. On forward, dialog fragments are shown as dialogs rather than pushed into the
 * container. On replace, the top fragment is swapped and screenKeys is kept in step. Subclasses
 * supply app restart and session-expiry handling; setParams connects the latter to the session
 * interceptor.
 */
package ru.rt.video.app.navigation

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference
import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.ext.content.exitApp
import ru.rt.video.app.navigation.api.CustomSupportFragmentNavigator
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.command.Add
import ru.rt.video.app.navigation.command.ExitAppCommand
import ru.rt.video.app.navigation.command.KillAndRestartAppCommand
import ru.rt.video.app.navigation.command.NewScreenChain
import ru.rt.video.app.navigation.command.RestartAppCommand
import ru.rt.video.app.navigation.command.SingleScreenInstance
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.commands.SystemMessage
import timber.log.Timber

abstract class NavigatorAbs(
    private val activity: AppCompatActivity,
    private val containerId: Int
) : CustomSupportFragmentNavigator(activity.supportFragmentManager, containerId) {

    /**
     * The strong reference that keeps the weakly held interceptor listener reachable. Calling
     * setParams again replaces it, leaving the older listener only weakly held.
     */
    var sessionExpiredListener: SessionIdInterceptor.SessionExpiredListener? = null

    /**
     * Registers this navigator's session-expired listener with the interceptor. The interceptor
     * keeps it weakly; this field keeps the latest one alive.
     */
    fun setParams(authorizationManager: IAuthorizationManager, sessionIdInterceptor: SessionIdInterceptor) {
        val listener = NavigatorAbsSessionExpiredListener(this, authorizationManager)
        sessionExpiredListener = listener
        sessionIdInterceptor.sessionExpiredListeners.add(WeakReference(listener))
    }

    override fun exit() {
        activity.finish()
    }

    protected abstract fun killAndRestartApp()

    abstract fun handleSessionExpired(code: Int)

    override fun showSystemMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun applyCommand(command: Command?) {
        val cmdString = when (command) {
            is Back -> "Back()"
            is BackTo -> "BackTo(key = ${command.screenKey})"
            is Forward -> "Forward(key = ${command.screenKey}, data = ${command.transitionData})"
            is Replace -> "Replace(key = ${command.screenKey}, data = ${command.transitionData})"
            is SystemMessage -> "Replace(message = ${command.message})"
            null -> "null command"
            else -> "$command"
        }
        Timber.d("applyCommand called for $cmdString")
        // The base class receives every command first. The when below then adds behaviour for this
        // app's command types.
        super.applyCommand(command)

        when (command) {
            is Add -> {
                val screenKey = command.screenKey
                if (screenKey != null) {
                    val fm = activity.supportFragmentManager

                    // Add stacks the new fragment over the current one without removing it. The
                    // back-stack entry is named by the screen key, so Back pops just this
                    // fragment.
                    fm.beginTransaction()
                        .add(containerId, createFragment(screenKey, command.data))
                        .addToBackStack(screenKey)
                        .commit()
                } else {
                    throwScreenCreationError()
                }
            }
            is NewScreenChain -> {
                // Clears back to the root, then opens the screen on top, giving a new chain from
                // the root.
                applyCommands(
                    arrayOf(
                        BackTo(null), Forward(
                            command.screenKey,
                            command.data
                        )
                    )
                )
            }
            is RestartAppCommand -> handleSessionExpired(command.restartCode)
            is KillAndRestartAppCommand -> {
                killAndRestartApp()
            }
            is ExitAppCommand -> {
                activity.exitApp()
            }
            is SingleScreenInstance -> {
                // Goes back to the entry with this key, then forwards the screen with the new
                // data.
                applyCommands(
                    arrayOf(
                        BackTo(command.screenKey), Forward(
                            command.screenKey,
                            command.data
                        )
                    )
                )
            }
        }
    }

    override fun forward(command: Forward) {
        val fragment = createFragment(command.screenKey, command.transitionData)
        // A dialog is shown and tagged with the screen key instead of being placed in the
        // container. The base forward, and so its bookkeeping, is skipped.
        if (fragment is DialogFragment) {
            val fm = activity.supportFragmentManager

            // Uses the manager of the most recent fragment and falls back to the activity's
            // manager when there are no fragments.
            val parentFragment = fm.fragments.lastOrNull()
            val childFragmentManager = parentFragment?.fragmentManager ?: activity.supportFragmentManager

            fragment.show(childFragmentManager, command.screenKey)
        } else {
            super.forward(command)
        }
    }

    override fun replace(command: Replace) {
        val fragment = createFragment(command.screenKey, command.transitionData)
        val fm = activity.supportFragmentManager

        // With a back stack, the top entry is popped and the replacement is added as a new entry,
        // so Back still goes to the screen below. With an empty stack, the replacement is not
        // added to the back stack.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
            fm.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(command.screenKey)
                .commit()
        } else {
            fm.beginTransaction()
                .replace(containerId, fragment)
                .commit()
        }

        // The top screen key is swapped only when keys exist. With none, nothing is recorded.
        if (screenKeys.size > 0) {
            screenKeys.pop()
            screenKeys.add(command.screenKey)
        }
    }
}
