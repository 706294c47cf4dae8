/*
 * Ties a category and action to a version string; equals(category, action) matches both enums for
 * getUserValue.
 */
package ru.rt.video.app.analytic.events

class AnalyticEventVersion(
    private val category: AnalyticCategories,
    private val action: AnalyticActions,
    val version: String
) {

    fun equals(category: AnalyticCategories, action: AnalyticActions): Boolean {
        return this@AnalyticEventVersion.category == category && this@AnalyticEventVersion.action == action
    }
}
