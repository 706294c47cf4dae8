package com.tordaria.zabava.v4.utils.phonecall

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * Follows the call state through [TelephonyManager] while it has listeners, and passes each change
 * on: ringing, started (off hook without ringing first), and ended (back to idle after either).
 */
class PhoneCallManager(private val telephonyManager: TelephonyManager) {

    private val listeners = mutableListOf<IPhoneCallStateChangeListener>()
    private var lastState = TelephonyManager.CALL_STATE_IDLE

    @Suppress("DEPRECATION")
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            if (state == lastState) return
            val previousState = lastState
            lastState = state
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> listeners.toList().forEach { it.onCallRinging() }
                TelephonyManager.CALL_STATE_OFFHOOK ->
                    if (previousState == TelephonyManager.CALL_STATE_IDLE) listeners.toList().forEach { it.onCallStarted() }
                TelephonyManager.CALL_STATE_IDLE ->
                    if (previousState != TelephonyManager.CALL_STATE_IDLE) listeners.toList().forEach { it.onCallEnded() }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun addListener(listener: IPhoneCallStateChangeListener) {
        if (listeners.isEmpty()) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
        if (listener !in listeners) listeners.add(listener)
    }

    @Suppress("DEPRECATION")
    fun release() {
        listeners.clear()
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        lastState = TelephonyManager.CALL_STATE_IDLE
    }
}
