// Stand-in for Glide's Transition (com.bumptech.glide.request.transition): how a result replaces what a target showed; results here are shown at once, with none.
package com.bumptech.glide.request.transition;

/**
 * Glide's Transition declares transition(current, adapter); this stub declares no method.
 */
public interface Transition<R> {
}
