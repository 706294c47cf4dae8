/*
 * Adds nothing to IPinCodeProvider; it only names the module's component type.
 */
package ru.rt.video.app.pincode.di

import ru.rt.video.app.pincode.api.di.IPinCodeProvider

interface PinCodeComponent : IPinCodeProvider
