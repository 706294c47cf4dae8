// Stand-in for Glide's RequestManagerRetriever (com.bumptech.glide.manager): holds the factory the app's generated module gives for request managers.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    private RequestManagerRetriever() {
    }

    public interface RequestManagerFactory {
        RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context);
    }
}
