/*
 * Room type converter that stores a DownloadState as text and reads it back. The text is the
 * state's class simple name, and Loading also carries its percent. The column value therefore
 * depends on class names staying the same.
 */
package ru.rt.video.app.database.download.converters

import androidx.room.TypeConverter
import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.AvailableToBeDownloaded
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.Error
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.Loading

object DownloadStateConverter {

	/**
	 * For example, Loading(42) is written as "Loading_42", while a singleton such as Loaded is
	 * written as just its class name.
	 */
	@TypeConverter
	@JvmStatic
	fun stateToString(state: DownloadState): String {
		return when (state) {
			is Loading -> {
				"${state::class.java.simpleName}_${state.percent}"
			}
			else -> state::class.java.simpleName
		}
	}

	@TypeConverter
	@JvmStatic
	fun stateFromString(state: String): DownloadState {
		return when {
			state == AddedToQueue::class.java.simpleName -> AddedToQueue
			state == Loaded::class.java.simpleName -> Loaded
			state == Error::class.java.simpleName -> Error
			state == Deleted::class.java.simpleName -> Deleted
			state == Deleting::class.java.simpleName -> Deleting
			state == AvailableToBeDownloaded::class.java.simpleName -> AvailableToBeDownloaded
			// Reached only after the exact names fail to match: "Loading_42" gives Loading(42),
			// while "Loading", "loading" or "Loading_x" give Loading(0). Any string not matched by
			// a branch above, including the names of states that have no branch here, ends in the
			// throw.
			state.startsWith("Loading", ignoreCase = true) -> {
				val parts = state.split('_')
				val percent = if (parts.size > 1) parts[1].toIntOrNull() ?: 0 else 0
				Loading(percent)
			}
			else -> throw IllegalStateException("Unknown state $state")
		}
	}
}
