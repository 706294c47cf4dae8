/*
 * String constants for purchase outcomes and channels; JvmName exposes them to Java as statics of
 * AnalyticEventKt.
 */
@file:JvmName("AnalyticEventKt")

package ru.rt.video.app.analytic.events

const val USER_CANCELED_PURCHASE = "Пользователь отменил покупку"
const val USER_DOESNT_HAVE_GOOGLE_ACCOUNT = "Пользователь не имеет активного Google аккаунта"

const val THROUGH_APP_MARKET = "Through app market"
const val PURCHASE_SUCCESS = "Success"
