// Stand-in for Glide's DataSource (com.bumptech.glide.load): where a loaded resource came from.
package com.bumptech.glide.load;

/**
 * This stub has no disk-cache sources, unlike Glide's enum.
 */
public enum DataSource {
    LOCAL,
    REMOTE,
    MEMORY_CACHE
}
