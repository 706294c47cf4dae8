// Stand-in for Cicerone's Navigator (ru.terrakok.cicerone): carries out the commands a router sends.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
