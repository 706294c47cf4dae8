/*
 * Supplies the MediaViewAdapter through Dagger by calling MediaViewModule.provideMediaViewAdapter
 * with the adapter delegate set, a Glide drawable request and a RecyclerView view pool. create
 * stores the module and the three providers. Each get() resolves them in that order, calls the
 * module method and rejects a null adapter.
 */
package ru.rt.video.app.di.mediaview;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock;

public final class MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory implements Factory<MediaViewAdapter> {
  private final MediaViewModule module;
  /**
   * Has the same set type that MediaViewModule_ProvideDelegatesSetFactory returns from get().
   */
  private final Provider<Set<AdapterDelegate<List<MediaBlock>>>> delegatesSetProvider;
  private final Provider<GlideRequest<Drawable>> glideRequestProvider;
  /**
   * Has the same type that MediaViewModule_ProvideSharedRecycledViewPoolFactory returns. This
   * class caches nothing, so whether adapters share one pool depends on this provider.
   */
  private final Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  private MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory(
      MediaViewModule module,
      Provider<Set<AdapterDelegate<List<MediaBlock>>>> delegatesSetProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider,
      Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
    this.module = module;
    this.delegatesSetProvider = delegatesSetProvider;
    this.glideRequestProvider = glideRequestProvider;
    this.recycledViewPoolProvider = recycledViewPoolProvider;
  }

  /**
   * The providers are queried afresh on every call, so one get() makes one module call; unless the
   * module reuses objects, that means one new adapter.
   */
  @Override
  public final MediaViewAdapter get() {
    return Preconditions.checkNotNull(
        this.module.provideMediaViewAdapter(
            delegatesSetProvider.get(), 
            glideRequestProvider.get(), 
            recycledViewPoolProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory create(
      MediaViewModule module,
      Provider<Set<AdapterDelegate<List<MediaBlock>>>> delegatesSetProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider,
      Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
    return new MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory(
        module, 
        delegatesSetProvider, 
        glideRequestProvider, 
        recycledViewPoolProvider);
  }
}
