/*
 * Navigation command that carries a screen key and optional payload for showing a single screen
 * instance.
 */
package ru.rt.video.app.navigation.command

import ru.terrakok.cicerone.commands.Command

data class SingleScreenInstance(
    val screenKey: String?,
    val data: Any?,
) : Command
