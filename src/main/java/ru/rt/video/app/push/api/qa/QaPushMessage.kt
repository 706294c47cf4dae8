/*
 * A Serializable value passed to IPushPrefs.saveQaPushMessage that holds a push message's id,
 * time, data map, optional notification map and priority. equals and hashCode both cover all five
 * fields and treat nulls consistently, so equal messages always hash alike.
 */
package ru.rt.video.app.push.api.qa

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class QaPushMessage(
    val id: String?,
    val timestamp: Date?,
    val data: HashMap<String, String>,
    val notification:  HashMap<String, String?>?,
    val priority: Int
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is QaPushMessage) return false

        val message = other as QaPushMessage?
        return id == message!!.id
            && timestamp == message!!.timestamp
            && data == message.data
            && notification == message.notification
            && priority == message.priority
    }

    /**
     * Applies the 31-multiplier scheme over the same fields that equals compares, and a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        result = 31 * result + (notification?.hashCode() ?: 0)
        return 31 * result + priority
    }

    override fun toString(): String {
        val dataStr = StringBuilder()
        dataStr.append("id = $id")
        dataStr.append("\n")

        if (timestamp != null) {
            // Prints day and month without a year, then 24-hour time. With a null timestamp the
            // line stays empty, but the newline below is still written.
            dataStr.append(SimpleDateFormat("dd.MM HH:mm:ss", Locale.getDefault()).format(timestamp))
        }
        dataStr.append("\n")

        // Only 0 and 1 have labels, so any other value, negatives included, prints Unknown.
        when (priority) {
            0 -> dataStr.append("Priority = Normal")
            1 -> dataStr.append("Priority = High")
            else -> dataStr.append("Priority = Unknown")
        }
        dataStr.append("\n").append("data = $data")
        dataStr.append("\n").append("notification = $notification")
        return dataStr.toString()
    }

    companion object
}
