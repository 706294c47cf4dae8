package ru.rt.video.app.navigation.command

import ru.terrakok.cicerone.commands.Command

/**
 * Command for exiting the application
 */
class ExitAppCommand : Command
