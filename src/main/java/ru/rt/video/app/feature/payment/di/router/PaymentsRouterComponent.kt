/*
 * Exposes the payments router provider contract as a component interface.
 */
package ru.rt.video.app.feature.payment.di.router

import ru.rt.video.app.feature.payment.api.di.IPaymentsRouterProvider

interface PaymentsRouterComponent : IPaymentsRouterProvider
