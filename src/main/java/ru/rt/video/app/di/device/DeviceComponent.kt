/*
 * Declares injection entry points that supply dependencies to the DeleteDeviceFragment and
 * SwitchDeviceFragment screens.
 */
package ru.rt.video.app.di.device

import com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment

interface DeviceComponent {
    fun inject(deviceFragment: DeleteDeviceFragment)
    fun inject(deviceFragment: SwitchDeviceFragment)
}
