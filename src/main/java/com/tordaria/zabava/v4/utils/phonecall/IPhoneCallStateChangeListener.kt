package com.tordaria.zabava.v4.utils.phonecall

/**
 * Told when a phone call rings, starts (off hook without ringing first) and ends.
 */
interface IPhoneCallStateChangeListener {
    fun onCallRinging()
    fun onCallStarted()
    fun onCallEnded()
}
