package com.tordaria.zabava.smartlock

/**
 * A login and password read from the SmartLock credential store.
 */
data class CredentialData(val login: String, val password: String?, val accountType: String?)
