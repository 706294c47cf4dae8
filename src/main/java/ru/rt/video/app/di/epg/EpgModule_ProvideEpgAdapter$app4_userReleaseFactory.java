/*
 * Produces an EpgListAdapter from an EpgInfoAdapterDelegate and an EpgListItemAdapterDelegate, the
 * two types made by the neighbouring delegate factories. Unlike its siblings, it has a public
 * constructor, no module field and no create method. The building and null check sit in the static
 * provide method, which get() feeds with freshly resolved delegates.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListItemAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpgModule_ProvideEpgAdapter$app4_userReleaseFactory implements Factory<EpgListAdapter> {
    private Provider<EpgInfoAdapterDelegate> infoAdapterDelegateProvider;
    private Provider<EpgListItemAdapterDelegate> listItemAdapterDelegateProvider;

    public EpgModule_ProvideEpgAdapter$app4_userReleaseFactory(
            Provider<EpgInfoAdapterDelegate> infoAdapterDelegateProvider,
            Provider<EpgListItemAdapterDelegate> listItemAdapterDelegateProvider) {
        this.infoAdapterDelegateProvider = infoAdapterDelegateProvider;
        this.listItemAdapterDelegateProvider = listItemAdapterDelegateProvider;
    }

    /**
     * Can be called directly with ready instances, skipping the providers. It throws
     * NullPointerException with the message below if EpgModule.provideEpgListAdapter returns null.
     */
    public static EpgListAdapter provide(EpgInfoAdapterDelegate epgInfoAdapterDelegate, EpgListItemAdapterDelegate epgListItemAdapterDelegate) {
        EpgListAdapter provideEpgListAdapter = EpgModule.provideEpgListAdapter(epgInfoAdapterDelegate, epgListItemAdapterDelegate);
        Preconditions.checkNotNull(provideEpgListAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return provideEpgListAdapter;
    }

    @Override // javax.inject.Provider
    public EpgListAdapter get() {
        // The info delegate is resolved before the list item delegate, matching the parameter
        // order of provide. Both are resolved again on every call.
        return provide(this.infoAdapterDelegateProvider.get(), this.listItemAdapterDelegateProvider.get());
    }
}
