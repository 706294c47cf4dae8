// Stand-in for Glide's RequestManagerTreeNode (com.bumptech.glide.manager): where a request manager sits among its owner's; a marker here.
package com.bumptech.glide.manager;

/**
 * This marker is empty, while Glide's interface declares getDescendants.
 */
public interface RequestManagerTreeNode {
}
