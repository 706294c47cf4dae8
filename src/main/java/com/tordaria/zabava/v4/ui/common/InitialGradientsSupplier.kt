/*
 * Supplies a fresh, empty, insertion-ordered map for each collect subscription.
 */
package com.tordaria.zabava.v4.ui.common

import java.util.concurrent.Callable

internal object InitialGradientsSupplier : Callable<MutableMap<Int?, Any?>> {

    override fun call() = LinkedHashMap<Int?, Any?>()
}
