/*
 * Component type that exposes what IUtilsProvider declares and adds nothing of its own.
 */
package ru.rt.video.app.utils.di

interface UtilsComponent : IUtilsProvider
