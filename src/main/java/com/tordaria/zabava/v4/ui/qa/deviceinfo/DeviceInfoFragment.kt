/*
 * Fills a device-information screen with text from the platform build constants, the display
 * metrics and the VMX service's version string. onCreateView inflates the layout, and
 * onViewCreated then writes each field once; it must run after inflation because the synthetic
 * view references look up views in the inflated layout.
 */
package com.tordaria.zabava.v4.ui.qa.deviceinfo

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quadenex.viewrightplayer2.hls.source.vmx.service.VmxService
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.device_info_fragment.*

class DeviceInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.device_info_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = resources.displayMetrics

        deviceModel.text = "${Build.MANUFACTURER} ${Build.MODEL}"

        // Height is written before width, so a 1080 by 1920 portrait screen reads "1920 x 1080".
        deviceResolution.text = "${displayMetrics.heightPixels} x ${displayMetrics.widthPixels}"

        // Pixels are divided by density and truncated toward zero: 1920 px at density 2.625 is
        // about 731.4, shown as 731dp.
        val heightInDp = (displayMetrics.heightPixels / displayMetrics.density).toInt()
        val widthInDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        deviceResolutionInDp.text = "${heightInDp}dp x ${widthInDp}dp"

        // A name is shown only when densityDpi exactly equals a standard bucket. Any other value,
        // such as 420, falls to else and prints "420 (420 dp)".
        deviceDensity.text =  "${
            when(displayMetrics.densityDpi) {
                DisplayMetrics.DENSITY_LOW -> "LDPI"
                DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
                DisplayMetrics.DENSITY_HIGH -> "HDPI"
                DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
                DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
                DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
                else -> displayMetrics.densityDpi.toString()
            }} (${displayMetrics.densityDpi} dp)"

        apiVersion.text = "${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})"

        applicationVersion.text = " (release)"

        verimatrixVersion.text = VmxService.getVmxVersion()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
