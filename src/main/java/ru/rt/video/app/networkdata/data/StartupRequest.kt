/*
 * Device facts sent at startup: build version, model, OS version and platform.
 */
package ru.rt.video.app.networkdata.data

data class StartupRequest(
    val buildVersion: String,
    val model: String,
    val osVersion: String,
    val platform: String
)
