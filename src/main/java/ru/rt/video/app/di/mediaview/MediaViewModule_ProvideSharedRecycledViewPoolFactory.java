/*
 * Supplies a RecyclerView.RecycledViewPool through Dagger from
 * MediaViewModule.provideRecycledViewPool, and needs only the module.
 */
package ru.rt.video.app.di.mediaview;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewModule_ProvideSharedRecycledViewPoolFactory implements Factory<RecyclerView.RecycledViewPool> {
  private final MediaViewModule module;

  private MediaViewModule_ProvideSharedRecycledViewPoolFactory(MediaViewModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so every call reaches the module method again. A null pool is turned
   * into a NullPointerException.
   */
  @Override
  public final RecyclerView.RecycledViewPool get() {
    return Preconditions.checkNotNull(
        this.module.provideRecycledViewPool(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MediaViewModule_ProvideSharedRecycledViewPoolFactory create(MediaViewModule module) {
    return new MediaViewModule_ProvideSharedRecycledViewPoolFactory(module);
  }
}
