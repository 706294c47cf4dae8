/*
 * Supplies an IpApiInteractor from ApiModule.createIpApiInteractor, combining the IIpApi with a
 * MemoryPolicyHelper. Both are resolved every time get() runs, and this class keeps no instance of
 * its own. Whether the interactor is shared therefore depends on how the injector scopes this
 * binding.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.IpApiInteractor;
import ru.rt.video.app.api.IIpApi;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class ApiModule_ProvideIpApiInteractor$network_userReleaseFactory implements Factory<IpApiInteractor> {
    private final Provider<IIpApi> ipApiProvider;
    private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

    private final ApiModule module;

    private ApiModule_ProvideIpApiInteractor$network_userReleaseFactory(ApiModule apiModule, Provider<IIpApi> provider, Provider<MemoryPolicyHelper> provider2) {
        this.module = apiModule;
        this.ipApiProvider = provider;
        this.memoryPolicyHelperProvider = provider2;
    }

    public static ApiModule_ProvideIpApiInteractor$network_userReleaseFactory create(ApiModule apiModule, Provider<IIpApi> provider, Provider<MemoryPolicyHelper> provider2) {
        return new ApiModule_ProvideIpApiInteractor$network_userReleaseFactory(apiModule, provider, provider2);
    }

    @Override
    public final IpApiInteractor get() {
        // The IIpApi is resolved before the MemoryPolicyHelper. A null interactor from the module
        // raises a NullPointerException through checkNotNull.
        return (IpApiInteractor) Preconditions.checkNotNull(ApiModule.createIpApiInteractor(this.ipApiProvider.get(), this.memoryPolicyHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
