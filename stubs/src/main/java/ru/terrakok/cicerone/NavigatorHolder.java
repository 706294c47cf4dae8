// Stand-in for Cicerone's NavigatorHolder (ru.terrakok.cicerone): where the screen attaches and detaches its navigator.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
