/*
 * Supplies an EpgInfoAdapterDelegate built from a UiCalculator, a UiEventsHandler and a
 * PurchaseButtonsHelper. create captures the three providers, and get() reads them in that order
 * and passes the values to EpgModule.provideEpgInfoAdapterDelegate. The resulting delegate is one
 * of the two inputs to the EpgListAdapter factory in this package. This class keeps no instance,
 * so each get() builds through the module again.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class EpgModule_ProvideEpgInfoAdapterDelegate$app4_userReleaseFactory implements Factory<EpgInfoAdapterDelegate> {
    private final EpgModule module;
    private final Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
    private final Provider<UiCalculator> uiCalculatorProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    /**
     * Positional mapping: provider is the calculator, provider2 the events handler, provider3 the
     * purchase buttons helper. Because the three Provider types differ, a misplaced argument does
     * not compile.
     */
    private EpgModule_ProvideEpgInfoAdapterDelegate$app4_userReleaseFactory(EpgModule epgModule, Provider<UiCalculator> provider, Provider<UiEventsHandler> provider2, Provider<PurchaseButtonsHelper> provider3) {
        this.module = epgModule;
        this.uiCalculatorProvider = provider;
        this.uiEventsHandlerProvider = provider2;
        this.purchaseButtonsHelperProvider = provider3;
    }

    public static EpgModule_ProvideEpgInfoAdapterDelegate$app4_userReleaseFactory create(EpgModule epgModule, Provider<UiCalculator> provider, Provider<UiEventsHandler> provider2, Provider<PurchaseButtonsHelper> provider3) {
        return new EpgModule_ProvideEpgInfoAdapterDelegate$app4_userReleaseFactory(epgModule, provider, provider2, provider3);
    }

    @Override // javax.inject.Provider
    public EpgInfoAdapterDelegate get() {
        // Arguments are evaluated left to right (calculator, then handler, then helper). A
        // provider that throws stops the rest from being read, and no delegate is created.
        EpgInfoAdapterDelegate provideEpgInfoAdapterDelegate = EpgModule.provideEpgInfoAdapterDelegate(this.uiCalculatorProvider.get(), this.uiEventsHandlerProvider.get(), this.purchaseButtonsHelperProvider.get());
        // A null delegate from the module is turned into a NullPointerException with this message.
        Preconditions.checkNotNull(provideEpgInfoAdapterDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return provideEpgInfoAdapterDelegate;
    }
}
