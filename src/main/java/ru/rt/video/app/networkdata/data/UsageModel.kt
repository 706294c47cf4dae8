/*
 * Enumerates exactly five usage models: EST, TVOD, SERVICE, FREE and PROMO.
 */
package ru.rt.video.app.networkdata.data

enum class UsageModel {
    EST, TVOD, SERVICE, FREE, PROMO
}
