package ru.rt.video.app.di.buychannel

import ru.rt.video.app.networkdata.data.Channel

/**
 * Модуль для DI экрана получения информации для оплаты канала
 */
class BuyChannelModule(val channel: Channel)
