// Stand-in for Glide's Options (com.bumptech.glide.load): the options of one load, handed to model loaders; this load's decode format.
package com.bumptech.glide.load;

/**
 * This stub holds only the decode format; Glide's Options is a map of typed options.
 */
public final class Options {
    private final DecodeFormat format;

    public Options(DecodeFormat format) {
        this.format = format;
    }

    public DecodeFormat getFormat() {
        return format;
    }
}
