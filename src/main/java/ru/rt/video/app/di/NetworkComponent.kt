/*
 * Names the network component type; it inherits all of INetworkProvider's getters and adds none.
 */
package ru.rt.video.app.di

interface NetworkComponent : INetworkProvider
