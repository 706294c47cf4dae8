/*
 * Provides one PurchaseOptionsHolder per component: @Singleton makes Dagger create it once and
 * share it with every consumer.
 */
package ru.rt.video.app.di.application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.rt.video.app.common.PurchaseOptionsHolder

@Module
object PurchaseOptionsHolderModule {

    @JvmStatic
    @Provides
    @Singleton
    fun providePurchaseOptionsHolder(): PurchaseOptionsHolder {
        return PurchaseOptionsHolder()
    }
}
