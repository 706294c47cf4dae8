package ru.rt.video.app.navigation.command

import ru.terrakok.cicerone.commands.Command

/**
 * Command for app restart
 */
class RestartAppCommand(val restartCode: Int) : Command {
    /**
     * The private no-argument constructor gives restartCode -1.
     */
    private constructor() : this(-1)
}
