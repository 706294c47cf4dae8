package ru.rt.video.app.navigation.command

import ru.terrakok.cicerone.commands.Command

/**
 * Command to hard restart the app.
 * */
class KillAndRestartAppCommand : Command
