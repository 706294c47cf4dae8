// Stand-in for Cicerone's Command (ru.terrakok.cicerone.commands): one navigation step a router hands to its navigator.
package ru.terrakok.cicerone.commands;

public interface Command {
}
