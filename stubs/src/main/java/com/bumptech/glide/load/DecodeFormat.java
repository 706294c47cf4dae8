// Stand-in for Glide's DecodeFormat (com.bumptech.glide.load): the bitmap config decoded images use.
package com.bumptech.glide.load;

/**
 * This stub has no DEFAULT constant, unlike Glide's enum.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
