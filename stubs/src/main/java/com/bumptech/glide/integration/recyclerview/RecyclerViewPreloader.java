// Stand-in for Glide's RecyclerViewPreloader (com.bumptech.glide.integration.recyclerview): feeds a RecyclerView's scrolling to a ListPreloader.
package com.bumptech.glide.integration.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;

public class RecyclerViewPreloader<T> extends RecyclerView.OnScrollListener {
    private final ListPreloader<T> preloader;

    public RecyclerViewPreloader(RequestManager requestManager, ListPreloader.PreloadModelProvider<T> preloadModelProvider,
                                 ListPreloader.PreloadSizeProvider<T> preloadDimensionProvider, int maxPreload) {
        preloader = new ListPreloader<>(requestManager, preloadModelProvider, preloadDimensionProvider, maxPreload);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || recyclerView.getAdapter() == null) {
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        int first = linear.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int visible = linear.findLastVisibleItemPosition() - first + 1;
        preloader.onScroll(null, first, visible, recyclerView.getAdapter().getItemCount());
    }
}
