// Stand-in for Glide's GlideUrl (com.bumptech.glide.load.model): an image URL as a load model.
package com.bumptech.glide.load.model;

/**
 * This stub holds only the string; Glide's also carries headers, which count in equals.
 */
public class GlideUrl {
    private final String url;

    public GlideUrl(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("empty url");
        }
        this.url = url;
    }

    public String toStringUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GlideUrl && ((GlideUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
