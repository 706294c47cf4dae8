/*
 * Builds a DownloadRepository for the dependency injector from a DownloadDatabase and an
 * OfflineAssetsHelper held in two providers. create() stores the providers, and each get() asks
 * both for an instance and passes them to a new repository.
 */
package ru.rt.video.app.database.download.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;

public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
    private final Provider<DownloadDatabase> database;

    private final Provider<OfflineAssetsHelper> offlineAssetsHelper;

    /**
     * Private, so instances come only through create().
     */
    private DownloadRepository_Factory(Provider<DownloadDatabase> provider, Provider<OfflineAssetsHelper> provider2) {
        this.database = provider;
        this.offlineAssetsHelper = provider2;
    }

    public static DownloadRepository_Factory create(Provider<DownloadDatabase> provider, Provider<OfflineAssetsHelper> provider2) {
        return new DownloadRepository_Factory(provider, provider2);
    }

    @Override
    public final DownloadRepository get() {
        // The database goes first and the helper second, matching the order of the repository
        // constructor's parameters.
        return new DownloadRepository(this.database.get(), this.offlineAssetsHelper.get());
    }
}
