package com.tordaria.zabava.v4.ui.epg.view

/**
 * Receives the result of the billing screen opened by [BuyButtonConsumer].
 */
internal class BillingResultCallback(
    private val consumer: BuyButtonConsumer
) : (Any?) -> Unit {

    /**
     * The billing result is ignored, and nothing runs on return.
     */
    override fun invoke(result: Any?) {
    }

}
