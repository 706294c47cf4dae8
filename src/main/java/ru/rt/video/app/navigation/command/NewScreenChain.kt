/*
 * Navigation command that carries a screen key and optional payload for building a screen chain.
 */
package ru.rt.video.app.navigation.command

import ru.terrakok.cicerone.commands.Command

data class NewScreenChain(
    val screenKey: String?,
    val data: Any?,
) : Command
