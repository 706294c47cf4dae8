/*
 * Currencies with the sign shown next to prices; only RUB is defined.
 */
package ru.rt.video.app.networkdata.data

enum class Currency(val symbol: String) {
    RUB("₽")
}
