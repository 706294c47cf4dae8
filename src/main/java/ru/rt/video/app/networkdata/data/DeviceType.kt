/*
 * Enumerates the device kinds that a device record can carry, and resolves each one to an Int
 * string resource id from the network_data module's R class. Several kinds share a label, so the
 * mapping is many-to-one.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.network_data.R

enum class DeviceType {

    NCMOBILEANDROID,

    NCTABLETANDROID,

    NCSTVSAMSUNGORSAY,

    NCSTVLGWEBOS,

    NCIPHONE,

    NCIPAD,

    ANDROIDTV,

    APPLETV,

    STB,
    WEB,

    B2BANDROID,
    OTTSTB,
    IPAD,
    IPHONE,
    ANDROID,
    SMARTTVLG,
    SMARTTVSAMSUNG,
    SMARTTVTIZEN;

    /**
     * Each constant is resolved by an exhaustive when with no else branch, so adding a constant
     * without a branch fails compilation. For example, NCIPAD and IPAD both give device_ipad,
     * OTTSTB and STB both give device_stb, and SMARTTVTIZEN reuses device_smart_tv_samsung.
     */
    val deviceTypeRes: Int
        get() = when (this) {
            NCMOBILEANDROID -> R.string.device_android_phone
            NCTABLETANDROID -> R.string.device_android_tablet
            NCSTVSAMSUNGORSAY -> R.string.device_smart_tv_samsung
            NCSTVLGWEBOS -> R.string.device_smart_tv_lg
            NCIPHONE -> R.string.device_iphone
            NCIPAD -> R.string.device_ipad
            ANDROIDTV -> R.string.device_android_tv
            APPLETV -> R.string.device_apple_tv
            IPAD -> R.string.device_ipad
            OTTSTB, STB -> R.string.device_stb
            WEB -> R.string.device_web
            IPHONE -> R.string.device_iphone
            ANDROID -> R.string.device_android_phone
            SMARTTVLG -> R.string.device_smart_tv_lg
            SMARTTVSAMSUNG -> R.string.device_smart_tv_samsung
            SMARTTVTIZEN -> R.string.device_smart_tv_samsung
            B2BANDROID -> R.string.device_b2b_android
        }

    companion object {
        private const val DEPRECATE_MESSAGE = "Legacy type - we do not send it anymore, but server can return it in devices list"
    }
}
