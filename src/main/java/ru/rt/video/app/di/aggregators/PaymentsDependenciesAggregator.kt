/*
 * Extends PaymentsDependency without adding members, so implementers satisfy exactly that
 * contract.
 */
package ru.rt.video.app.di.aggregators

import ru.rt.video.app.feature.payment.api.di.PaymentsDependency

interface PaymentsDependenciesAggregator : PaymentsDependency
