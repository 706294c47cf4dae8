package ru.rt.video.app.networkdata.data

/**
 * A channel with its programme data. Nothing publishes or reads its parts yet, so it has none.
 */
class ChannelEpgDataPair
