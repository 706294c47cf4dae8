// Stand-in for Glide's ListPreloader (com.bumptech.glide): while a list scrolls, loads the images of the next items into the memory cache.
package com.bumptech.glide;

import android.widget.AbsListView;


import java.util.List;

public class ListPreloader<T> implements AbsListView.OnScrollListener {

    public interface PreloadModelProvider<U> {
        List<U> getPreloadItems(int position);

        RequestBuilder<?> getPreloadRequestBuilder(U item);
    }

    public interface PreloadSizeProvider<T> {
        /** {width, height}, or null to skip the item. */
        int[] getPreloadSize(T item, int adapterPosition, int perItemPosition);
    }

    private final PreloadModelProvider<T> preloadModelProvider;
    private final PreloadSizeProvider<T> preloadDimensionProvider;
    private final int maxPreload;
    private int lastFirstVisible = -1;
    private int lastStart;
    private int lastEnd;

    public ListPreloader(RequestManager requestManager, PreloadModelProvider<T> preloadModelProvider,
                         PreloadSizeProvider<T> preloadDimensionProvider, int maxPreload) {
        // The request manager is ignored, whereas Glide's ListPreloader reuses a fixed set of
        // preload targets and clears old ones through it.
        this.preloadModelProvider = preloadModelProvider;
        this.preloadDimensionProvider = preloadDimensionProvider;
        this.maxPreload = maxPreload;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** Preloads up to maxPreload items past the visible ones, in the direction of the scroll. */
    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        if (firstVisible == lastFirstVisible) {
            return;
        }
        boolean forward = firstVisible > lastFirstVisible;
        lastFirstVisible = firstVisible;
        int start = forward ? firstVisible + visibleCount : Math.max(0, firstVisible - maxPreload);
        int end = forward ? Math.min(totalCount, start + maxPreload) : firstVisible;
        for (int position = start; position < end; position++) {
            if (position >= lastStart && position < lastEnd) {
                continue;
            }
            List<T> items = preloadModelProvider.getPreloadItems(position);
            for (int i = 0; i < items.size(); i++) {
                preload(items.get(i), position, i);
            }
        }
        lastStart = start;
        lastEnd = end;
    }

    private void preload(T item, int position, int perItemPosition) {
        int[] size = preloadDimensionProvider.getPreloadSize(item, position, perItemPosition);
        RequestBuilder<?> builder = preloadModelProvider.getPreloadRequestBuilder(item);
        if (size != null && builder != null) {
            builder.preload(size[0], size[1]);
        }
    }
}
