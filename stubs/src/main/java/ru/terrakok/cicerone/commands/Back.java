// Stand-in for Cicerone's Back (ru.terrakok.cicerone.commands): leave the current screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
