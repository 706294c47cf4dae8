/*
 * A list row for a failed page load; RetryClickListener posts it back when the user retries.
 */
package ru.rt.video.app.recycler.uiitem

/**
 * The error row at the end of a paged list: its messages, the payload a retry is for, and the
 * layout mode (0 the full one, any other value the collapsed one).
 */
data class LoadMoreErrorItem(
    val position: Int = -1,
    val mainMessage: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val payload: Any? = null,
    val mode: Int = 0
) : UiItem {
    /**
     * The same id, -2, for every instance, so an adapter treats any two error rows as the same
     * row.
     */
    override val stableId: Long
        get() = -2
}
