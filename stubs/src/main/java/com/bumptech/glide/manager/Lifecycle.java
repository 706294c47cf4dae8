// Stand-in for Glide's Lifecycle (com.bumptech.glide.manager): the lifecycle a request manager's loads belong to.
package com.bumptech.glide.manager;

public interface Lifecycle {
    /** Runs the action when the owner is destroyed. */
    void addDestroyListener(Runnable onDestroy);
}
