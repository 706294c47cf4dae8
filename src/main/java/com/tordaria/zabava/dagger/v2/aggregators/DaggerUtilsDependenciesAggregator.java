/*
 * Supplies the utilities module with an Android Context, PackageInfo, LocalBroadcastManager and a
 * config provider. Each getter forwards to one of two stored providers and throws
 * NullPointerException if that provider returns null. Instances come only from builder(), whose
 * build() requires both providers to be set.
 */
package com.tordaria.zabava.dagger.v2.aggregators;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;

import dagger.internal.Preconditions;

import ru.rt.video.app.utils.IConfigProvider;

/**
 * Three of the four getters read androidComponent; only getConfigProvider reads
 * coreComponentProvider.
 */
public final class DaggerUtilsDependenciesAggregator implements UtilsDependenciesAggregator {
  private final IAndroidComponent androidComponent;

  private final ICoreComponentProvider coreComponentProvider;

  private DaggerUtilsDependenciesAggregator(IAndroidComponent androidComponent,
      ICoreComponentProvider coreComponentProvider) {
    this.androidComponent = androidComponent;
    this.coreComponentProvider = coreComponentProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context getContext() {
    Context result = androidComponent.getContext();
    // The provider is asked on every call, and a null becomes a NullPointerException with this
    // message. The other three getters follow the same pattern.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PackageInfo getPackageInfo() {
    PackageInfo result = androidComponent.getPackageInfo();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IConfigProvider getConfigProvider() {
    IConfigProvider result = coreComponentProvider.getConfigProvider();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocalBroadcastManager getLocalBroadcastManager() {
    LocalBroadcastManager result = androidComponent.getLocalBroadcastManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Two slots. Each setter rejects null with NullPointerException and returns the builder for
   * chaining.
   */
  public static final class Builder {
    private IAndroidComponent androidComponent;

    private ICoreComponentProvider coreComponentProvider;

    private Builder() {
    }

    public Builder setAndroidComponent(IAndroidComponent iAndroidComponent) {
      this.androidComponent = Preconditions.checkNotNull(iAndroidComponent);
      return this;
    }

    public Builder setCoreComponentProvider(ICoreComponentProvider iCoreComponentProvider) {
      this.coreComponentProvider = Preconditions.checkNotNull(iCoreComponentProvider);
      return this;
    }

    /**
     * If androidComponent is unset, the first check throws IllegalStateException before
     * coreComponentProvider is even examined.
     */
    public UtilsDependenciesAggregator build() {
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(coreComponentProvider, ICoreComponentProvider.class);
      return new DaggerUtilsDependenciesAggregator(androidComponent, coreComponentProvider);
    }
  }
}
