/*
 * Builds each request manager as a GlideRequests from the same glide, lifecycle, tree node and
 * context that Glide passes in. Any manager Glide hands out can therefore be cast to
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import ru.rt.video.app.glide.GlideRequests;

/**
 * Generated alongside GeneratedAppGlideModuleImpl (written by hand): makes every request manager a
 * GlideRequests, which GlideApp's casts rely on.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
