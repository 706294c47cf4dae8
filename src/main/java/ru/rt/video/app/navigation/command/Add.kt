/*
 * Navigation command that carries a screen key and optional payload for adding a screen.
 */
package ru.rt.video.app.navigation.command

import ru.terrakok.cicerone.commands.Command

data class Add(
    val screenKey: String?,
    val data: Any?,
) : Command
